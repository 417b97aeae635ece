/*
 * Describes build, device and business-type facts, plus the Android ID inherited from
 * IAndroidHardwareProvider, with two setters that change country and business type at runtime.
 */
package ru.altevel.base.providers

import kotlin.random.Random
import ru.altevel.base.presentation.utils.InnerTestingParams

@Suppress("PropertyName")
interface IBuildInfoProvider : IAndroidHardwareProvider {

    val versionCode: Int

    val versionName: String

    val versionWithAppName: String

    val packageName: String

    val businessType: String

    val realBusinessType: String

    val phonePrefix: String

    val isDebugConfig: Boolean

    val isKirgizia: Boolean

    val isSigma: Boolean

    val isSigma5: Boolean

    val isService: Boolean

    val isRetail: Boolean

    val isTransport: Boolean

    val isRestaurant: Boolean

    val deviceModel: String

    val OSVersionNumber: String

    val OSVersion: String

    val countryCode: String

    val OSBuildNumber: String

    fun setCountry(isRussia: Boolean)

    fun setBusinessType(type: String)

    companion object {

        // The fixed seed 3 makes the fallback choices repeat the same sequence in each process.
        private val random = Random(3)

        // Process-wide mutable state; setting it non-null makes isInTesting return true.
        var testingParams: InnerTestingParams? = null

        fun isInTesting() = testingParams != null

        // An operationType of 0 forces cash (true) and 1 forces non-cash (false); any other value,
        // including null params, draws from the seeded random.
        fun needToChooseCashPaymentScript(): Boolean = when (testingParams?.operationType) {
            0 -> true
            1 -> false
            else -> random.nextBoolean()
        }
    }
}

/*
 * Answers device, build and locale questions for the app from android.os.Build fields, a system
 * property read through SystemPropProvider, and the main and printer shared preferences. Business
 * type and country code are kept under string keys in the main preferences. The is* flags and
 * phonePrefix are recomputed from those reads on every access, so a later setBusinessType or
 * setCountry changes their answers at once. Version name, version code, package name, real
 * business type and the debug flag are fixed literals, while versionWithAppName reads the running
 * package.
 */
package ru.zenlalio.core.base.providers

import android.content.Context
import android.os.Build
import android.provider.Settings
import javax.inject.Inject
import ru.zenlalio.core.CashRegisterApplication
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.presentation.ui.utils.KG_CURRENCY_STR
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.base.presentation.ui.utils.RU_CURRENCY_STR
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.extensions.set

@PerApp
class BuildInfoProvider @Inject constructor(
    private val context: Context,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : IBuildInfoProvider {

    override val deviceModel: String get() {
        return Build.MODEL
    }

    override val OSVersion: String get() {
        return Build.VERSION.RELEASE
    }

    override val OSBuildNumber: String get() {
        return Build.DISPLAY
    }

    override val OSVersionNumber: String get() {
        // SystemPropProvider.get(key) passes an empty default, so an unset property comes back as
        // that default rather than null.
        return SystemPropProvider["ro.atol.os.version"]
    }

    override val versionName: String get() = "3.6.1.0"

    override val versionWithAppName: String get() {
        // The prefix is the last package segment plus a dot; for example, "ru.altevel.app" gives
        // "app." followed by the version name.
        return getAppPref(context) + NetworkUtil.getAppVersionName(context)
    }

    override val businessType: String get() {
        // The first read with no stored value writes "SIGMA" before returning it, so later reads
        // find the key set. Any other stored string is returned as is, even one that matches no
        // BusinessType name.
        val businessType = sharedPreferencesProvider.mainPreferences.getString("BUSINESS_TYPE", null)
        if (businessType == null) {
            setBusinessType("SIGMA")
        }
        return businessType ?: "SIGMA"
    }

    private fun getAppPref(context: Context): String {
        val packageName: String = context.applicationInfo.packageName
        // With no dot in the name lastIndexOf gives -1, so substring starts at 0 and the whole
        // package name is used.
        val index = packageName.lastIndexOf(".")
        return "${packageName.substring(index + 1, packageName.length)}."
    }

    override val isTransport: Boolean get() {
        // Each flag compares against the enum constant's name, so a stored value must match it
        // exactly, case included.
        return businessType == BusinessType.TRANSPORT.name
    }

    override val isService: Boolean get() {
        return businessType == BusinessType.SERVICE.name
    }

    override val isRetail: Boolean get() {
        return businessType == BusinessType.RETAIL.name
    }

    override val isRestaurant: Boolean get() {
        return businessType == BusinessType.RESTAURANT.name
    }

    override val isSigma: Boolean get() {
        return businessType == BusinessType.SIGMA.name
    }

    override fun setBusinessType(type: String) {
        sharedPreferencesProvider.mainPreferences["BUSINESS_TYPE"] = type
    }

    override val isKirgizia: Boolean get() = "KG" == countryCode

    override fun  setCountry(isRussia: Boolean) {
        if (isRussia) {
            sharedPreferencesProvider.mainPreferences["COUNTRY_CODE"] = "RU"
        } else {
            sharedPreferencesProvider.mainPreferences["COUNTRY_CODE"] = "KG"
        }
        // The global currency symbol is set after the write because isKirgizia reads the code
        // that was just stored.
        RUBLE_SYMBOL = if (isKirgizia) KG_CURRENCY_STR else RU_CURRENCY_STR
    }

    override val countryCode: String get() {
        // A non-empty stored value wins. Otherwise a PAYMENT_OBJECTS key in the printer
        // preferences gives "KG", and anything else gives "RU". The fallback is never written
        // back, so it is worked out again on each read.
        val countryCode = sharedPreferencesProvider.mainPreferences.getString("COUNTRY_CODE", null)
        return if (!countryCode.isNullOrEmpty()) {
            countryCode
        } else if (isKgByPaymentObjects()){
            "KG"
        } else {
            "RU"
        }
    }

    override val isSigma5: Boolean get() {
        val deviceModel = this.deviceModel
        // This is an exact, case-sensitive match against three model strings; any other
        // Build.MODEL gives false.
        return "P3" == deviceModel ||
                "PT-10" == deviceModel ||
                "PT-5F" == deviceModel
    }

    override val phonePrefix: String get() {
        return if (isKirgizia) "+996" else "+7"
    }

    override fun getAndroidId(): String {
        // The ANDROID_ID setting is read through the application singleton's content resolver, not
        // through the injected context.
        return Settings.Secure.getString(
            CashRegisterApplication.getInstance().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override val versionCode: Int get() {
        return 2053060100
    }

    override val isDebugConfig: Boolean get() {
        return false
    }

    override val realBusinessType: String get() {
        return "SIGMA"
    }

    override val packageName: String get() {
        return "ru.altevel.app"
    }

    private fun isKgByPaymentObjects() = sharedPreferencesProvider
        .printerSharedPreferences
        .contains("PAYMENT_OBJECTS")

}

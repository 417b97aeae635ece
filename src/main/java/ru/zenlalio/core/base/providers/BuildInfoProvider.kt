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

/**
 * Device data comes from Build and system properties. Business type and country are stored in main
 * preferences, and version values are fixed literals.
 */
@PerApp
class BuildInfoProvider @Inject constructor(
    private val context: Context,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
) : IBuildInfoProvider {

    override fun getDeviceModel(): String {
        return Build.MODEL
    }

    override fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getOSBuildNumber(): String {
        return Build.DISPLAY
    }

    override fun getOSVersionNumber(): String {
        // This reads a vendor system property and returns an empty string when the property is
        // unset.
        return SystemPropProvider["ro.atol.os.version"]
    }

    /**
     * The same literal appears in VersionProvider.appVersion, so change both together.
     */
    override fun getVersionName() = "3.6.1.0"

    override fun getVersionWithAppName(): String {
        // The prefix is the last package segment plus a dot; for example, "ru.altevel.app" gives
        // "app." followed by the version name.
        return getAppPref(context) + NetworkUtil.getAppVersionName(context)
    }

    override fun getBusinessType(): String {
        // When no type is stored, the first read persists "SIGMA", so later reads find a stored
        // value. This call still returns "SIGMA" through the fallback.
        val businessType = sharedPreferencesProvider.mainPreferences.getString("BUSINESS_TYPE", null)
        if (businessType == null) {
            setBusinessType("SIGMA")
        }
        return businessType ?: "SIGMA"
    }

    private fun getAppPref(context: Context): String {
        val packageName: String = context.applicationInfo.packageName
        // With no dot, lastIndexOf gives -1, so the substring starts at 0 and keeps the whole
        // name.
        val index = packageName.lastIndexOf(".")
        return "${packageName.substring(index + 1, packageName.length)}."
    }

    override fun isTransport(): Boolean {
        return getBusinessType() == BusinessType.TRANSPORT.name
    }

    override fun isService(): Boolean {
        return getBusinessType() == BusinessType.SERVICE.name
    }

    override fun isRetail(): Boolean {
        return getBusinessType() == BusinessType.RETAIL.name
    }

    override fun isRestaurant(): Boolean {
        return getBusinessType() == BusinessType.RESTAURANT.name
    }

    override fun isSigma(): Boolean {
        return getBusinessType() == BusinessType.SIGMA.name
    }

    override fun setBusinessType(type: String) {
        sharedPreferencesProvider.mainPreferences["BUSINESS_TYPE"] = type
    }

    override fun isKirgizia() = "KG" == getCountryCode()

    override fun  setCountry(isRussia: Boolean) {
        if (isRussia) {
            sharedPreferencesProvider.mainPreferences["COUNTRY_CODE"] = "RU"
        } else {
            sharedPreferencesProvider.mainPreferences["COUNTRY_CODE"] = "KG"
        }
        // The global currency symbol is set after the write because isKirgizia() reads the code
        // that was just stored.
        RUBLE_SYMBOL = if (isKirgizia()) KG_CURRENCY_STR else RU_CURRENCY_STR
    }

    override fun getCountryCode(): String {
        val countryCode = sharedPreferencesProvider.mainPreferences.getString("COUNTRY_CODE", null)
        // A stored non-empty code wins. Otherwise a PAYMENT_OBJECTS key in the printer preferences
        // means "KG". This fallback is never stored, so each call checks again.
        return if (!countryCode.isNullOrEmpty()) {
            countryCode
        } else if (isKgByPaymentObjects()){
            "KG"
        } else {
            "RU"
        }
    }

    override fun isSigma5(): Boolean {
        val deviceModel = getDeviceModel()
        // Build.MODEL must match exactly, including case.
        return "P3" == deviceModel ||
                "PT-10" == deviceModel ||
                "PT-5F" == deviceModel
    }

    override fun getPhonePrefix(): String {
        return if (isKirgizia()) "+996" else "+7"
    }

    override fun getAndroidId(): String {
        return Settings.Secure.getString(
            CashRegisterApplication.getInstance().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override fun getVersionCode(): Int {
        return 2053060100
    }

    override fun isDebugConfig(): Boolean {
        return false
    }

    override fun getRealBusinessType(): String {
        return "SIGMA"
    }

    override fun getPackageName(): String {
        return "ru.altevel.app"
    }

    private fun isKgByPaymentObjects() = sharedPreferencesProvider
        .printerSharedPreferences
        .contains("PAYMENT_OBJECTS")

}

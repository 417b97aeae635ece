/*
 * Wraps the AppMetrica SDK. One process-wide instance is obtained through instance(); when it is
 * first built, it activates the SDK and a named reporter with the same API key. After that it
 * forwards errors, events and user-profile attributes. logEvent sends through the reporter, which
 * is looked up by the constructor key on every call. The other methods use the static
 * YandexMetrica API.
 */
package ru.altevel.base.utils.analytics

import android.os.Bundle
import androidx.multidex.MultiDexApplication
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

class AppMetricaAnalytics private constructor(
    val key: String,
    private val application: MultiDexApplication
) {
    /**
     * Activates the main SDK, automatic activity tracking and a reporter with logging, all for the
     * same key. getReporter later finds that reporter by the constructor key.
     */
    init {
        val config = YandexMetricaConfig.newConfigBuilder(key).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)

        val reporterConfig = ReporterConfig.newConfigBuilder(
            key
        ).withLogs().build()
        YandexMetrica.activateReporter(application.applicationContext, reporterConfig)
    }

    private fun getReporter(): IReporter = YandexMetrica.getReporter(application.applicationContext, key)

    fun logError(groupId: String, message: String) {
        YandexMetrica.reportError(groupId, message)
    }

    /**
     * The parameter key here is the event name and shadows the property, while getReporter still
     * uses the constructor's API key. Bundle entries whose value is null are dropped, so a Bundle
     * with A=1 and B=null sends the map {A=1}.
     */
    fun logEvent(key: String, param: Bundle) {
        val map = mutableMapOf<String, Any>()
        param.keySet().forEach { s ->
            run {
                param.get(s)?.let {
                    map.put(s, it)
                }
            }
        }
        return getReporter().reportEvent(key, map)
    }

    fun setDeviceId(deviceId: String) {
        YandexMetrica.setUserProfileID(deviceId)
    }

    @Suppress("ParameterListWithTooManyLines")
    fun setDeviceData(
        isRemaindersEnabled: Boolean,
        isCheckRemaindersEnabled: Boolean,
        createProductByBarcodeScan: Boolean,
        isRoundingEnabled: Boolean,
        orderAddItemsOnTop: Boolean,
        freePriceSellEnabled: Boolean,
        useLinearMenu: Boolean,
        companyId: String,
        deviceId: String,
    ) {
        // Each flag becomes a custom boolean profile attribute. The company and device ids go into
        // the error environment, and then the built profile is reported.
        val attributes = UserProfile.newBuilder()
            .apply(Attribute.customBoolean("SHOW_REMAINDERS").withValue(isRemaindersEnabled))
            .apply(Attribute.customBoolean("CHECK_REMAINDERS").withValue(isCheckRemaindersEnabled))
            .apply(
                Attribute.customBoolean("CREATE_PRODUCT_BY_SCAN")
                    .withValue(createProductByBarcodeScan)
            )
            .apply(Attribute.customBoolean("ROUNDING_CENTS").withValue(isRoundingEnabled))
            .apply(Attribute.customBoolean("NEW_ITEMS_ON_TOP").withValue(orderAddItemsOnTop))
            .apply(Attribute.customBoolean("NEW_ITEMS_ON_TOP").withValue(orderAddItemsOnTop))
            .apply(
                Attribute.customBoolean("FREE_PRICE_SELL_ENABLED")
                    .withValue(freePriceSellEnabled)
            )
            .apply(Attribute.customBoolean("USE_LINEAR_MENU").withValue(useLinearMenu))
            .build()
        YandexMetrica.putErrorEnvironmentValue("COMPANY_ID", companyId)
        YandexMetrica.putErrorEnvironmentValue("DEVICE_ID", deviceId)
        YandexMetrica.reportUserProfile(attributes)
    }

    companion object {
        /**
         * Later calls return the first instance and ignore their own key and application
         * arguments.
         */
        @JvmStatic
        fun instance(key: String, application: MultiDexApplication): AppMetricaAnalytics {
            if (instance == null) {
                instance = AppMetricaAnalytics(key, application)
            }
            return instance!!
        }
        private var instance: AppMetricaAnalytics? = null
    }
}

/*
 * Hands out the app's named SharedPreferences stores, each opened in private mode on first access
 * and then reused for the life of this provider. getLoggingPreferencesNames and resetAll cover the
 * same eighteen files. The SCHEDULE, SCANNER and unsupported_ccs stores are in neither, so a reset
 * leaves them as they are.
 */
package ru.altevel.base.data.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The context is captured by every lazy initializer below, so it stays referenced for as long as
 * the provider does.
 */
class SharedPreferencesProvider @Inject constructor(
    context: Context
) {

    /**
     * The lazy delegate's default synchronized mode runs each initializer at most once, even when
     * threads race on first access, and every later read returns that same instance.
     */
    val mainPreferences: SharedPreferences by lazy { context.getSharedPreferences("Main", Context.MODE_PRIVATE) }

    val cloneDebugPreferences: SharedPreferences by lazy { context.getSharedPreferences("CLONE_DEBUG", Context.MODE_PRIVATE) }
    val testingPreferences: SharedPreferences by lazy { context.getSharedPreferences("TESTING", Context.MODE_PRIVATE) }
    val transportPreferences: SharedPreferences by lazy { context.getSharedPreferences("TRANSPORT", Context.MODE_PRIVATE) }

    val printerSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("PRINTER", Context.MODE_PRIVATE) }

    val workshopPrinterSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("WORKSHOP", Context.MODE_PRIVATE) }

    val shardsPreferences: SharedPreferences by lazy { context.getSharedPreferences("Shards", Context.MODE_PRIVATE) }

    val syncCssPreferences: SharedPreferences by lazy { context.getSharedPreferences("preferences_sync_css", Context.MODE_PRIVATE) }

    /**
     * Not in getLoggingPreferencesNames and not cleared by resetAll, so its contents survive a
     * reset.
     */
    val unsupportedCCSEntitiesPreferences: SharedPreferences by lazy { context.getSharedPreferences("unsupported_ccs", Context.MODE_PRIVATE) }

    val tariffsSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("TARIFFS", Context.MODE_PRIVATE) }

    /**
     * Like unsupported_ccs, this store is outside both the logging list and resetAll.
     */
    val schedulePreferences: SharedPreferences by lazy { context.getSharedPreferences("SCHEDULE", Context.MODE_PRIVATE) }

    val terminalSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("TERMINALS", Context.MODE_PRIVATE) }

    val assistanceSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("ASSISTANCE", Context.MODE_PRIVATE) }

    val subscriptionPreferences: SharedPreferences by lazy { context.getSharedPreferences("preferences_subscriptions", Context.MODE_PRIVATE) }

    val settingsPreferences: SharedPreferences by lazy { context.getSharedPreferences("preferences_settings", Context.MODE_PRIVATE) }

    val loyaltyPreferences: SharedPreferences by lazy { context.getSharedPreferences("preferences_loyalty", Context.MODE_PRIVATE) }

    val scalesSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("SCALES", Context.MODE_PRIVATE) }

    /**
     * Left untouched by resetAll and not reported by getLoggingPreferencesNames.
     */
    val scannerSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("SCANNER", Context.MODE_PRIVATE) }

    val payFlowSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("PAY_FLOW", Context.MODE_PRIVATE) }

    val usualTariffSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("usual_tariff", Context.MODE_PRIVATE) }

    val kirgiziaSharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("KIRGIZIA", Context.MODE_PRIVATE) }

    /**
     * Returns raw file names rather than store instances, so callers can open the files themselves
     * without forcing the lazy properties. The list matches the eighteen stores resetAll clears,
     * so a new store must be added here and there to be covered by both.
     */
    fun getLoggingPreferencesNames(): List<String> {
        return listOf(
            "Main", "PRINTER", "WORKSHOP", "Shards", "preferences_sync_css", "TARIFFS",
            "TERMINALS", "ASSISTANCE", "preferences_subscriptions", "preferences_settings", "SCALES",
            "preferences_loyalty", "PAY_FLOW", "usual_tariff", "TRANSPORT", "KIRGIZIA", "CLONE_DEBUG", "TESTING"
        )
    }

    /**
     * Empties each of the eighteen stores one after another. The first reference to each property
     * opens its file, so the reset initializes any store not yet used. Because commit writes
     * synchronously, every cleared file is on disk by the time the call returns, at the cost of
     * eighteen blocking writes on the calling thread.
     */
    fun resetAll() {
        // The editor holds only a clear, so committing it removes every key in the file. The
        // Boolean that commit returns is not checked.
        with(mainPreferences.edit()) {
            clear()
            commit()
        }
        with(printerSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(workshopPrinterSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(shardsPreferences.edit()) {
            clear()
            commit()
        }
        with(syncCssPreferences.edit()) {
            clear()
            commit()
        }
        with(tariffsSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(terminalSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(assistanceSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(subscriptionPreferences.edit()) {
            clear()
            commit()
        }
        with(settingsPreferences.edit()) {
            clear()
            commit()
        }
        with(scalesSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(loyaltyPreferences.edit()) {
            clear()
            commit()
        }
        with(payFlowSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(usualTariffSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(transportPreferences.edit()) {
            clear()
            commit()
        }
        with(cloneDebugPreferences.edit()) {
            clear()
            commit()
        }
        with(kirgiziaSharedPreferences.edit()) {
            clear()
            commit()
        }
        with(testingPreferences.edit()) {
            clear()
            commit()
        }
    }

    // The same values in the other call form (property or getter) that callers use.
    @JvmName("mainPreferencesFunction")
    fun getMainPreferences(): SharedPreferences = mainPreferences

    /**
     * The JvmName gives this function a distinct JVM signature from the property's generated
     * getter of the same name, which would otherwise clash.
     */
    @JvmName("subscriptionPreferencesFunction")
    fun getSubscriptionPreferences(): SharedPreferences = subscriptionPreferences

    @JvmName("settingsPreferencesFunction")
    fun getSettingsPreferences(): SharedPreferences = settingsPreferences

    @JvmName("scannerSharedPreferencesFunction")
    fun getScannerSharedPreferences(): SharedPreferences = scannerSharedPreferences
}

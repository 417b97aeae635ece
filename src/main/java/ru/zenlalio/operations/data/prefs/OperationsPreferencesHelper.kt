/*
 * Reads operations settings from two shared-preference stores supplied by
 * SharedPreferencesProvider: the printer store holds the FFD version and the taxation list, and
 * the settings store holds the payment-object flag. Every getter reads its store on each access,
 * so values are never cached here.
 */
package ru.zenlalio.operations.data.prefs

import android.content.SharedPreferences
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PrinterTaxationType
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp

@PerApp
class OperationsPreferencesHelper @Inject constructor(val sharedPreferencesProvider: SharedPreferencesProvider) {
    private val preferences: SharedPreferences
        get() = sharedPreferencesProvider.printerSharedPreferences

    private val settingsPreferences: SharedPreferences
        get() = sharedPreferencesProvider.settingsPreferences

    private val kktFfdVersion: String
        get() = preferences.getString(KKT_FFD_VERSION, "") ?: ""

    /**
     * True for any stored version other than exactly "1.05", including when nothing is stored.
     */
    val isNewFfd: Boolean get() = kktFfdVersion != "1.05"

    val taxation: List<PrinterTaxationType> get() {
        val list = arrayListOf<PrinterTaxationType>()
        (preferences.getString(TAXATION, "") ?: "").split(SEPARATOR).forEach {
            PrinterTaxationType.getByName(it)?.let { elem ->
                list.add(elem)
            }
        }
        return list
    }

    val useFullPaymentObjectList: Boolean
        get() = settingsPreferences.getBoolean(USE_FULL_PAYMENT_OBJECT_LIST, false)
}

private const val KKT_FFD_VERSION = "KKT_FFD_VERSION"
private const val TAXATION = "TAXATION"
private const val USE_FULL_PAYMENT_OBJECT_LIST = "USE_FULL_PAYMENT_OBJECT_LIST"
private const val SEPARATOR = ":"

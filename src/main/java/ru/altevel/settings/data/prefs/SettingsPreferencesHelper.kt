/*
 * Maps boolean app settings to fixed SharedPreferences keys. Each public getter or setter forwards
 * to one lazily built internal helper that holds both stores. Saves always go through saveData.
 * Reads come in two kinds: some call getData directly, which may return and migrate a value still
 * held in mainPreferences; others first ask contains, which checks only settingsPreferences, and
 * fall back to a hard-coded default without reading or writing anything. Defaults differ from key
 * to key, so a new flag's default has to be chosen in both the getData argument and any contains
 * branch.
 */
package ru.altevel.settings.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.set

/**
 * The class below passes these key texts as string literals rather than through the constants, so
 * changing a constant's value would not change the key the helper reads or writes.
 */
const val USE_MILK_EXPIRATION_DATE = "USE_MILK_EXPIRATION_DATE"
const val IS_LINEAR_MENU = "IS_LINEAR_MENU"
const val STATUS_SELL = "STATUS_SELL"
const val MARKING_SELL = "MARKING_SELL"
private const val FFD_12_SEND_DM_WITHOUT_RESPONSE = "FFD_12_SEND_DM_WITHOUT_RESPONSE"
private const val NOT_SHOW_VCOM_MESSAGE = "NOT_SHOW_VCOM_MESSAGE"
const val IGNORE_OWNER_WATER = "IGNORE_OWNER_WATER"
const val IGNORE_OWNER_MILK = "IGNORE_OWNER_MILK"
const val USE_FULL_PAYMENT_OBJECT_LIST = "USE_FULL_PAYMENT_OBJECT_LIST"
private const val ROUND_PRICE_TO_ZERO_CENT = "ROUND_PRICE_TO_ZERO_CENT"
const val USE_WEIGHT_BARCODES = "USE_WEIGHT_BARCODES"
const val USE_BELRITRA = "USE_BELRITRA"
const val USE_EXPENSES = "USE_EXPENSES"
const val USE_EXPENSES_BY_DEFAULT = "USE_EXPENSES_BY_DEFAULT"
const val KG_PAYMENT_WITHOUT_ST = "KG_PAYMENT_WITHOUT_ST"
/**
 * The stored key text differs from the constant's name. Stored values are found by the text, so
 * editing it would lose values already saved under the old text.
 */
const val CHECK_REMAINDERS_KEY = "REMAINDERS_CHECKING"
/**
 * Only this key text is read or written by the helper. Values stored under any other
 * remainders-showing key are never consulted.
 */
const val SHOW_REMAINDERS_KEY = "REMAINDERS_SHOWING_V2"
const val USE_CREATE_PRODUCT_BY_BARCODE_SCAN = "USE_CREATE_PRODUCT_BY_BARCODE_SCAN"
const val ORDER_ADD_ON_TOP = "ORDER_ADD_ON_TOP"
const val ENCASHMENT_ON_CLOSE_SHIFT = "ENCASHMENT_ON_CLOSE_SHIFT"
const val FFD_12_SELL_DM_WITHOUT_REQUEST = "FFD_12_SELL_DM_WITHOUT_REQUEST"
const val FFD_12_SELL_DM_WITH_ERROR = "FFD_12_SELL_DM_WITH_ERROR"

/**
 * App-scoped facade over boolean settings. Each key lives in settingsPreferences; mainPreferences
 * is only a fallback, emptied of a key once it is saved or read through getData.
 */
@PerApp
class SettingsPreferencesHelper @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    /**
     * NONE skips synchronization, so first access from several threads at once may build more than
     * one internal helper.
     */
    private val settingsPrefsHelperInternal: SettingsPreferencesHelperInternal by lazy(LazyThreadSafetyMode.NONE) {
        // This runs on the first call of any getter or setter. Both stores are taken from the
        // provider at that moment and kept for the life of the helper.
        SettingsPreferencesHelperInternal(
            mainPreferences = sharedPreferencesProvider.mainPreferences,
            settingsPreferences = sharedPreferencesProvider.settingsPreferences
        )
    }

    fun setDoNotShowVcomMessage() {
        // This writes straight to mainPreferences, outside the settings store, so saveData's
        // cleanup and getData's migration never touch this key.
        sharedPreferencesProvider.mainPreferences["NOT_SHOW_VCOM_MESSAGE"] = true
    }

    /**
     * Because this reads through getData, a value found only in mainPreferences is returned and
     * moved into settingsPreferences on first call.
     */
    fun getRoundPriceToZeroCent(): Boolean {
        // getData with a Boolean default always yields a Boolean, so the !! cannot throw.
        return settingsPrefsHelperInternal.getData("ROUND_PRICE_TO_ZERO_CENT", false)!!
    }

    /**
     * After this call the key exists only in settingsPreferences, so every later read, including
     * contains-first ones, sees the saved value.
     */
    fun setRoundPriceToZeroCent(isChecked: Boolean) {
        settingsPrefsHelperInternal.saveData("ROUND_PRICE_TO_ZERO_CENT", isChecked)
    }

    fun saveUseExpenses(useExpenses: Boolean) {
        settingsPrefsHelperInternal.saveData("USE_EXPENSES", useExpenses)
    }

    /**
     * With both stores empty, the first read returns false and stores false, so later reads take
     * the settingsPreferences branch.
     */
    val useExpenses: Boolean
        get() = settingsPrefsHelperInternal.getData("USE_EXPENSES", false)

    fun saveUseExpensesByDefault(useExpensesByDefault: Boolean) {
        settingsPrefsHelperInternal.saveData("USE_EXPENSES_BY_DEFAULT", useExpensesByDefault)
    }

    val useExpensesByDefault: Boolean
        get() = settingsPrefsHelperInternal.getData("USE_EXPENSES_BY_DEFAULT", false)

    fun saveCreateProductByBarcodeScan(createProductByBarcodeScan: Boolean) {
        settingsPrefsHelperInternal.saveData(
            "USE_CREATE_PRODUCT_BY_BARCODE_SCAN",
            createProductByBarcodeScan
        )
    }

    fun getCreateProductByBarcodeScan(): Boolean {
        // Defaults to true. If neither store has the key, true is returned and written into
        // settingsPreferences.
        return settingsPrefsHelperInternal.getData("USE_CREATE_PRODUCT_BY_BARCODE_SCAN", true)
    }

    fun saveShowRemainders(showRemainders: Boolean) {
        settingsPrefsHelperInternal.saveData("REMAINDERS_SHOWING_V2", showRemainders)
    }

    /**
     * Example of migration with a true default: mainPreferences holds false and
     * settingsPreferences lacks the key. The first read returns false, writes false to
     * settingsPreferences and removes the key from mainPreferences. With both stores empty it
     * would return and store true.
     */
    val isShowRemainders: Boolean
        get() = settingsPrefsHelperInternal.getData("REMAINDERS_SHOWING_V2", true)

    fun saveUseFullPaymentObjectList(useFullPaymentObjectList: Boolean) {
        settingsPrefsHelperInternal.saveData(
            "USE_FULL_PAYMENT_OBJECT_LIST",
            useFullPaymentObjectList
        )
    }

    val useFullPaymentObjectList: Boolean
        get() = settingsPrefsHelperInternal.getData("USE_FULL_PAYMENT_OBJECT_LIST", false)

    /**
     * Saving makes contains true for this key, so orderDirectionAddOnTop stops using its true
     * fallback and returns the stored value, even if that value is false.
     */
    fun saveOrderDirectionAddOnTop(addOnTop: Boolean) {
        settingsPrefsHelperInternal.saveData("ORDER_ADD_ON_TOP", addOnTop)
    }

    //true - новые позиции добавляем в начало заказа
    val orderDirectionAddOnTop: Boolean
        get() =
            if (settingsPrefsHelperInternal.contains("ORDER_ADD_ON_TOP"))
                /**
                 * Reached only when settingsPreferences holds the key, so the false default is
                 * never used. An absent key yields true without reading mainPreferences or storing
                 * anything.
                 */
                settingsPrefsHelperInternal.getData("ORDER_ADD_ON_TOP", false)
            else true

    fun saveEncashmentOnCloseShift(use: Boolean) {
        settingsPrefsHelperInternal.saveData("ENCASHMENT_ON_CLOSE_SHIFT", use)
    }

    /**
     * This follows the orderDirectionAddOnTop pattern. An absent key reads true, and a value held
     * only in mainPreferences is ignored.
     */
    val encashmentOnCloseShift: Boolean
        get() = if (settingsPrefsHelperInternal.contains("ENCASHMENT_ON_CLOSE_SHIFT"))
            settingsPrefsHelperInternal.getData("ENCASHMENT_ON_CLOSE_SHIFT", false)
        else true

    fun getIsLinearMenu(): Boolean {
        // contains looks only at settingsPreferences, so a value still held only in
        // mainPreferences is neither read nor migrated here, unlike the getters that call getData
        // directly.
        return if (settingsPrefsHelperInternal.contains("IS_LINEAR_MENU"))
            settingsPrefsHelperInternal.getData("IS_LINEAR_MENU", false)
        else false
    }

    fun saveIsLinearMenu(value: Boolean) {
        settingsPrefsHelperInternal.saveData("IS_LINEAR_MENU", value)
    }

    /**
     * An absent key reads false, and a value held only in mainPreferences is ignored until
     * saveScanWeightBarcodes writes one.
     */
    val scanWeightBarcodes: Boolean
        get() = if (settingsPrefsHelperInternal.contains("USE_WEIGHT_BARCODES"))
            settingsPrefsHelperInternal.getData("USE_WEIGHT_BARCODES", false)
        else false

    fun saveScanWeightBarcodes(value: Boolean) {
        settingsPrefsHelperInternal.saveData("USE_WEIGHT_BARCODES", value)
    }

    /**
     * This reads through getData directly, so unlike the contains-first getters it consults
     * mainPreferences and migrates the value found there.
     */
    val useBelritraLibrary: Boolean
        get() = settingsPrefsHelperInternal.getData("USE_BELRITRA", false)

    fun saveUseBelritraLibrary(value: Boolean) {
        settingsPrefsHelperInternal.saveData("USE_BELRITRA", value)
    }

    fun saveCheckRemainders(value: Boolean) {
        settingsPrefsHelperInternal.saveData("REMAINDERS_CHECKING", value)
    }

    /**
     * The default is true and is stored on the first read when neither store has the key. A false
     * value must therefore be saved explicitly.
     */
    val isCheckRemainders: Boolean
        get() = settingsPrefsHelperInternal.getData("REMAINDERS_CHECKING", true)

    //region МАРКИРОВКА
    /**
     * Контроль статусов/ Проверка кода маркировки
     *
     * Состояние проверки кода маркировки
     * false - отключено, true - включено
     */
    fun getStatusSellState(): Boolean {
        // Same contains-first pattern: a key absent from settingsPreferences reads false and
        // nothing is stored.
        return if (settingsPrefsHelperInternal.contains("STATUS_SELL"))
            settingsPrefsHelperInternal.getData("STATUS_SELL", false)
        else false
    }

    /**
     * This uses the same contains-first pattern as getStatusSellState: false when
     * settingsPreferences lacks the key.
     */
    fun getMarkingSellState(): Boolean {
        return if (settingsPrefsHelperInternal.contains("MARKING_SELL"))
            settingsPrefsHelperInternal.getData("MARKING_SELL", false)
        else false
    }

    /**
     * Запись состояния проверки
     *
     * @param enabled - состояние
     */
    fun saveStatusSellState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("STATUS_SELL", enabled)
    }

    fun saveMarkingSellState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("MARKING_SELL", enabled)
    }

    /**
     * The key is passed here as the same text as the file's private constant. Both must stay
     * identical.
     */
    fun getFfd12SendDMWithoutResponseState(): Boolean {
        return if (settingsPrefsHelperInternal.contains("FFD_12_SEND_DM_WITHOUT_RESPONSE"))
            settingsPrefsHelperInternal.getData("FFD_12_SEND_DM_WITHOUT_RESPONSE", false)
        else false
    }

    fun saveFfd12SendDMWithoutResponseState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("FFD_12_SEND_DM_WITHOUT_RESPONSE", enabled)
    }

    fun getFfd12SellDMWithoutRequestState(): Boolean {
        return if (settingsPrefsHelperInternal.contains("FFD_12_SELL_DM_WITHOUT_REQUEST"))
            settingsPrefsHelperInternal.getData("FFD_12_SELL_DM_WITHOUT_REQUEST", false)
        else false
    }

    fun saveFfd12SellDMWithoutRequestState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("FFD_12_SELL_DM_WITHOUT_REQUEST", enabled)
    }

    fun getFfd12SellDMWithErrorState(): Boolean {
        return if (settingsPrefsHelperInternal.contains("FFD_12_SELL_DM_WITH_ERROR"))
            settingsPrefsHelperInternal.getData("FFD_12_SELL_DM_WITH_ERROR", false)
        else false
    }

    fun saveFfd12SellDMWithErrorState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("FFD_12_SELL_DM_WITH_ERROR", enabled)
    }
    //endregion

    //region МОЛОКО
    fun getMilkDateVerificationState(): Boolean {
        return if (settingsPrefsHelperInternal.contains("USE_MILK_EXPIRATION_DATE"))
            settingsPrefsHelperInternal.getData("USE_MILK_EXPIRATION_DATE", false)
        else false
    }

    fun saveMilkDateVerificationState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("USE_MILK_EXPIRATION_DATE", enabled)
    }
    //endregion

    //region СОБСТВЕННИКИ ТОВАРОВ
    fun getMilkOwnerVerificationState(): Boolean {
        // The stored flag is returned unchanged, with no negation, so callers get exactly what
        // saveMilkOwnerVerificationState last wrote.
        return if (settingsPrefsHelperInternal.contains("IGNORE_OWNER_MILK"))
            settingsPrefsHelperInternal.getData("IGNORE_OWNER_MILK", false)
        else false
    }

    fun saveMilkOwnerVerificationState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("IGNORE_OWNER_MILK", enabled)
    }

    fun getWaterOwnerVerificationState(): Boolean {
        // Unlike the milk owner flag, an absent key here reads true.
        return if (settingsPrefsHelperInternal.contains("IGNORE_OWNER_WATER"))
            settingsPrefsHelperInternal.getData("IGNORE_OWNER_WATER", false)
        else true
    }

    fun saveWaterOwnerVerificationState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("IGNORE_OWNER_WATER", enabled)
    }
    //endregion

    //region КГ
    fun getKgCardPaymentWithoutStState(): Boolean {
        // An absent key reads false, and nothing is stored or migrated until
        // saveKgCardPaymentWithoutStState is called.
        return if (settingsPrefsHelperInternal.contains("KG_PAYMENT_WITHOUT_ST"))
            settingsPrefsHelperInternal.getData("KG_PAYMENT_WITHOUT_ST", false)
        else false
    }

    fun saveKgCardPaymentWithoutStState(enabled: Boolean) {
        settingsPrefsHelperInternal.saveData("KG_PAYMENT_WITHOUT_ST", enabled)
    }
    //endregion

    private class SettingsPreferencesHelperInternal(
        private val mainPreferences: SharedPreferences,
        private val settingsPreferences: SharedPreferences,
    ) {

        /**
         * The new store is written before the key is dropped from mainPreferences, so a later
         * getData cannot fall back to a stale old value.
         */
        fun <T> saveData(key: String, value: T) {
            // The write uses the set operator extension imported from the base utils. The removal
            // on the next line depends only on the key, not on the value type.
            settingsPreferences[key] = value
            removeKeyIfContains(key)
        }

        /**
         * The contains-first getters rely on this check looking at settingsPreferences alone.
         * Extending it to mainPreferences would change their fallback results.
         */
        fun contains(key: String): Boolean {
            return settingsPreferences.contains(key)
        }

        // Значение, найденное только в старых настройках, переносится в новые
        fun <T> getData(key: String, defaultValue: T): T {
            // If the key is only in mainPreferences as true, this returns true, copies it into
            // settingsPreferences and removes it from mainPreferences. If neither store has it,
            // the default is returned and also written, so contains is true from then on.
            val value = if (settingsPreferences.contains(key))
                // The key is present, so the default only selects which typed getter
                // readPreference calls.
                readPreference(settingsPreferences, key, defaultValue)
            else readPreference(mainPreferences, key, defaultValue)?.also {
                // readPreference never returns null for a supported default, because the String
                // branch turns null into "". This block therefore always runs on the fallback
                // path.
                replaceValueFromOldPrefToNewPrefs(key, it)
            }
            // The cast is unchecked. T must match the type of defaultValue, or the
            // ClassCastException surfaces in the caller.
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        private fun readPreference(
            preferences: SharedPreferences,
            key: String,
            defaultValue: Any?
        ): Any? {
            // This dispatches on the runtime type of defaultValue. A null default throws
            // NullPointerException through !!, and any other type throws
            // UnsupportedOperationException. A stored value of a different type makes the
            // SharedPreferences getter throw ClassCastException.
            return when (defaultValue) {
                is String -> preferences.getString(key, defaultValue) ?: ""
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is Int -> preferences.getInt(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                else -> throw UnsupportedOperationException("${defaultValue!!::class} class not supported")
            }
        }

        /**
         * The value is written to settingsPreferences first and only then removed from
         * mainPreferences, so neither store ever lacks a value that was present in the old one.
         */
        private fun <T> replaceValueFromOldPrefToNewPrefs(key: String, value: T) {
            settingsPreferences[key] = value
            // edit from core-ktx uses apply by default. The removal is visible in memory at once
            // and reaches disk asynchronously.
            mainPreferences.edit { remove(key) }
        }

        private fun removeKeyIfContains(key: String) {
            // The contains check avoids opening an editor and scheduling a write when
            // mainPreferences holds nothing for the key.
            if (mainPreferences.contains(key)) {
                mainPreferences.edit { remove(key) }
            }
        }
    }

}

/*
 * Stores the current sell point's settings as key-value pairs through SharedPreferencesProvider
 * and reads them back, mostly from its main preferences. UUIDs are saved as strings and parsed on
 * read, with the nil UUID returned when no id is saved. A non-blank sell point or menu id in the
 * clone debug preferences takes the place of the saved one. The printer INN comes from separate
 * printer preferences. Most string and UUID getters also have a read-only property form.
 */
package ru.altevel.base.data.prefs

import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.get
import ru.altevel.base.utils.extensions.set
import java.util.UUID
import javax.inject.Inject

/**
 * These are keys in the main preferences. SELL_POINT_ID and SELL_POINT_MENU_ID are also looked up
 * in the clone debug preferences, and TAX_ID is read only from the printer preferences.
 */
private const val SELL_POINT_ID = "SELL_POINT_ID"
private const val SELL_POINT_NAME = "SELL_POINT_NAME"
private const val SELL_POINT_MENU_ID = "SELL_POINT_MENU_ID"
private const val BOARDS_SUPPORTED = "BOARDS_SUPPORTED"
private const val TAPS_SUPPORTED = "TAPS_SUPPORTED"
private const val SELL_POINT_LOYAL_NAME = "SELL_POINT_LOYAL_NAME"
private const val SELL_POINT_ADDRESS = "SELL_POINT_ADDRESS"
private const val SELL_POINT_INN = "SELL_POINT_INN"
private const val TAX_ID = "TAX_ID"
private const val SELL_POINT_KPP = "SELL_POINT_KPP"
private const val SELL_POINT_FIAS_ID = "SELL_POINT_FIAS_ID"

@PerApp
class SellPointPreferencesHelper @Inject constructor(private val provider: SharedPreferencesProvider) {

    fun saveSellPointId(sellPointUuid: UUID?) {
        // The UUID is kept in its string form so that getSellPointId can parse it back with
        // UUID.fromString, and a null UUID is passed on to the store as null.
        val sellPointIdText = sellPointUuid?.toString()
        provider.mainPreferences[SELL_POINT_ID] = sellPointIdText
    }

    //@formatter:off
    fun getSellPointId(): UUID {
        val sellPointIdText = getSellPointIdText()
        val cloneSellPointId = provider.cloneDebugPreferences[SELL_POINT_ID, String::class.java]
        // Branch order matters here. An empty main id returns NIL_UUID even when the clone debug
        // store holds an id, so the override applies only after a real id has been saved. With the
        // main id empty and a clone id set, the result is NIL_UUID. With both set, it is the clone
        // id. With the main id set and the clone blank, it is the main id. A string that is not a
        // UUID makes UUID.fromString throw IllegalArgumentException.
        return when {
            sellPointIdText.isEmpty() -> {
                UuidUtil.NIL_UUID
            }

            cloneSellPointId.isNotBlank() -> {
                UUID.fromString(cloneSellPointId)
            }

            else -> {
                UUID.fromString(sellPointIdText)
            }
        }
    }
    //@formatter:on

    fun saveSellPointName(name: String?) {
        provider.mainPreferences[SELL_POINT_NAME] = name
    }

    fun getSellPointIdText(): String {
        return provider.mainPreferences[SELL_POINT_ID, String::class.java]
    }

    fun getSellPointName(): String {
        return provider.mainPreferences[SELL_POINT_NAME, String::class.java]
    }

    fun saveSellPointMenuId(menuId: UUID?) {
        val menuIdText = menuId?.toString()
        provider.mainPreferences[SELL_POINT_MENU_ID] = menuIdText
    }

    fun getSellPointMenuId(): UUID {
        val sellPointIdText = provider.mainPreferences[SELL_POINT_MENU_ID, String::class.java]
        val cloneMenuId = provider.cloneDebugPreferences[SELL_POINT_MENU_ID, String::class.java]
        // This follows the same rule as getSellPointId: NIL_UUID when no menu id is saved, and
        // otherwise the clone debug menu id if it is not blank.
        return when {
            sellPointIdText.isEmpty() -> {
                UuidUtil.NIL_UUID
            }

            cloneMenuId.isNotBlank() -> {
                UUID.fromString(cloneMenuId)
            }

            else -> {
                UUID.fromString(sellPointIdText)
            }
        }
    }

    fun saveBoardsSupported(supported: Boolean) {
        provider.mainPreferences[BOARDS_SUPPORTED] = supported
    }

    fun isBoardsSupported(): Boolean {
        return provider.mainPreferences[BOARDS_SUPPORTED, Boolean::class.java]
    }

    fun saveTapsSupported(supported: Boolean) {
        provider.mainPreferences[TAPS_SUPPORTED] = supported
    }

    fun isTapsSupported(): Boolean {
        return provider.mainPreferences[TAPS_SUPPORTED, Boolean::class.java]
    }

    fun saveSellPointLoyalName(name: String) {
        provider.mainPreferences[SELL_POINT_LOYAL_NAME] = name
    }

    fun getSellPointLoyalName(): String {
        return provider.mainPreferences[SELL_POINT_LOYAL_NAME, String::class.java]
    }

    fun saveSellPointAddress(address: String) {
        provider.mainPreferences[SELL_POINT_ADDRESS] = address
    }

    fun getSellPointAddress(): String {
        return provider.mainPreferences[SELL_POINT_ADDRESS, String::class.java]
    }

    fun saveSellPointInn(inn: String) {
        provider.mainPreferences[SELL_POINT_INN] = inn
    }

    fun getSellPointInn(): String {
        return provider.mainPreferences[SELL_POINT_INN, String::class.java]
    }

    /**
     * This reads TAX_ID from the printer preferences rather than the main store and trims
     * surrounding whitespace, so its result can differ from getSellPointInn.
     */
    fun getPrinterInn(): String = provider.printerSharedPreferences[TAX_ID, String::class.java].trim()

    fun saveSellPointKpp(kpp: String) {
        provider.mainPreferences[SELL_POINT_KPP] = kpp
    }

    fun getSellPointFiasId(): String {
        return provider.mainPreferences[SELL_POINT_FIAS_ID, String::class.java]
    }

    fun saveSellPointFiasId(fiasId: String?) {
        // A null id is saved as an empty string.
        provider.mainPreferences[SELL_POINT_FIAS_ID] = fiasId ?: ""
    }

    fun getSellPointKpp(): String {
        return provider.mainPreferences[SELL_POINT_KPP, String::class.java]
    }

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("sellPointIdProperty")
    val sellPointId: UUID
        get() = getSellPointId()

    /**
     * JvmName gives each property getter its own JVM name. Without it, these properties would
     * compile to getters such as getSellPointIdText(), which clash with the functions of the same
     * signature above.
     */
    @get:JvmName("sellPointIdTextProperty")
    val sellPointIdText: String
        get() = getSellPointIdText()

    @get:JvmName("sellPointNameProperty")
    val sellPointName: String
        get() = getSellPointName()

    @get:JvmName("sellPointMenuIdProperty")
    val sellPointMenuId: UUID
        get() = getSellPointMenuId()

    @get:JvmName("sellPointLoyalNameProperty")
    val sellPointLoyalName: String
        get() = getSellPointLoyalName()

    @get:JvmName("sellPointInnProperty")
    val sellPointInn: String
        get() = getSellPointInn()

    @get:JvmName("printerInnProperty")
    val printerInn: String
        get() = getPrinterInn()

    @get:JvmName("sellPointFiasIdProperty")
    val sellPointFiasId: String
        get() = getSellPointFiasId()

    @get:JvmName("sellPointKppProperty")
    val sellPointKpp: String
        get() = getSellPointKpp()
}

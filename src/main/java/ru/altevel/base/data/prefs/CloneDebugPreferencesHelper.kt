/*
 * Stores four identifiers (device, company, sell point and menu) in the clone-debug preferences,
 * with one key for each. Each save method writes one string and commits it. Each getter reads its
 * value back through the get extension. isClone reads all four getters.
 */
package ru.altevel.base.data.prefs

import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.get

private const val DEVICE_ID = "DEVICE_ID"
private const val COMPANY_ID = "COMPANY_ID"
private const val MENU_ID = "SELL_POINT_MENU_ID"
private const val SELL_POINT_ID = "SELL_POINT_ID"

@PerApp
class CloneDebugPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {
    /**
     * Passing null to putString removes the key. commit blocks until the write finishes, and its
     * success result is ignored.
     */
    fun saveDeviceId(deviceId: String?) {
        val editor = provider.cloneDebugPreferences.edit()
        editor.putString(DEVICE_ID, deviceId)
        editor.commit()
    }

    fun getDeviceId(): String = provider.cloneDebugPreferences[DEVICE_ID]

    fun saveCompanyId(companyId: String?) {
        val editor = provider.cloneDebugPreferences.edit()
        editor.putString(COMPANY_ID, companyId)
        editor.commit()
    }

    fun getCompanyId(): String = provider.cloneDebugPreferences[COMPANY_ID]

    fun saveSellPointId(id: String?) {
        val editor = provider.cloneDebugPreferences.edit()
        editor.putString(SELL_POINT_ID, id)
        editor.commit()
    }

    fun getSellPointId(): String = provider.cloneDebugPreferences[SELL_POINT_ID]

    fun saveMenuId(id: String?) {
        val editor = provider.cloneDebugPreferences.edit()
        editor.putString(MENU_ID, id)
        editor.commit()
    }
    fun getMenuId(): String = provider.cloneDebugPreferences[MENU_ID]

    /**
     * Returns true only when all four values are non-blank. For example, if the device, company
     * and sell point IDs are saved but the menu ID is blank, the result is false.
     */
    fun isClone(): Boolean = getDeviceId().isNotBlank() && getCompanyId().isNotBlank()
            && getMenuId().isNotBlank() && getSellPointId().isNotBlank()

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("deviceIdProperty")
    val deviceId: String
        get() = getDeviceId()

    /**
     * JvmName is needed because the default getter would compile to getCompanyId and clash with
     * the function of that name.
     */
    @get:JvmName("companyIdProperty")
    val companyId: String
        get() = getCompanyId()

    @get:JvmName("sellPointIdProperty")
    val sellPointId: String
        get() = getSellPointId()
}

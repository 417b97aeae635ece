/*
 * Stores one selected scales device in a dedicated SharedPreferences file and rebuilds it on
 * demand. saveScales writes every field of a DeviceBean together with an enabled flag, or, when
 * given null, only clears that flag. The scales getter returns null unless the flag is set.
 * Otherwise it creates a new DeviceBean from the stored keys and fills in defaults for any missing
 * values. The flag is the only gate, so the two members share that key as their contract.
 */
package ru.altevel.scales.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.altevel.base.data.prefs.SharedPreferencesProvider
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class ScalesPreferencesHelper @Inject constructor(sharedPreferencesProvider: SharedPreferencesProvider) {

    companion object {
        /**
         * This is the flag the getter checks before it reads any other key.
         */
        const val PREF_ENABLED = "enabled"

        const val PREF_TYPE = "type"
        const val PREF_NAME = "name"
        const val PREF_PROTOCOL = "protocol"
        const val PREF_ID = "id"
        const val PREF_DEVICE_ID = "deviceId"
        const val PREF_DEVICE_CODE = "deviceCode"
        const val PREF_INTERFACE = "interface"
        const val PREF_VENDOR_ID = "vendorId"
        const val PREF_PRODUCT_ID = "productId"
        const val PREF_EXTRA_DATA = "extraData"
    }

    private val scalesPreferences: SharedPreferences = sharedPreferencesProvider.scalesSharedPreferences

    fun saveScales(deviceBean: DeviceBean?) {
        timber().i("saveScales - $deviceBean")
        if (deviceBean != null) {
            // commit = true writes to disk synchronously on the calling thread, so a read made
            // right after the save sees the new values.
            scalesPreferences.edit(commit = true) {
                putBoolean(PREF_ENABLED, true)

                putString(PREF_TYPE, deviceBean.type)
                putString(PREF_NAME, deviceBean.name)
                putString(PREF_PROTOCOL, deviceBean.protocol)
                putString(PREF_DEVICE_ID, deviceBean.deviceId)
                putString(PREF_INTERFACE, deviceBean.iface.name)
                // The UUID is stored as text and parsed back with UUID.fromString. The interface
                // is stored by its enum name, and the device code is stored as its int value.
                putString(PREF_ID, deviceBean.id.toString())
                putInt(PREF_DEVICE_CODE, deviceBean.deviceCode.code)
                putInt(PREF_VENDOR_ID, deviceBean.vendorId)
                putInt(PREF_PRODUCT_ID, deviceBean.productId)

                putString(PREF_EXTRA_DATA, deviceBean.extraData)
            }
        } else {
            // Saving null clears only the flag. The other keys stay on disk, but the getter no
            // longer reads them.
            scalesPreferences.edit(commit = true) {
                putBoolean(PREF_ENABLED, false)
            }
        }
    }

    /**
     * Each access builds a fresh DeviceBean, so changes made to the returned object are kept only
     * if it is passed back to saveScales.
     */
    val scales: DeviceBean? get() {
        if (!scalesPreferences.getBoolean(PREF_ENABLED, false)) {
            scalesPreferences.timber().i("getScales - null")
            return null
        }

        val deviceId = scalesPreferences.getString(PREF_ID, null)
        // When no id is stored, each read produces a different random UUID. A malformed stored
        // string makes UUID.fromString throw an IllegalArgumentException.
        val storedId = if (deviceId.isNullOrEmpty()) {
            // no stored id, a random one is used
            UUID.randomUUID()
        } else UUID.fromString(deviceId)
        return DeviceBean().also { terminal ->
            terminal.id = storedId

            terminal.name = scalesPreferences.getString(PREF_NAME, null) ?: ""
            terminal.type = scalesPreferences.getString(PREF_TYPE, null) ?: ""
            terminal.protocol = scalesPreferences.getString(PREF_PROTOCOL, null) ?: ""
            terminal.iface = DeviceInterface.getByName(
                scalesPreferences.getString(
                    PREF_INTERFACE,
                    DeviceInterface.UNDEFINED.name
                )
            )
            terminal.deviceId = scalesPreferences.getString(
                PREF_DEVICE_ID,
                null
            ) ?: ""
            // A stored code that fromCode does not recognise returns null, and the getter then
            // falls back to UNKNOWN.
            terminal.deviceCode = DeviceCode.fromCode(
                scalesPreferences.getInt(PREF_DEVICE_CODE, DeviceCode.UNKNOWN.code)
            ) ?: DeviceCode.UNKNOWN
            // Vendor and product ids read as -1 when they were never stored.
            terminal.vendorId = scalesPreferences.getInt(PREF_VENDOR_ID, -1)
            terminal.productId = scalesPreferences.getInt(PREF_PRODUCT_ID, -1)
            // Status is not persisted, so every rebuilt device is reported as PAIRED.
            terminal.status = DeviceBean.Status.PAIRED

            terminal.putExtraData(scalesPreferences.getString(PREF_EXTRA_DATA, null) ?: "")

            scalesPreferences.timber().i("getTerminal - $terminal")
        }
    }
}

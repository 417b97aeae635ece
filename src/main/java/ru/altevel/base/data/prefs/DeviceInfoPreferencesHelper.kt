/*
 * Keeps the device name, UID, ID, order-number prefix and locked flag in the main preferences
 * through the get and set extension operators. It reads the serial number from a separate printer
 * preferences store. The UUID accessor parses the stored device ID, not the UID. The renamed JVM
 * getters at the end let the properties coexist with the matching functions.
 */
package ru.altevel.base.data.prefs

import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.get
import ru.altevel.base.utils.extensions.set

private const val DEVICE_NAME = "DEVICE_NAME"
private const val DEVICE_UID = "device_uid"
private const val DEVICE_ID = "device_id"
private const val DEVICE_ORDER_NUMBER_PREFIX = "device_order_number_prefix"
private const val DEVICE_LOCKED = "DEVICE_LOCKED"
private const val SERIAL_NUMBER = "SERIAL_NUMBER"

@PerApp
class DeviceInfoPreferencesHelper @Inject constructor(
    private val provider: SharedPreferencesProvider
) {
    fun saveDeviceName(deviceName: String?) {
        provider.mainPreferences[DEVICE_NAME] = deviceName
    }

    fun getDeviceName(): String = provider.mainPreferences[DEVICE_NAME]

    fun saveDeviceUid(deviceUid: String?) {
        provider.mainPreferences[DEVICE_UID] = deviceUid
    }

    fun getDeviceUid(): String = provider.mainPreferences[DEVICE_UID]

    fun saveDeviceId(deviceUid: String?) {
        provider.mainPreferences[DEVICE_ID] = deviceUid
    }

    fun getDeviceId(): String = provider.mainPreferences[DEVICE_ID]

    /**
     * Parses the value saved by saveDeviceId, not the one saved by saveDeviceUid. UUID.fromString
     * throws IllegalArgumentException when that string is not in UUID form, so the deviceUUID
     * property throws in the same case.
     */
    fun getDeviceUUID(): UUID = UUID.fromString(provider.mainPreferences[DEVICE_ID])

    fun saveDeviceOrderNumberPrefix(orderNumberPrefix: String?) {
        provider.mainPreferences[DEVICE_ORDER_NUMBER_PREFIX] = orderNumberPrefix
    }

    fun getDeviceOrderNumberPrefix(): String = provider.mainPreferences[DEVICE_ORDER_NUMBER_PREFIX]

    fun saveDeviceLocked(locked: Boolean) {
        provider.mainPreferences[DEVICE_LOCKED] = locked
    }

    fun isDeviceLocked(): Boolean = provider.mainPreferences[DEVICE_LOCKED]

    /**
     * A missing key yields the empty default, and orEmpty turns a null result into an empty
     * string, so this method never returns null.
     */
    fun getSerialNumber(): String {
        return provider.printerSharedPreferences.getString(SERIAL_NUMBER, "").orEmpty()
    }

    // The same values in the other call form (property or getter) that callers use.
    @get:JvmName("deviceNameProperty")
    val deviceName: String
        get() = getDeviceName()

    @get:JvmName("deviceIdProperty")
    val deviceId: String
        get() = getDeviceId()

    @get:JvmName("deviceUUIDProperty")
    val deviceUUID: java.util.UUID
        get() = getDeviceUUID()

    @get:JvmName("serialNumberProperty")
    val serialNumber: String
        get() = getSerialNumber()
}

/*
 * Lists connection interfaces with readable names. getByName matches either the readable name or
 * the constant name, ignoring case, so "usb", "USB" and "Lan/WiFi" all resolve to a constant.
 */
package ru.zenlalio.hardware.domain.model

/**
 * описывает интерфейс подключения устройства
 *
 */
enum class DeviceInterface(val readableName: String) {
    UNDEFINED("undefined"),
    LAN_WIFI("lan/wifi"),
    NLC("nlc"),
    BLUETOOTH("bluetooth"),
    USB("usb"),
    STANDALONE("standalone"),
    AUDIO_JACK("audio jack 3.5"),
    INTERNAL("internal");

    companion object {
        @JvmStatic
        fun getByName(name: String?): DeviceInterface {
            // A null, empty or unmatched name always gives UNDEFINED and never null.
            if (name.isNullOrEmpty()) return UNDEFINED
            for (iface in values()) {
                if (iface.readableName.equals(name, ignoreCase = true) ||
                        iface.name.equals(name, ignoreCase = true)) {
                    return iface
                }
            }
            return UNDEFINED
        }
    }
}

/*
 * Holds a device's fixed identity and connection data plus a mutable belt width that defaults to
 * 42 unless the secondary constructor supplies one.
 */
package ru.zenlalio.hardware.domain.model

class Device(
        val name: String,
        val deviceType: String,
        val protocol: String,
        val connectionInterface: DeviceInterface,
        val id: DeviceCode
) {

    var beltWidth = 42

    constructor(
            name: String,
            deviceType: String,
            protocol: String,
            connectionInterface: DeviceInterface,
            id: DeviceCode,
            beltWidth: Int
    ): this(
            name = name,
            deviceType = deviceType,
            protocol = protocol,
            connectionInterface = connectionInterface,
            id = id
    ) {
        // This runs after the primary constructor and its initializers, so it overwrites the
        // default of 42.
        this.beltWidth = beltWidth
    }
}

/*
 * Declares what each scale driver exposes: a connection state and the current weight, which may be
 * null. Both getters may throw the declared exceptions.
 */
package ru.altevel.scales.sdk_pos.scales

import java.io.IOException
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Exception.DeviceDataAmountSupportException
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.State.ScaleState

interface Scales {

    @get:Throws(IOException::class, DeviceNotConnectedException::class)
    val state: ScaleState

    @get:Throws(IOException::class, DeviceDataAmountSupportException::class)
    val weight: Scale?

}

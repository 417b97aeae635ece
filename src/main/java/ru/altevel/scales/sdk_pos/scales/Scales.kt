package ru.altevel.scales.sdk_pos.scales

import java.io.IOException
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Exception.DeviceDataAmountSupportException
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.State.ScaleState

/**
 * Contract shared by the scale drivers in this package; both calls go to the serial port and may
 * throw.
 */
interface Scales {

    @Throws(IOException::class, DeviceNotConnectedException::class)
    fun getState(): ScaleState

    @Throws(IOException::class, DeviceDataAmountSupportException::class)
    fun getWeight(): Scale

}

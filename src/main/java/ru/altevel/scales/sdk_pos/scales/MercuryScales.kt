/*
 * A PosScales driver whose state always reports READY; it keeps the weight reading of PosScales
 * unchanged.
 */
package ru.altevel.scales.sdk_pos.scales

import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.scales.sdk_pos.State.ScaleState

class MercuryScales(usbSerialPort: UsbSerialPort) : PosScales(usbSerialPort) {
    override val state: ScaleState
        get() {
            //Заглушка: Весы всегда в состоянии готовности
            return ScaleState.READY
        }
}

/*
 * Adapts a USB scale driven through DeviceConnector to the Scales contract. The connector is
 * initialized with the context at construction. initConnection then selects the type and connects
 * to the USB device found by deviceId. Each read of commonWeightModel polls the connector's state
 * and its latest weight.
 */
package ru.altevel.scales.domain.rostana

import android.content.Context

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.domain.model.CommonWeightModel
import ru.altevel.scales.domain.model.Scales
import ru.altevel.scales.sdk_pos.Format.DataMesure
import ru.altevel.scales.sdk_pos.Physical.DeviceConnector
import ru.altevel.scales.sdk_pos.State.ScaleState
import ru.altevel.scales.sdk_pos.model.ScaleType

class RostanaScales(
    private val usbHelper: UsbHelper,
    private val deviceId: String,
    override val type: ScaleType,
    context: Context
) : Scales {
    val deviceConnector = DeviceConnector()

    init {
        deviceConnector.init(context)
    }

    override fun initConnection() {
        // If no USB device matches deviceId, nothing is selected or connected.
        usbHelper.getUsbDevice(deviceId)?.let {
            deviceConnector.select(type)
            deviceConnector.connect(it)
        }
    }

    override fun close() {
        deviceConnector.close()
    }

    override val commonWeightModel: CommonWeightModel
        get() {
            try {
                when (deviceConnector.state) {
                    // A weight is read only in the READY and DISCONNECTED states; any other state
                    // gives an all-null model.
                    ScaleState.READY, ScaleState.DISCONNECTED -> {
                        deviceConnector.weight?.let {
                            // Gram readings get factors 1 and 0.001, so 250 g gives 0.25 kg; any
                            // other unit is taken as kilograms, with factors 1000 and 1.
                            return if (it.format == DataMesure.GRAM) {
                                CommonWeightModel(it.weight, 1.toBigDecimal(), 0.001.toBigDecimal())
                            } else {
                                CommonWeightModel(it.weight, 1000.toBigDecimal(), 1.toBigDecimal())
                            }
                        }
                    }
                    else -> return CommonWeightModel()
                }
            } catch (e: Exception) {
                // Exceptions are logged and a null weight falls through, so both end in an
                // all-null model.
                timber().e(e)
            }
            return CommonWeightModel()
        }
}

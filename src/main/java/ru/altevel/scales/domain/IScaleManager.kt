/*
 * Contract for connecting to a scale, checking the connection and choosing which device to use.
 * Both listeners passed to connect are optional and default to null.
 */
package ru.altevel.scales.domain

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode

interface IScaleManager {

    fun connect(weightChangeListener: ScaleManager.WeightChangeListener? = null, scalesListChangeListener: ScaleManager.ScalesListChangeListener? = null)

    fun disconnect()

    fun isConnected(): Boolean

    fun scaleName(): String?

    fun selectScalesBean(selectedDeviceCode: DeviceCode, device: DeviceBean)
}

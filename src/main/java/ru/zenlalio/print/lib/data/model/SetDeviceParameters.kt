/*
 * Carries a list of device parameters under the "setDeviceParameters" BaseEntity tag.
 */
package ru.zenlalio.print.lib.data.model

import java.util.ArrayList

data class SetDeviceParameters(
    val deviceParameters: ArrayList<DeviceParameter>
) : BaseEntity("setDeviceParameters")

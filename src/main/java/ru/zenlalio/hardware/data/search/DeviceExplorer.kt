/*
 * Contract for a device search: start it with a receiver, refresh it, and optionally cancel it.
 */
package ru.zenlalio.hardware.data.search

import android.content.Context

interface DeviceExplorer {

    fun searchDevices(receiver: ExploredDevicesReceiver, context: Context)

    fun updateDevices()

    fun cancelSearch() {}
}

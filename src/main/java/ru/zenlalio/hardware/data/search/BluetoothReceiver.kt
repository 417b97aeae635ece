/*
 * Turns ACTION_STATE_CHANGED broadcasts into listener calls: once registered with filter, the
 * receiver reads the new state from the intent and calls the listener given at construction.
 */
package ru.zenlalio.hardware.data.search

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Reports the Bluetooth adapter being switched on or off; the other states are ignored.
 */
class BluetoothReceiver(private val bluetoothListener: BluetoothListener) : BroadcastReceiver() {

    interface BluetoothListener {
        fun onBluetoothOn()

        fun onBluetoothOff()
    }

    /**
     * A new IntentFilter is built every time the property is read.
     */
    val filter: IntentFilter
        get() = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

    override fun onReceive(context: Context, intent: Intent) {
        // A missing EXTRA_STATE reads as ERROR, which matches no branch, so nothing is called.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> bluetoothListener.onBluetoothOn()
            BluetoothAdapter.STATE_OFF -> bluetoothListener.onBluetoothOff()
        }
    }
}

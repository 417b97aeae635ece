/*
 * Forwards USB attach and detach broadcasts to a listener without reading the intent, so the
 * listener must rescan every device itself; getFilter supplies the filter to register with.
 */
package ru.zenlalio.hardware.data.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager

class UsbReceiver(private val usbListener: UsbListener) : BroadcastReceiver() {

    interface UsbListener {
        fun onUsbStateChange()
    }

    fun getFilter(): IntentFilter {
        val result = IntentFilter()
        result.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        result.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        return result
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Every delivered intent triggers the callback, whatever its action.
        usbListener.onUsbStateChange()
    }
}

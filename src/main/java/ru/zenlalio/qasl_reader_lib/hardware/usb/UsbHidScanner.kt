/*
 * Connects a USB HID scanner to the Scanner base. It requests key events and passes each one to a
 * shared CommonHidKeyEventProcessor, which calls back onRead or onError. No port or connection is
 * opened, so activate and release only log.
 */
package ru.zenlalio.qasl_reader_lib.hardware.usb

import android.content.Context
import android.hardware.usb.UsbDevice
import android.view.KeyEvent
import ru.zenlalio.qasl_reader_lib.hardware.CommonHidKeyEventProcessor
import ru.zenlalio.qasl_reader_lib.hardware.Scanner
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.utils.extensions.timber

class UsbHidScanner(context: Context) : Scanner(context) {

    private val keyEventProcessor = CommonHidKeyEventProcessor(this::onRead, this::onError)

    override fun needKeyEvent(): Boolean = true

    /**
     * The processor's return value is passed straight back, so it decides whether the event counts
     * as consumed.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean = keyEventProcessor.onKeyEvent(event)

    override fun getScannerMode() = ScannerMode.USB_HID

    override fun release() {
        timber().i("release")
    }

    override fun activate(device: UsbDevice) {
        timber().i("activate")
    }
}

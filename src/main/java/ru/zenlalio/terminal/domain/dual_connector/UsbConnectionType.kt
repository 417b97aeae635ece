/*
 * Describes a USB connection by its context, name, device ID and UsbHelper, with no behaviour of
 * its own.
 */
package ru.zenlalio.terminal.domain.dual_connector

import android.content.Context
import ru.zenlalio.hardware.domain.helpers.UsbHelper

class UsbConnectionType(
        val context: Context,
        val name: String,
        val usbDeviceId: String,
        val usbHelper: UsbHelper
) : IConnectionType

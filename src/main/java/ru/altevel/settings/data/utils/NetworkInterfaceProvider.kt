/*
 * Returns a fresh list of the device's network interfaces each time it is read, converting the
 * Java enumeration into a List.
 */
package ru.altevel.settings.data.utils

import java.net.NetworkInterface
import java.util.Collections

import javax.inject.Inject

class NetworkInterfaceProvider @Inject constructor() {

    val networkInterfaces: List<NetworkInterface>
        get() {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            return Collections.list(enumeration)
        }

}

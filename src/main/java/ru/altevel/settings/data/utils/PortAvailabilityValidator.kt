/*
 * Checks whether a TCP connection to a host and port succeeds within TIMEOUT milliseconds,
 * reporting any IOException as unavailable.
 */
package ru.altevel.settings.data.utils

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject

class PortAvailabilityValidator @Inject constructor() {

    fun isPortAvailable(address: String, port: Int): Boolean = try {
        // A port outside 0..65535 makes InetSocketAddress throw IllegalArgumentException, which is
        // not caught here.
        Socket().use { socket ->
            val inetSocketAddress = InetSocketAddress(address, port)
            socket.connect(inetSocketAddress, TIMEOUT)
        }
        true
    } catch (e: IOException) {
        false
    }

}

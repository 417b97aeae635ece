/*
 * Tests whether a device's IP address and port accept a TCP connection within the timeout, and
 * returns Success or an Error carrying the failure message. The socket is closed either way.
 */
package ru.zenlalio.hardware.domain.helpers

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.di.PerApp

/**
 * Connect timeout in milliseconds.
 */
private const val TIMEOUT = 3000

@PerApp
class DeviceConnectionHelper @Inject constructor() {

    /**
     * Only socket.close in the finally block can still throw.
     */
    @Throws(IOException::class)
    fun checkConnection(device: DeviceBean): Result {
        val socket = Socket()
        try {
            socket.connect(
                InetSocketAddress(device.ip_address, device.port.toInt()),
                TIMEOUT
            )
            return Result.Success
        } catch (e: Exception) {
            // Catches every exception, including a port string that fails toInt; a null message
            // becomes an empty string.
            return Result.Error(e.message ?: "")
        } finally {
            socket.close()
        }
    }

    sealed class Result {
        object Success : Result()
        data class Error(val message: String) : Result()
    }
}

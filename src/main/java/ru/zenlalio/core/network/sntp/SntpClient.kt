/*
 * Performs one SNTP exchange per requestTime call and keeps the result in three fields.
 * requestTime builds a 48-byte client packet stamped with the wall clock, times the round trip
 * with elapsedRealtime, validates the reply in checkResponse and derives the clock offset from the
 * four time stamps. readTimeStamp and writeTimeStamp convert between NTP's 1900-based fixed-point
 * format and Java milliseconds. The fields change only when every check passes, so after a failure
 * they still hold the previous result, or zero if there is none.
 */
package ru.zenlalio.core.network.sntp

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import ru.altevel.base.utils.extensions.timber

/**
 * Simple NTP client (SNTP, RFC 4330): one request over UDP to the given host (port 123 unless
 * named). After a successful requestTime, ntpTime is the network time at the moment
 * SystemClock.elapsedRealtime() was ntpTimeReference.
 */
class SntpClient {

    /**
     * Network time in milliseconds since the epoch, computed from the last successful response.
     */
    var ntpTime: Long = 0
        private set

    /**
     * SystemClock.elapsedRealtime() at the moment ntpTime was valid.
     */
    var ntpTimeReference: Long = 0
        private set

    /**
     * Round trip of the last successful request, in milliseconds, without the server's own time.
     */
    var roundTripTime: Long = 0
        private set

    /**
     * Asks the host ("name" or "name:port"; port 123 when none is given) for the time. Returns
     * false when it does not answer within timeout milliseconds or answers with an unusable packet.
     */
    fun requestTime(host: String, timeout: Int): Boolean {
        return try {
            // The port comes from the text after the first colon: "host:5000" gives 5000, while
            // "host" or a non-numeric suffix gives 123. The address uses only the text before the
            // colon.
            val port = host.substringAfter(':', "").toIntOrNull() ?: NTP_PORT
            val address = InetAddress.getByName(host.substringBefore(':'))
            // use closes the socket on every path, including a receive timeout, which surfaces as
            // an exception and becomes false below.
            DatagramSocket().use { socket ->
                socket.soTimeout = timeout
                val buffer = ByteArray(NTP_PACKET_SIZE)
                val request = DatagramPacket(buffer, buffer.size, address, port)

                // The first byte packs the mode into bits 0-2 and the version into bits 3-5: 3 or
                // (3 shl 3) is 27. The other header bytes stay zero.
                buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

                // The wall clock stamps the request, while elapsedRealtime measures the interval
                // because clock changes do not move it.
                val requestTime = System.currentTimeMillis()
                val requestTicks = SystemClock.elapsedRealtime()
                // The server copies this transmit stamp into its originate field, which is read
                // back below.
                writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
                socket.send(request)

                // The reply is received into the same buffer and overwrites the request.
                val response = DatagramPacket(buffer, buffer.size)
                socket.receive(response)
                val responseTicks = SystemClock.elapsedRealtime()
                // T4 is derived from T1 plus the elapsed ticks, so a wall clock change during the
                // wait does not skew it.
                val responseTime = requestTime + (responseTicks - requestTicks)

                // The leap indicator is the top two bits of byte 0 and the mode is the low three;
                // the stratum is byte 1 read unsigned.
                val leap = (buffer[0].toInt() shr 6) and 0x3
                val mode = buffer[0].toInt() and 0x7
                val stratum = buffer[1].toInt() and 0xff
                val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
                val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
                val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)

                checkResponse(response.length, leap, mode, stratum, transmitTime)

                // Offset = ((T2 - T1) + (T3 - T4)) / 2, round trip = (T4 - T1) - (T3 - T2).
                roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime)
                // With T1 1000, T2 1600, T3 1610 and 120 ms elapsed, T4 is 1120. The offset is
                // (600 + 490) / 2 = 545, the round trip is 120 - 10 = 110, and ntpTime is 1665,
                // which is T3 plus half the round trip.
                val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2

                ntpTime = responseTime + clockOffset
                ntpTimeReference = responseTicks
            }
            true
        } catch (e: Exception) {
            // Any failure, from name lookup to a rejected packet, is logged and returned as false.
            timber().w("[SntpClient] request to $host failed: $e")
            false
        }
    }

    /**
     * Leap 3 means the server clock is unsynchronized. Only modes 4 (server) and 5 (broadcast)
     * pass. Stratum 0 and values above 15 are rejected, and a zero transmit stamp carries no time.
     */
    private fun checkResponse(length: Int, leap: Int, mode: Int, stratum: Int, transmitTime: Long) {
        if (length < NTP_PACKET_SIZE) {
            throw IllegalStateException("short packet: $length bytes")
        }
        if (leap == NTP_LEAP_NOSYNC) {
            throw IllegalStateException("server not synchronized")
        }
        if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) {
            throw IllegalStateException("untrusted mode: $mode")
        }
        if (stratum < NTP_STRATUM_MIN || stratum > NTP_STRATUM_MAX) {
            throw IllegalStateException("untrusted stratum: $stratum")
        }
        if (transmitTime == 0L) {
            throw IllegalStateException("zero transmit time")
        }
    }

    /**
     * Reads an unsigned 32-bit big-endian number.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) {
            // Kotlin bytes are signed, so and 0xff stops the sign from spreading: byte 0x80 reads
            // as 128, not -128.
            value = (value shl 8) or (buffer[offset + i].toLong() and 0xff)
        }
        return value
    }

    /**
     * Reads an NTP time stamp (seconds since 1900 and a 32-bit fraction) as milliseconds since 1970.
     */
    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // An all-zero stamp stays 0 instead of becoming a negative 1900 date, so checkResponse can
        // reject it as zero.
        if (seconds == 0L && fraction == 0L) {
            return 0L
        }
        // The fraction counts units of 1/2^32 second, so 0x80000000 becomes 500 ms. The product
        // fits in a Long because the fraction is below 2^32.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    /**
     * Writes milliseconds since 1970 as an NTP time stamp.
     */
    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000L + OFFSET_1900_TO_1970
        // Milliseconds are scaled back to 1/2^32 units: 1500 ms gives one second plus a fraction
        // of 0x80000000.
        val fraction = (time % 1000L) * 0x100000000L / 1000L
        for (i in 0 until 4) {
            // Writes big-endian; toByte keeps the low eight bits of each shifted value.
            buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    private companion object {
        const val NTP_PORT = 123
        const val NTP_PACKET_SIZE = 48
        const val NTP_VERSION = 3
        const val NTP_MODE_CLIENT = 3
        const val NTP_MODE_SERVER = 4
        const val NTP_MODE_BROADCAST = 5
        const val NTP_LEAP_NOSYNC = 3
        const val NTP_STRATUM_MIN = 1
        const val NTP_STRATUM_MAX = 15

        /**
         * Byte offsets of the 8-byte originate, receive and transmit stamps in the 48-byte header.
         */
        const val ORIGINATE_TIME_OFFSET = 24
        const val RECEIVE_TIME_OFFSET = 32
        const val TRANSMIT_TIME_OFFSET = 40

        /**
         * Seconds from 1900-01-01 (NTP era 0) to 1970-01-01.
         */
        const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}

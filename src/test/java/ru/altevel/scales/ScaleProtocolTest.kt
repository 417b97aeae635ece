/*
 * Feeds the scale drivers byte sequences through a serial port that replays prepared chunks, and
 * checks the requests they write and the weight, unit and stability they read back. Port hands out
 * one chunk per read and records every write. That lets a test choose how a frame is split and
 * assert the exact bytes sent. Each driver is built on a fresh Port, and a frame the driver
 * rejects leaves the weight null.
 */
package ru.altevel.scales

import android.hardware.usb.UsbDeviceConnection
import java.math.BigDecimal
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.scales.sdk_pos.Format.DataMesure
import ru.altevel.scales.sdk_pos.State.ScaleState
import ru.altevel.scales.sdk_pos.scales.MassaKScale
import ru.altevel.scales.sdk_pos.scales.PosScales
import ru.altevel.scales.sdk_pos.scales.ShtrihSlimScales
import ru.zenlalio.hardware.usbserial.UsbSerialPort

/**
 * The scale drivers' protocols: the requests they write and how they read the scales' answers,
 * on byte sequences as they come over the serial link (split across reads, with noise before the
 * frame).
 */
@RunWith(HostTestRunner::class)
class ScaleProtocolTest {

    /** The serial port as the driver sees it: what it wrote, and the chunks the scales send back. */
    private class Port(vararg chunks: ByteArray) : UsbSerialPort {
        /**
         * Holds every buffer the driver wrote, in order; tests check the request bytes here.
         */
        val written = mutableListOf<ByteArray>()
        /**
         * Chunks are served one per read call, so a frame given as two chunks takes the driver two
         * reads.
         */
        private val reads = ArrayDeque(chunks.toList())

        override fun open(connection: UsbDeviceConnection) {}
        override fun close() {}
        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {}
        /**
         * Reports every byte as written.
         */
        override fun write(src: ByteArray, timeoutMillis: Int): Int = src.size.also { written += src }
        override fun read(dest: ByteArray, timeoutMillis: Int): Int {
            // Once the chunks run out, each read returns 0 bytes instead of blocking, so a driver
            // waiting for more of a frame gets nothing further.
            val chunk = reads.removeFirstOrNull() ?: return 0
            // copyInto throws if the chunk is longer than the driver's buffer, so each chunk must
            // fit the size the driver reads with.
            chunk.copyInto(dest)
            return chunk.size
        }
    }

    /**
     * Strings go in as ASCII. Each Int keeps only its low eight bits through toByte, so 0xF8 is
     * stored as a negative Byte with the same bits. Any other type throws.
     */
    private fun bytes(vararg parts: Any): ByteArray = parts.flatMap {
        when (it) {
            is String -> it.toByteArray(Charsets.US_ASCII).toList()
            is Int -> listOf(it.toByte())
            else -> throw IllegalArgumentException()
        }
    }.toByteArray()

    @Test
    fun `POS protocol scales answer ENQ with ACK and report signed weights in kg or g`() {
        val status = Port(bytes(0x06))
        // Reading state writes a single one-byte request and nothing more, and the one-byte answer
        // gives READY.
        assertEquals(ScaleState.READY, PosScales(status).state)
        assertArrayEquals(byteArrayOf(0x05), status.written.single())

        // a frame split over two reads, after a stray byte
        val port = Port(bytes(0x06, 0x01, 0x02, "S "), bytes(" 1.250", "kg", 0x00, 0x03, 0x04))
        val weight = PosScales(port).weight!!
        // Reading the weight writes its own one-byte request, different from the state request.
        assertArrayEquals(byteArrayOf(0x11), port.written.single())
        // This uses equals, not compareTo, so the weight must keep the frame's three decimals.
        assertEquals(BigDecimal("1.250"), weight.weight)
        assertEquals(DataMesure.KILOGRAM, weight.format)
        assertTrue(weight.isStable)

        // A minus sign and a gram unit give a negative weight in grams. This frame is read as
        // unstable, where the earlier one was stable.
        val negative = PosScales(Port(bytes(0x01, 0x02, "U-   250g ", 0x00, 0x03, 0x04))).weight!!
        assertEquals(BigDecimal("-250"), negative.weight)
        assertEquals(DataMesure.GRAM, negative.format)
        assertFalse(negative.isStable)

        // A unit other than kg or g yields no weight. So does a frame one byte short, since the
        // Port then has nothing more to give.
        assertNull(PosScales(Port(bytes(0x01, 0x02, "S  1.250lb", 0x00, 0x03, 0x04))).weight)
        assertNull(PosScales(Port(bytes(0x01, 0x02, "S  1.250kg", 0x00, 0x03))).weight)
    }

    @Test
    fun `Massa-K scales are asked with their command and report the raw count with its unit`() {
        val port = Port(bytes(0xF8, 0x55, 0xCE, 0x09, 0x00, 0x24, 0x10, 0x27, 0x00, 0x00, 0x01, 0x01, 0x00, 0x00, 0x3A, 0x7C))
        val weight = MassaKScale(port).weight!!
        // Exactly one request is written for one weight reading.
        assertArrayEquals(bytes(0xF8, 0x55, 0xCE, 0x01, 0x00, 0x23, 0x23, 0x00), port.written.single())
        // equals here requires a whole count with scale 0.
        assertEquals(BigDecimal(10000), weight.weight)
        assertEquals(DataMesure.GRAM, weight.format)
        assertTrue(weight.isStable)

        // a frame with another header, or too short, is never taken
        assertNull(MassaKScale(Port(bytes(0xF8, 0x55, 0xCF, 0x09, 0x00, 0x24, 0x10, 0x27, 0x00, 0x00, 0x01, 0x01, 0x00, 0x00, 0x3A))).weight)
        assertNull(MassaKScale(Port(bytes(0xF8, 0x55, 0xCE, 0x09, 0x00, 0x24, 0x10, 0x27))).weight)
    }

    @Test
    fun `Shtrih scales report a count divided by the scale's range and step, and the status after the header`() {
        val port = Port(bytes(0x06), bytes(0x02, 0x0B, 0x06, 0x00, 0x00, 0x00, 0x10, 0x27, 0x98, 0x3A, 0x28, 0x00))
        val scales = ShtrihSlimScales(port)
        assertEquals(ScaleState.READY, scales.state)
        val weight = scales.weight!!
        // Reading state first put its request at index 0, so the weight request is the second
        // write.
        assertArrayEquals(bytes(0x02, 0x05, 0x3A, 0x30, 0x30, 0x33, 0x30, 0x3C), port.written[1])
        // compareTo keeps the test independent of the scale the driver gives this weight.
        assertEquals(0, BigDecimal("10").compareTo(weight.weight))
        assertEquals(DataMesure.KILOGRAM, weight.format)
        assertTrue(weight.isStable)
        // status 0 after the header: the weight has not settled
        assertFalse(ShtrihSlimScales(Port(bytes(0x02, 0x0B, 0x00, 0x00, 0x00, 0x00, 0x10, 0x27, 0x98, 0x3A, 0x28, 0x00))).weight!!.isStable)

        // range 30.000 with step 0.1: the count is in tenths of a gram
        val fine = ShtrihSlimScales(Port(bytes(0x02, 0x0B, 0x06, 0x00, 0x00, 0x00, 0x10, 0x27, 0x30, 0x75, 0x64, 0x00))).weight!!
        assertEquals(0, BigDecimal("1").compareTo(fine.weight))
    }
}

package com.dorrania.ingenicopos

import com.dorrania.usbpos.SocketsManager
import java.math.BigDecimal
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.HostTestRunner

/**
 * The Ingenico terminal's TLV coding: the request the driver builds and the result record it
 * reads, on byte sequences as they pass on the USB link.
 */
@RunWith(HostTestRunner::class)
class IngenicoTlvTest {

    private fun bytes(hex: String) = hex.split(" ").filter { it.isNotEmpty() }.map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun `a payment request carries the operation, the amount in BCD kopecks and the rouble code`() {
        assertArrayEquals(
            bytes("01 01 01  9F 02 06 00 00 00 01 23 45  5F 2A 02 06 43"),
            IngenicoDriver.buildRequest(TransactionType.PAYMENT, BigDecimal("123.45"), null, null)
        )
        assertArrayEquals(
            bytes("01 01 02  9F 02 06 00 00 00 00 10 00  5F 2A 02 06 43  1F 03 03 34 32 31  89 02 37 37"),
            IngenicoDriver.buildRequest(TransactionType.REFUND, BigDecimal("10"), "421", 77)
        )
        assertArrayEquals(bytes("01 01 05"), IngenicoDriver.buildRequest(TransactionType.CLOSE_DAY, null, null, null))
    }

    @Test
    fun `a result record gives the RRN, masked card, terminal, time and amount`() {
        val record = bytes(
            "00 " + // filler
                "1F 03 0C 30 30 30 30 30 30 30 30 30 30 34 32 " + // RRN 000000000042
                "89 06 36 35 34 33 32 31 " + // auth code 654321
                "5A 08 22 00 70 DD DD DD 12 34 " + // card, masked digits as D
                "9F 1C 08 30 30 32 33 33 30 30 31 " + // terminal id 00233001
                "1F 1D 07 20 26 12 14 23 05 09 " + // 2026-12-14 23:05:09
                "DF 7F 81 02 AA BB " + // unknown tag with a long-form length: skipped
                "9F 02 06 00 00 00 01 23 45" // amount 123.45
        )

        val struct = TlvParser().read(record)!!

        assertEquals("000000000042", struct.rrn)
        assertEquals("654321", struct.authCode)
        assertEquals("220070######1234", struct.card)
        assertEquals("00233001", struct.tid)
        assertEquals(SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse("20261214230509"), struct.datetime)
        assertEquals(BigDecimal("123.45"), struct.amount)
    }

    @Test
    fun `a message for the terminal's display ends without error when the driver returns`() {
        // no terminal on USB: the driver gives up at once
        RxIngenicoPos.getRxIngenicoPos(RuntimeEnvironment.getApplication()).directMessage("Спасибо").test()
            .assertNoErrors().assertComplete()
    }

    @Test
    fun `the bank host link reports a connection or a send that fails`() {
        val sockets = SocketsManager()
        // a port on this machine that nothing listens on: the connection is refused
        val port = ServerSocket(0).use { it.localPort }
        val handle = sockets.createSocket()
        assertThrows(IllegalStateException::class.java) { sockets.connectSocket(handle, "127.0.0.1", port) }
        // nor does a message for the host go out on it
        assertThrows(IllegalStateException::class.java) { sockets.writeToSocket(handle, byteArrayOf(0x01)) }
    }

    @Test
    fun `a record cut short is refused whole`() {
        assertNull(TlvParser().read(bytes("1F 03 0C 30 30 30")))
        assertNull(TlvParser().read(bytes("89")))
    }
}

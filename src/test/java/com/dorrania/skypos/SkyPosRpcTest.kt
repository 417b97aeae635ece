/*
 * Plays the terminal's side of the JSON-RPC link by hand. The driver's operation runs and blocks
 * on its own thread, while the test reads each line the driver writes and feeds back the
 * terminal's lines. Link plays the USB connection, queuing outgoing lines and incoming chunks.
 * Each test stops the driver in finally so its reading ends with the test.
 */
package com.dorrania.skypos

import com.dorrania.skypos.connection.Connection
import com.dorrania.skypos.connection.ConnectionStateListener
import com.google.gson.JsonParser
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.HostTestRunner

/**
 * The SkyPos terminal's JSON-RPC on its link: the requests the driver writes, the terminal's own
 * calls it answers while an operation runs, and the result it reads, on lines as they pass.
 */
@RunWith(HostTestRunner::class)
class SkyPosRpcTest {

    /** The USB link as the driver sees it: lines written by the driver, lines the terminal sends. */
    private class Link : Connection {
        val written = LinkedBlockingQueue<String>()
        val toDriver = LinkedBlockingQueue<ByteArray>()
        private var listener: ConnectionStateListener? = null

        override fun setStateListener(listener: ConnectionStateListener?) {
            this.listener = listener
        }

        override fun open() {
            listener?.onConnected()
        }

        override fun close() {
            listener?.onDisconnected()
        }

        /**
         * An empty queue throws IOException after 200 ms instead of blocking, so a driver read
         * never waits on the test indefinitely.
         */
        override fun readBytes(): ByteArray =
            toDriver.poll(200, TimeUnit.MILLISECONDS) ?: throw IOException("nothing in time")

        override fun writeBytes(bytes: ByteArray) {
            // One write may hold several newline-ended messages. Each non-blank line is queued on
            // its own, so nextWritten returns whole JSON objects.
            String(bytes, Charsets.UTF_8).split('\n').filter { it.isNotBlank() }.forEach { written.add(it) }
        }

        fun terminalSays(line: String) = toDriver.add((line + "\n").toByteArray(Charsets.UTF_8))
        /**
         * Waits up to 10 seconds; if nothing was written, poll gives null and the !! fails the
         * test.
         */
        fun nextWritten() = JsonParser.parseString(written.poll(10, TimeUnit.SECONDS)!!).asJsonObject
    }

    @Test
    fun `a payment is asked in kopecks, the terminal's calls are answered and its result is read`() {
        val link = Link()
        val pos = SkyPosDriver.getSkyPos(RuntimeEnvironment.getApplication())
        pos.setConnection(link)
        pos.start()
        try {
            var result: Transaction? = null
            // pay blocks until the terminal's result arrives, so it runs on its own thread while
            // this one answers as the terminal.
            val operation = Thread { result = pos.pay(BigDecimal("100.00")) }.apply { start() }

            val request = link.nextWritten()
            assertEquals("Transaction", request["method"].asString)
            assertEquals("Payment", request["params"].asJsonObject["Operation"].asString)
            // 100.00 roubles is sent as 10000 kopecks, as a string.
            assertEquals("10000", request["params"].asJsonObject["Amount"].asString)
            val id = request["id"].asString

            // Status has no id, so it is a notification needing no reply. Beep has id 77, so it is
            // a call the driver answers, here with an error.
            link.terminalSays("""{"jsonrpc":"2.0","method":"Status","params":{"Status":"Приложите карту"}}""")
            link.terminalSays("""{"jsonrpc":"2.0","method":"Beep","id":"77"}""")
            val refused = link.nextWritten()
            assertEquals("77", refused["id"].asString)
            assertTrue(refused.has("error"))
            // The result is a JSON string holding a second, escaped JSON object. Its id is the
            // request's, which ties the answer to the pending operation.
            link.terminalSays(
                """{"jsonrpc":"2.0","id":"$id","result":"{\"Code\":\"0\",\"Host RC\":\"00\",\"RRN\":\"000000000042\",""" +
                    """\"AuthCode\":\"654321\",\"Amount\":\"10000\",\"Date\":\"261214\",\"Time\":\"230509\",\"Text\":\"ОДОБРЕНО\"}"}"""
            )
            // The wait is bounded: if the thread is still running, result stays null and the !!
            // below fails.
            operation.join(10_000)

            val paid = result!!
            assertTrue(paid.isFinished)
            assertEquals("00", paid.rc)
            assertEquals("000000000042", paid.rrn)
            assertEquals(BigDecimal("100.00"), paid.amount)
            assertEquals("ОДОБРЕНО", paid.slip)
            // Date 261214 and Time 230509 combine into 2026-12-14 23:05:09.
            assertEquals(SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).parse("20261214230509"), paid.datetime)
            // the Status notification got no answer: nothing else was written
            assertNull(link.written.poll())
        } finally {
            pos.stop()
        }
    }

    @Test
    fun `an operation the terminal did not complete is not finished`() {
        val link = Link()
        val pos = SkyPosDriver.getSkyPos(RuntimeEnvironment.getApplication())
        pos.setConnection(link)
        pos.start()
        try {
            var result: Transaction? = null
            val operation = Thread { result = pos.reversalLast() }.apply { start() }
            val request = link.nextWritten()
            assertEquals("CancelLast", request["params"].asJsonObject["Operation"].asString)
            // A cancel of the last operation is sent without an amount.
            assertFalse(request["params"].asJsonObject.has("Amount"))
            link.terminalSays("""{"jsonrpc":"2.0","id":"${request["id"].asString}","result":"{\"Code\":\"1\",\"Text\":\"Операция прервана\"}"}""")
            operation.join(10_000)
            // Code 1 leaves the transaction unfinished, and its Text becomes the message.
            assertFalse(result!!.isFinished)
            assertEquals("Операция прервана", result!!.message)
        } finally {
            pos.stop()
        }
    }
}

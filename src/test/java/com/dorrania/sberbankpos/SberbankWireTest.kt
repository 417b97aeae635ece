/*
 * Tests the conversion between messages and wire frames in both directions with Message and Frame,
 * and the fixed-offset reading of a payment answer with MessageParamFactory. One wire fixture
 * serves both as the expected output of encoding and as the input of decoding. The local
 * assertThrows accepts only IllegalArgumentException.
 */
package com.dorrania.sberbankpos

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner

/**
 * The Sberbank terminal's wire: frames (STX, Base64, ETX; frame number, last flag, length, body,
 * CRC-16/CCITT) and the messages they carry, on byte sequences as they pass on the USB link.
 */
@RunWith(HostTestRunner::class)
class SberbankWireTest {

    /** GETREADY number 5 from the cash register, as it goes out on the wire. */
    private val getReadyOnWire = byteArrayOf(0x02) + "gAdQAAAFAACAgqc=".toByteArray(Charsets.US_ASCII) + byteArrayOf(0x03)

    @Test
    fun `a short message goes out as one last frame with its number flagged and its CRC`() {
        // The message has code 0x50 and number 5, and its only frame must match the fixture byte
        // for byte.
        val frames = Message.convertToFrames(Message.getInstance(0x50, 5))

        assertEquals(1, frames.size)
        assertArrayEquals(getReadyOnWire, frames[0].toBytes())
        // Checks the CRC routine on nine ASCII digits, apart from any framing.
        assertEquals(0x29B1, Frame.calculateCRC16("123456789".toByteArray(Charsets.US_ASCII)))
    }

    @Test
    fun `a frame from the wire is read back, and a damaged one is told apart`() {
        val frame = Frame.createFrameFromBytes(getReadyOnWire)
        assertTrue(frame.checkCRC16())
        assertTrue(frame.isLast)
        // The frame's number counts frames within a message, so it is 0 here, while the message's
        // own number 5 is read from the body.
        assertEquals(0, frame.number)

        val message = Message.createMessageFromFrames(listOf(frame))
        assertEquals(0x50, message.code)
        assertEquals(5, message.number)

        // the same frame with its CRC's low byte changed (0x82 -> 0x83)
        val damaged = byteArrayOf(0x02) + "gAdQAAAFAACAg6c=".toByteArray(Charsets.US_ASCII) + byteArrayOf(0x03)
        // A wrong CRC does not stop parsing. Only checkCRC16 reports it.
        assertFalse(Frame.createFrameFromBytes(damaged).checkCRC16())
        // no ETX: not a frame at all
        assertThrows { Frame.createFrameFromBytes(getReadyOnWire.copyOf(getReadyOnWire.size - 1)) }
    }

    @Test
    fun `a long message is cut into numbered frames of 180 bytes and joined back`() {
        // The body's values cycle through 0 to 250, so a dropped, reordered or shifted frame would
        // change the joined body.
        val body = ByteArray(400) { (it % 251).toByte() }
        val message = Message.getInstance(0x6D, 1_000_001).apply { setBody(body) }

        val frames = Message.convertToFrames(message)

        // The three lengths add up to 407, seven more than the 400-byte body, so the frames carry
        // seven bytes besides the body.
        assertEquals(listOf(180, 180, 47), frames.map { it.bodyLength })
        assertEquals(listOf(0, 1, 2), frames.map { it.number })
        assertEquals(listOf(false, false, true), frames.map { it.isLast })
        // Each frame goes through its wire form and back before joining, so encoding and decoding
        // are tested together.
        val back = Message.createMessageFromFrames(frames.map { Frame.createFrameFromBytes(it.toBytes()) })
        assertEquals(0x6D, back.code)
        assertEquals(1_000_001, back.number)
        assertArrayEquals(body, back.body)
    }

    @Test
    fun `the terminal's answer to a payment is read from its fixed fields`() {
        val cp866 = Charset.forName("cp866")
        // The buffer starts all zero. cardNumber is never written and must come back null.
        val answer = ByteArray(350)
        // Values are written little-endian, and the assertions expect them to read back unchanged.
        val b = ByteBuffer.wrap(answer).order(ByteOrder.LITTLE_ENDIAN)
        b.putShort(0, 0)
        "123456".toByteArray().copyInto(answer, 2)
        "000000000042".toByteArray().copyInto(answer, 9)
        "ОДОБРЕНО".toByteArray(cp866).copyInto(answer, 53)
        "00912345".toByteArray().copyInto(answer, 94)
        b.putInt(188, 77)
        answer[192] = 1
        b.putInt(193, 12345)
        b.putInt(197, 12345)
        b.putInt(203, 0x10)

        // The assertions tie the offsets to fields: 192 to transactionType, 193 to fullAmount and
        // 203 to flags.
        val params = MessageParamFactory.createOutputTransParamsFromBytes(answer)

        assertEquals(0, params.result)
        assertEquals("123456", params.authCode)
        assertEquals("000000000042", params.rnn)
        assertEquals("ОДОБРЕНО", params.message)
        assertEquals("00912345", params.terminalNumber)
        assertEquals(1, params.transactionType)
        assertEquals(12345L, params.fullAmount)
        assertEquals(0x10L, params.flags)
        assertNull(params.cardNumber)

        // a declined answer: result 4134 in the first two bytes
        b.putShort(0, 4134.toShort())
        // Only the first two bytes change, so result is the only field this check depends on.
        assertEquals(4134, MessageParamFactory.createOutputTransParamsFromBytes(answer).result)
    }

    /**
     * Any exception type other than IllegalArgumentException propagates and fails the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}

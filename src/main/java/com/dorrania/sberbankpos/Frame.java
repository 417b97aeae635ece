/*
 * Packs message bodies into numbered, checksummed, Base64-wrapped frames and unpacks received
 * ones. constructFrame masks the number and computes the CRC over the bytes that header() lays
 * out, so an outgoing frame always carries a matching checksum. createFrameFromBytes instead keeps
 * the CRC it read, and checkCRC16 recomputes it over the same header() layout to compare. toBytes
 * rebuilds the content from that layout and appends the stored CRC, so a parsed frame serialises
 * back to the content it was read from. The body array passed in or parsed out is stored as is and
 * returned by getBody.
 */
package com.dorrania.sberbankpos;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * One frame of a message on the wire: STX (0x02), the frame content in Base64 text, ETX (0x03).
 * The content is a header byte (frame number in the low 7 bits, 0x80 set on the last frame of a
 * message), the body length byte, the body of at most 180 bytes, and CRC-16/CCITT (polynomial
 * 0x1021, initial value 0xFFFF) of the header, length and body, low byte first.
 */
class Frame {
    /**
     * Kept at 180 so the length byte always fits an unsigned byte (0 to 255); constructFrame
     * throws for longer bodies, so larger messages need several frames.
     */
    static final int MAX_BODY_LENGTH = 180;

    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;
    private static final int LAST_FLAG = 0x80;
    private static final int NUMBER_MASK = 0x7F;
    private static final Charset charsetASCII = Charset.forName("ASCII");

    private final int number;
    private final boolean last;
    private final byte[] body;
    private final int crc;

    private Frame(int number, boolean last, byte[] body, int crc) {
        this.number = number;
        this.last = last;
        this.body = body;
        this.crc = crc;
    }

    /**
     * Builds an outgoing frame; the number is kept modulo 128.
     */
    static Frame constructFrame(int number, byte[] body, boolean last) {
        // Checked before anything is built, so no frame with a length that cannot be written ever
        // exists.
        if (body.length > MAX_BODY_LENGTH) {
            throw new IllegalArgumentException("Frame body too long: " + body.length);
        }
        // Frame 130 becomes 2 (130 & 0x7F), so numbering wraps after 127 and can never set the
        // last-frame flag bit.
        int frameNumber = number & NUMBER_MASK;
        return new Frame(frameNumber, last, body, calculateCRC16(header(frameNumber, last, body)));
    }

    /**
     * Parses a received frame from STX to ETX. Throws IllegalArgumentException when the bytes are
     * not a frame (no STX/ETX, bad Base64, wrong length); a damaged CRC is left to checkCRC16.
     */
    static Frame createFrameFromBytes(byte[] bytes) {
        // Both delimiters are checked before decoding, so only the bytes between them reach
        // Base64.
        if (bytes.length < 2 || bytes[0] != STX || bytes[bytes.length - 1] != ETX) {
            throw new IllegalArgumentException("No STX/ETX");
        }
        byte[] content = Base64.decode(Arrays.copyOfRange(bytes, 1, bytes.length - 1), Base64.NO_WRAP);
        // Four bytes is the smallest content: header, length and two CRC bytes around an empty
        // body.
        if (content.length < 4) {
            throw new IllegalArgumentException("Frame too short");
        }
        int bodyLength = content[1] & 0xFF;
        // Example: a 5-byte body gives 9 content bytes; any other count means the declared length
        // is wrong.
        if (bodyLength != content.length - 4) {
            throw new IllegalArgumentException("Frame length mismatch");
        }
        int header = content[0] & 0xFF;
        byte[] body = Arrays.copyOfRange(content, 2, 2 + bodyLength);
        // Low byte first: bytes 0x34 then 0x12 give CRC 0x1234.
        int crc = (content[content.length - 2] & 0xFF) | (content[content.length - 1] & 0xFF) << 8;
        return new Frame(header & NUMBER_MASK, (header & LAST_FLAG) != 0, body, crc);
    }

    /**
     * The frame on the wire: STX, Base64 content, ETX.
     */
    byte[] toBytes() {
        byte[] header = header(number, last, body);
        // copyOf pads with two zero bytes that the CRC bytes then fill.
        byte[] content = Arrays.copyOf(header, header.length + 2);
        content[header.length] = (byte) (crc & 0xFF);
        content[header.length + 1] = (byte) ((crc >> 8) & 0xFF);
        // NO_WRAP keeps the Base64 text on one line; a 9-byte content encodes to 12 characters,
        // giving 14 bytes with STX and ETX.
        byte[] text = Base64.encodeToString(content, Base64.NO_WRAP).getBytes(charsetASCII);
        byte[] result = new byte[text.length + 2];
        result[0] = STX;
        System.arraycopy(text, 0, result, 1, text.length);
        result[result.length - 1] = ETX;
        return result;
    }

    /**
     * True when the CRC carried by the frame matches its header, length and body.
     */
    boolean checkCRC16() {
        return crc == calculateCRC16(header(number, last, body));
    }

    int getNumber() {
        return number;
    }

    boolean isLast() {
        return last;
    }

    byte[] getBody() {
        return body;
    }

    int getBodyLength() {
        return body.length;
    }

    private static byte[] header(int number, boolean last, byte[] body) {
        byte[] result = new byte[body.length + 2];
        result[0] = (byte) (number | (last ? LAST_FLAG : 0));
        // Casting 180 gives the signed byte -76; readers mask with 0xFF to get 180 back.
        result[1] = (byte) body.length;
        System.arraycopy(body, 0, result, 2, body.length);
        return result;
    }

    /**
     * MSB-first CRC-16 with polynomial 0x1021 and start 0xFFFF; for the ASCII digits 123456789 it
     * yields 0x29B1.
     */
    static int calculateCRC16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
            // Masking after each byte keeps the value within 16 bits, so the 0x8000 test sees the
            // real top bit.
            crc &= 0xFFFF;
        }
        return crc;
    }

    @Override
    public String toString() {
        return "FRAME Number: " + number + " Last: " + last + " Body: " + HexUtils.byteArrayToHex(body, " ");
    }
}

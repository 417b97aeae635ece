/*
 * Stand-in for part of the INPAS DualConnector library (ru.inpas.connector.lib, not served by any
 * registry): the SA packet that carries a request or a response between the cash register and
 * the terminal (see PosExchange for the layout).
 */
package ru.inpas.connector.lib;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class SaPacket {

    static final class FormatException extends IOException {
        FormatException(String message) {
            super(message);
        }
    }

    static final class CrcException extends IOException {
        CrcException() {
            super("CRC mismatch");
        }
    }

    private static final Charset CP1251 = Charset.forName("windows-1251");
    private static final int STX = 0x02;

    private SaPacket() {
    }

    public static byte[] encode(SAParam param) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (SAParam.ID id : SAParam.ID.values()) {
            String value = param.getString(id);
            if (value == null) continue;
            byte[] bytes = value.getBytes(CP1251);
            body.write(id.value & 0xff);
            body.write((id.value >> 8) & 0xff);
            body.write(bytes.length & 0xff);
            body.write((bytes.length >> 8) & 0xff);
            body.write(bytes, 0, bytes.length);
        }
        byte[] b = body.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(STX);
        out.write(b.length & 0xff);
        out.write((b.length >> 8) & 0xff);
        out.write(b, 0, b.length);
        int crc = crc(b);
        out.write(crc & 0xff);
        out.write((crc >> 8) & 0xff);
        return out.toByteArray();
    }

    public static SAParam decode(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        int first = in.read();
        if (first < 0) throw new IOException("no answer");
        if (first != STX) throw new FormatException("no STX");
        int length = in.readUnsignedByte() | in.readUnsignedByte() << 8;
        byte[] body = new byte[length];
        in.readFully(body);
        int crc = in.readUnsignedByte() | in.readUnsignedByte() << 8;
        if (crc != crc(body)) throw new CrcException();
        SAParam param = new SAParam();
        int i = 0;
        while (i + 4 <= body.length) {
            int id = (body[i] & 0xff) | (body[i + 1] & 0xff) << 8;
            int size = (body[i + 2] & 0xff) | (body[i + 3] & 0xff) << 8;
            i += 4;
            if (i + size > body.length) throw new FormatException("field " + id + " too long");
            String value = new String(body, i, size, CP1251);
            i += size;
            for (SAParam.ID known : SAParam.ID.values()) {
                if (known.value == id) param.putString(known, value);
            }
        }
        return param;
    }

    public static int crc(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}

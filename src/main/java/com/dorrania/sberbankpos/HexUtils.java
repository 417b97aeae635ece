/*
 * Converts between bytes and uppercase hexadecimal text. It also reads and writes the
 * little-endian 2-byte lengths and unsigned 32-bit numbers used in message headers.
 */
package com.dorrania.sberbankpos;

import java.nio.ByteBuffer;

public class HexUtils {
	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	static byte[] hexStringToByteArray(String s) {
		// The input must have even length, because an odd length makes charAt(i+1) throw on the
		// last digit. For example, "1F" gives 0x1F.
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i+=2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i+1), 16));
		}
		return data;
	}

	static byte[] hexSpacedStringToByteArray(String s) {
		s = s.replace(" ", "");
		return hexStringToByteArray(s);
	}

	static String byteArrayToHex(byte[] bytes) {
		return byteArrayToHex(bytes, "");
	}

	static String byteToHex(byte b) {
		byte[] txt = new byte[2];
		// Masking with 0xFF removes sign extension, so byte -1 becomes 255 and indexes "F","F"
		// instead of a negative index.
		int v = b & 0xFF;
		txt[0] = (byte) hexArray[v >>> 4];
		txt[1] = (byte) hexArray[v & 0x0F];
		return new String(txt);
	}

	static public String byteArrayToHex(byte[] bytes, String delimiter) {
		if (bytes == null) {
			return null;
		} else {
			byte[] hexChars = new byte[bytes.length * 2];
			for (int j = 0; j < bytes.length; j++) {
				int v = bytes[j] & 0xFF;
				hexChars[j * 2] = (byte) hexArray[v >>> 4];
				hexChars[j * 2 + 1] = (byte) hexArray[v & 0x0F];
			}
			// The lookahead adds the delimiter after every pair except the last, so {0x01,0xAB}
			// with ":" gives "01:AB".
			return new String(hexChars).replaceAll("..(?=.)", "$0" + delimiter);
		}
	}

	static long getUnsignedInt(ByteBuffer bb) {
		// Widening to long and masking keeps the 32 bits unsigned, so 0xFFFFFFFF reads as
		// 4294967295 instead of -1.
		return ((long) bb.getInt()) & 0xffffffffL;
	}

	static int getLen2ByteLittleEndian(byte[] expectedMessageLen) {
		// Byte 0 is the low byte and byte 1 the high byte, so {0x2C, 0x01} gives 0x012C = 300.
		return (expectedMessageLen[1] & 0xFF) << 8 | (expectedMessageLen[0] & 0xFF);
	}

	static byte[] get2ByteLenLittleEndian(int len) {
		byte[] ret = new byte[2];
		// Only the low 16 bits survive. For example, 300 gives {0x2C, 0x01}, the inverse of
		// getLen2ByteLittleEndian.
		ret[1] = (byte) ((len >> 8) & 0xFF);
		ret[0] = (byte) (len & 0xFF);
		return ret;
	}

}

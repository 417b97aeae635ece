/*
 * Static byte helpers: bit, nibble and byte extraction, conversion between byte arrays and
 * uppercase hex text, boxing, and decoding byte ranges to text with cp1251 as the default charset.
 * cutByMarker works through encodeHexString and decodeHex, so marker matching is a text search
 * over hex pairs.
 */
package ru.zenlalio.print.lib.service.utils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import ru.zenlalio.print.lib.exceptions.ResponseMaskException;

public class BinaryUtils {

    private static final String DEFAULT_CHARSET = "cp1251";
    private static byte emptyByte = 0x00;

    public static int getBit(byte b, int position)  {
        return (b >> position) & 1;
    }

    /**
     * y counts bytes from the low end, so getByte(0x12345678, 1) shifts by 8 and masks to 0x56.
     */
    public static int getByte(int x, int y) {
        return (x >> (y * 8)) & 0x000000FF;
    }

    /**
     * The 0x0F mask drops sign extension, so (byte) 0xA5 gives 0xA rather than a negative value.
     */
    public static int getHighNibble(byte b) {
        return (b >> 4) & 0x0F;
    }

    public static int getLowNibble(byte b) {
        return b & 0x0F;
    }

    public static int getNibble(int x, int y) {
        return (x >> (y * 4)) & 0x0F;
    }


    /**
     * Null bytes or an unsupported charset give null; a null charset falls back to the default.
     */
    public static String convertToString(byte[] bytes, int firstIndex, Byte delimiter, String charset) {
        try {
            if (charset == null) charset = DEFAULT_CHARSET;
            byte[] bytes_;

            if (bytes == null) return null;

            // A firstIndex of 0, or one beyond the array length, decodes the whole array with no
            // delimiter cut; a firstIndex equal to the length gives an empty string.
            if (firstIndex == 0) return new String(bytes, charset);

            if (bytes.length < firstIndex) return new String(bytes, charset);

            byte[] res = new byte[bytes.length - firstIndex];
            System.arraycopy(bytes, firstIndex, res, 0, bytes.length - firstIndex);

            if (delimiter != null) {
                bytes_ = new byte[res.length];

                System.arraycopy(res, 0, bytes_, 0, res.length);

                // Swapping res for the prefix lowers the loop bound to i, so the cut happens at
                // the first delimiter: {0x41,0x00,0x42} with delimiter 0 becomes {0x41}.
                for (int i = 0; i < res.length; i++) {
                    byte b = res[i];
                    if (b == delimiter) {
                        res = new byte[i];
                        System.arraycopy(bytes_, 0, res, 0, i);
                    }
                }
            }

            return new String(res, charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * secondBytes is returned only when firstBytes is null or empty and secondBytes is not;
     * otherwise firstBytes comes back, possibly null.
     */
    public static byte[] nonEmptyOrFirst(byte[] firstBytes, byte[] secondBytes) {
        if (!isEmpty(firstBytes) && isEmpty(secondBytes)) {
            return firstBytes;
        } else if (isEmpty(firstBytes) && !isEmpty(secondBytes)) {
            return secondBytes;
        } else {
            return firstBytes;
        }
    }

    private static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Elements are unboxed, so the list must hold no null.
     */
    public static byte[] listToArray(List<Byte> bytes) {
        byte[] temp = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            temp[i] = bytes.get(i);
        }
        return temp;
    }

    /**
     * Matches on hex text, at whole bytes. When startPosition is true, only the bytes after the
     * marker are kept; otherwise the marker is kept too. Throws ResponseMaskException on null data
     * or no match.
     */
    public static byte[] cutByMarker(byte[] data, byte[] marker, boolean startPosition) {
        if (data == null) throw new ResponseMaskException("Invalid response");

        String markerString = encodeHexString(marker);
        String dataString = encodeHexString(data);

        if (!dataString.contains(markerString)) throw new ResponseMaskException("Invalid response");

        // Only even hex offsets are byte boundaries, so odd hits are searched past; a -1 from
        // indexOf ends the loop because -1 % 2 is -1. Example: {0x01,0x23} gives "0123", and
        // marker 0x12 matches only at offset 1, so the method throws.
        int indexOfMarker = dataString.indexOf(markerString);
        while (indexOfMarker % 2 == 1) indexOfMarker = dataString.indexOf(markerString, indexOfMarker + 1);
        if (indexOfMarker < 0) throw new ResponseMaskException("Invalid response");

        String newDataString = dataString.substring(startPosition ? indexOfMarker + markerString.length() : indexOfMarker);
        return decodeHex(newDataString);
    }

    public static byte[] cutByMarker(byte[] data, byte[] marker) {
        return cutByMarker(data, marker, false);
    }

    /**
     * Index 0 is never trimmed: {5,0,0} becomes {5}, {0,0,0} becomes {0}, and an array with no
     * trailing zero is returned as the same instance.
     */
    public static byte[] clearTail(byte[] bytes) throws Exception {
        if (bytes == null || bytes.length < 1) return bytes;

        int lastIndex = bytes.length;

        for (int i = bytes.length - 1; i > 0; i--) {
            if (bytes[i] == emptyByte) {
                lastIndex = i;
            } else {
                break;
            }
        }

        if (lastIndex == bytes.length) return bytes;

        byte[] backBytes = new byte[lastIndex];
        System.arraycopy(bytes, 0, backBytes, 0, lastIndex);
        return backBytes;
    }

    public static String encodeHexString(byte[] array) {
        if(array == null) return "";

        StringBuilder res = new StringBuilder();

        for(byte b : array) res.append(getHex(b));

        return res.toString();
    }

    /**
     * Needs an even count of hex digits; each pair forms one byte, high digit first, so "0aFF"
     * yields {0x0A, (byte) 0xFF}.
     */
    public static byte[] decodeHex(String s) {
        int len = s.length();
        byte[] data = new byte[len >> 1];

        char[] chars = s.toCharArray();
        int charIndex = 0;

        int byteIndex;
        int value;
        for(byteIndex = 0; charIndex < len; ++byteIndex) {
            value = toDigit(chars[charIndex], charIndex) << 4;
            ++charIndex;
            value |= toDigit(chars[charIndex], charIndex);
            ++charIndex;
            data[byteIndex] = (byte)(value & 255);
        }

        return data;
    }

    public static Byte[] boxByteArray(byte[] original) {
        Byte[] boxed = new Byte[original.length];
        int i = 0;
        for (byte b : original) {
            boxed[i++] = b;
        }
        return boxed;
    }

    public static byte[] unboxByteArray(Byte[] original) {
        byte[] unboxed = new byte[original.length];
        int i = 0;
        for (byte b : original) {
            unboxed[i++] = b;
        }
        return unboxed;
    }

    /**
     * Negative bytes are lifted by 256 to their unsigned value, so -1 gives "FF"; a single digit
     * is zero-padded, so 10 gives "0A".
     */
    public static String getHex(byte b){
        String ret;

        if (b>=0)
            ret = Integer.toHexString(b).toUpperCase();
        else
            ret = Integer.toHexString(256+b).toUpperCase();

        if (ret.length()==1)
            ret = "0"+ret;

        return ret;
    }

    private static int toDigit(char ch, int index) {
        return Character.digit(ch, 16);
    }


}

/*
 * Decodes a terminal's BER-TLV style response into a TlvTransactionStruct. read walks the bytes in
 * a loop. readTag takes a one- or multi-byte tag, readLength decodes the short form or the 0x81 to
 * 0x84 long forms, and checkLength bounds the length against the bytes left. The value is then
 * routed by tag to a decoder for text, hex card number, little-endian number, date or amount. Any
 * exception ends parsing with null instead of a partly filled struct.
 */
package com.dorrania.ingenicopos;

import com.dorrania.hexutils.HexUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

class TlvParser {
    private static final String TAG = "TlvParser";

    /**
     * A first tag byte whose low five bits are all set announces more tag bytes; each further byte
     * with its top bit (TAG_MASK_2) set announces yet another.
     */
    private static final byte TAG_MASK = 0b00011111;
    private static final byte TAG_MASK_2 = (byte) 0b10000000;

    /**
     * Text values (RRN, auth code, client, terminal id) are decoded with this single-byte code
     * page.
     */
    private static final Charset charset = Charset.forName("windows-1251");

    TlvTransactionStruct read(byte[] data) {
        Timber
            .tag("TlvParser")
            .v("read TlvTransactionStruct");
        TlvTransactionStruct tlvTransactionStruct = new TlvTransactionStruct();

        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);

            while (true) {
                byte[] tag = readTag(byteArrayInputStream);

                // End of input at a tag boundary is the only normal exit and returns everything
                // collected so far.
                if (tag == null)
                    return tlvTransactionStruct;
                // A lone zero byte is skipped as filler, with no length or value read after it.
                if (Arrays.equals(tag, new byte[] { 0 }))
                    continue;

                int length = readLength(byteArrayInputStream);

                // the cryptogram template carries its own one-byte length prefix
                if (Arrays.equals(tag, TlvTransactionStruct.cryptogramTag) && length == 0xA1) {
                    byte[] plb = new byte[ 1 ];
                    // plb[0] is a signed byte, so a prefix above 0x7F turns negative and
                    // checkLength rejects it; a prefix of 0x10 reads 16 bytes.
                    byteArrayInputStream.read(plb);

                    checkLength(plb[ 0 ], byteArrayInputStream);
                    byte[] _cryptogram = new byte[ plb[ 0 ] ];
                    byteArrayInputStream.read(_cryptogram);

                    tlvTransactionStruct.setCryptogram(_cryptogram);

                    continue;
                }

                // Tags with no branch below still have their value read here, so the stream stays
                // aligned on the next tag.
                checkLength(length, byteArrayInputStream);
                byte[] val = new byte[ length ];
                byteArrayInputStream.read(val);

                if (Arrays.equals(tag, TlvTransactionStruct.rrnTlvTag))
                    tlvTransactionStruct.setRrn(new String(val, charset));
                else if (Arrays.equals(tag, TlvTransactionStruct.authCodeTlvTag))
                    tlvTransactionStruct.setAuthCode(new String(val, charset));
                else if (Arrays.equals(tag, TlvTransactionStruct.cardTlvTag)) {
                    // Card bytes become hex text, and each 'D' in that text is replaced by '#'.
                    String card = HexUtils.byteArrayToHexNoSpaced(val);
                    tlvTransactionStruct.setCard(card != null ? card.replaceAll("D", "#") : null);
                }
                else if (Arrays.equals(tag, TlvTransactionStruct.clientTlvTag))
                    tlvTransactionStruct.setClient(new String(val, charset).trim());
                else if (Arrays.equals(tag, TlvTransactionStruct.checkTlvTag))
                    tlvTransactionStruct.setCheck(parseLong(val));
                else if (Arrays.equals(tag, TlvTransactionStruct.tidTlvTag))
                    tlvTransactionStruct.setTid(new String(val, charset));
                else if (Arrays.equals(tag, TlvTransactionStruct.datetimeTag))
                    tlvTransactionStruct.setDatetime(parseDateTime(HexUtils.byteArrayToHexNoSpaced(val)));
                else if (Arrays.equals(tag, TlvTransactionStruct.amountTag)) try {
                    tlvTransactionStruct.setAmount(parseAmount(HexUtils.byteArrayToHexNoSpaced(val)));
                } catch (NumberFormatException e) {
                    Timber.w("Can't parse amount");
                }
            }
        } catch (IOException e) {
            Timber.tag(TAG).e("IOException %s", e.getMessage());
        } catch (Exception e) {
            Timber
                .tag(TAG)
                .e("Exception " + e + " " + e.getMessage());
        }

        // Reached only after one of the catches above, so fields already decoded are discarded.
        return null;
    }

    private byte[] readTag(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Returns null only when the stream ends before a tag starts, which read treats as end of
        // data.
        int e = inputStream.read();

        if (e == -1)
            return null;

        baos.write(e);
        // 0x9F & 0x1F equals 0x1F, so 0x9F 0x02 becomes a two-byte tag; 0x5A & 0x1F is 0x1A, so
        // 0x5A stays one byte.
        if ((baos.toByteArray()[0] & TAG_MASK) == TAG_MASK) {
            e = inputStream.read();
            baos.write(e);
            while (e != -1 && (byte) (e & TAG_MASK_2) == TAG_MASK_2) {
                e = inputStream.read();
                baos.write(e);
            }

            return baos.toByteArray();
        } else {
            return baos.toByteArray();
        }
    }

    private void checkLength(int length, InputStream inputStream) throws IOException {
        // For a ByteArrayInputStream, available() is the count of unread bytes, so a negative
        // length or one longer than the rest of the input fails here.
        if (length < 0 || length > inputStream.available())
            throw new IOException("Invalid length " + length);
    }

    private int readLength(InputStream inputStream) throws IOException {
        int length = inputStream.read();

        if (length == -1)
            throw new IOException("Can not read length");

        // 0x81 means the next byte alone is the length, which covers values 128 to 255.
        if (length == 129) {
            length = inputStream.read();

            if (length == -1)
                throw new IOException("Can not read length");

            return length;
        } else if (length == 130) {
            byte[] bytes = new byte[2];

            if (inputStream.read(bytes) < 2)
                throw new IOException("Can not read length");

            // BigInteger reads the bytes as signed big-endian: 0x01 0x00 gives 256, while a first
            // byte of 0x80 or more yields a negative length that checkLength rejects.
            return new BigInteger(bytes).intValue();
        } else if (length == 131) {
            byte[] bytes = new byte[3];

            if (inputStream.read(bytes) < 3)
                throw new IOException("Can not read length");

            return new BigInteger(bytes).intValue();
        } else if (length == 132) {
            byte[] bytes = new byte[4];

            if (inputStream.read(bytes) < 4)
                throw new IOException("Can not read length");

            return new BigInteger(bytes).intValue();
        }

        // Any other first byte, including 0x80 and values above 0x84, is taken directly as the
        // length.
        return length;
    }

    /**
     * Little-endian: bytes 0x39 0x30 give 0x39 + (0x30 << 8) = 12345.
     */
    private Long parseLong(byte[] bytes) {
        long value = 0;

        for (int i = 0; i < bytes.length; i++) {
            value += (long) (bytes[ i ] & 0xFF) << (8 * i);
        }

        return value;
    }

    private Date parseDateTime(String datetime) {
        // A new formatter per call avoids sharing one SimpleDateFormat; the pattern expects year,
        // month, day, hour, minute and second digits in that order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        try {
            return dateFormat.parse(datetime);
        } catch (ParseException e) {
            Timber.v(e);
            return null;
        }
    }

    private BigDecimal parseAmount(String amount) throws NumberFormatException {
        // The digits are minor units with two decimals: "000000012345" becomes 123.45.
        return new BigDecimal(BigInteger.valueOf(Long.parseLong(amount)), 2);
    }
}

/*
 * Builds and decodes the fixed-layout byte blocks exchanged with the terminal: a 68-byte
 * transaction request, a 350-byte transaction result, a 4-byte screen reply and a 5-byte call
 * header followed by optional arguments. Each holder wraps one byte array. Setters write values at
 * fixed offsets and getters read them back. Multi-byte integers are little-endian, except the two
 * bytes of the result's next id. Text fields are zero-padded and decoded as CP866. The static
 * factory methods create the holders and set their key field, and toBytes hands the finished array
 * to the caller for sending.
 */
package com.dorrania.sberbankpos;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

class MessageParamFactory {

    private static final String TAG = "MessageParamFactory";

    /**
     * CP866 encodes and decodes the text fields of both transaction blocks, except the RRN written
     * by setRRN. Charset.forName throws when the class loads if the runtime lacks this charset.
     */
    private static final Charset charsetCP866 = Charset.forName("cp866");

    static MsCallParams createMsCallParams(int instructionCode, int deviceCode) {
        final MsCallParams params = new MsCallParams();
        params.setInstructionCode(instructionCode);
        params.setDeviceCode(deviceCode);
        return params;
    }

    /**
     * Splits a raw call message: the first five bytes become the header and anything after them
     * becomes args. With fewer than five bytes the header is only partly filled and args stays
     * null. The length bytes in the header are copied as received and are not checked against the
     * args actually present.
     */
    static MsCallParams createMsCallParamsFromBytes(byte[] bt) {
        final MsCallParams msp = new MsCallParams();
        System.arraycopy(bt, 0, msp.params, 0, Math.min(bt.length, msp.params.length));
        if (bt.length > 5) {
            msp.args = new byte[bt.length - 5];
            System.arraycopy(bt, 5, msp.args, 0, msp.args.length);
        }
        return msp;
    }

    static InputTransactionParams createInputTransactionParams(int transactionType) {
        final InputTransactionParams params = new InputTransactionParams();
        params.setTransactionType(transactionType);
        return params;
    }

    /**
     * Copies up to 350 bytes into a zero-filled block. A shorter reply leaves the remaining fields
     * zero, so their text getters return null, and extra bytes are dropped.
     */
    static OutTransactionParams createOutputTransParamsFromBytes(byte[] params) {
        OutTransactionParams outTrParams = new OutTransactionParams();
        System.arraycopy(params, 0, outTrParams.params, 0, Math.min(params.length, outTrParams.params.length));
        return outTrParams;
    }

    static InputScreenParams createInputScreenParams(int code) {
        final InputScreenParams params = new InputScreenParams();
        params.setCode(code);
        return params;
    }

    static class InputScreenParams {

        /**
         * 8201 is 0x2009, so setCode(CONTINUE) stores the bytes 09 20 00 00.
         */
        static final int CONTINUE = 8201;

        private final byte[] code = new byte[4];

        /**
         * Writes the code as four little-endian bytes through a temporary buffer.
         */
        void setCode(int i) {
            final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(i);
            System.arraycopy(byteBuffer.array(), 0, code, 0, 4);
        }

        /**
         * Returns the backing array itself, so a later setCode changes bytes already handed out.
         */
        byte[] toBytes() {
            return code;
        }
    }

    static class OutTransactionParams {

        static final int DONE_PAY = 1;
        static final int DONE_REVERSAL = 3;
        static final int DONE_REFUND = 8;

        static final int NOT_SBERBANK_CARD = 0;
        static final int SBERBANK_CARD = 1;

        /**
         * Result layout by offset: 0-1 result, 2-8 auth code, 9-21 RRN, 22-26 ordinal number,
         * 27-46 card number, 47-52 expiry, 53-84 message, 85-92 date and time, 93 card bank,
         * 94-102 terminal number, 103-134 card name, 135-154 hash, 155-186 encrypted data, 187
         * card id, 188-191 request id, 192 transaction type, 193-196 amount, 197-200 full amount,
         * 201-202 next id, 203-206 flags.
         */
        private final byte[] params = new byte[350];

        private OutTransactionParams() {
        }

        int getResult() {
            // Unsigned 16-bit little-endian value: params[0]=0x34 and params[1]=0x12 give 0x1234.
            return ((params[1] & 0xFF) << 8) | (params[0] & 0xFF);
        }

        String getAuthCode() {
            return getValue(2, 7);
        }

        String getRnn() {
            return getValue(9, 13);
        }

        String getOrdinalNumber() {
            return getValue(22, 5);
        }

        String getCardNumber() {
            return getValue(27, 20);
        }

        String getCardExpiryDate() {
            return getValue(47, 6);
        }

        String getMessage() {
            return getValue(53, 32);
        }

        /**
         * The date is a little-endian int whose decimal digits read yyyyMMdd, and the time is an
         * int whose digits read HHmmss. The time is zero-padded to six digits, so 93005 becomes
         * 093005, i.e. 09:30:05, before both are parsed together in the default locale and time
         * zone. Returns null after logging when the combined text does not parse.
         */
        Date getTransactionDateTime() {
            final byte[] data1 = Arrays.copyOfRange(params, 85, 89);
            final byte[] data2 = Arrays.copyOfRange(params, 89, 93);
            final ByteBuffer byteBuffer1 = ByteBuffer.wrap(data1);
            byteBuffer1.order(ByteOrder.LITTLE_ENDIAN);
            final ByteBuffer byteBuffer2 = ByteBuffer.wrap(data2);
            byteBuffer2.order(ByteOrder.LITTLE_ENDIAN);
            final int datePart = byteBuffer1.getInt();
            final int timePart = byteBuffer2.getInt();
            final String date = Integer.toString(datePart) + String.format(Locale.US, "%06d", timePart);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                Timber.tag(TAG).d(e);
                return null;
            }
        }

        int getCardBank() {
            // A single unsigned byte, compared against SBERBANK_CARD or NOT_SBERBANK_CARD.
            return params[93] & 0xFF;
        }

        String getTerminalNumber() {
            return getValue(94, 9);
        }

        String getCardName() {
            return getValue(103, 32);
        }

        /**
         * Raw 20-byte card hash; toString prints it as hex.
         */
        byte[] getCardHash() {
            return Arrays.copyOfRange(params, 135, 155);
        }

        byte[] getEncryptedData() {
            return Arrays.copyOfRange(params, 155, 187);
        }

        int getCardId() {
            return params[187] & 0xFF;
        }

        int getRequestId() {
            final byte[] reqIdBts = Arrays.copyOfRange(params, 188, 192);
            final  ByteBuffer requestIdBuffer = ByteBuffer.wrap(reqIdBts);
            requestIdBuffer.order(ByteOrder.LITTLE_ENDIAN);

            // Read as a signed int, unlike amount and flags, which are handed to
            // HexUtils.getUnsignedInt and returned as a long.
            return requestIdBuffer.getInt();

        }

        int getTransactionType() {
            return params[192] & 0xFF;
        }

        long getAmount() {
            final byte[] amountBts = Arrays.copyOfRange(params, 193, 197);
            final ByteBuffer amountBuffer = ByteBuffer.wrap(amountBts);
            amountBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return HexUtils.getUnsignedInt(amountBuffer);
        }

        long getFullAmount() {
            // Copies 104 bytes, but only the first four (offsets 197-200) are read as the
            // little-endian amount.
            final byte[] fullAmountBts = Arrays.copyOfRange(params, 197, 301);
            final ByteBuffer fullAmountBuffer = ByteBuffer.wrap(fullAmountBts);
            fullAmountBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return HexUtils.getUnsignedInt(fullAmountBuffer);
        }

        int getNextId() {
            // The only big-endian field: params[201]=0x01 and params[202]=0x02 give 0x0102 = 258.
            return ((params[201] & 0xFF) << 8) | (params[202] & 0xFF);
        }

        long getFlags() {
            final byte[] flagsBts = Arrays.copyOfRange(params, 203, 207);
            final ByteBuffer flagsBuffer = ByteBuffer.wrap(flagsBts);
            flagsBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return HexUtils.getUnsignedInt(flagsBuffer);
        }

        /**
         * The second argument is a byte count, not an end index: getValue(2, 7) reads indices 2 to
         * 8.
         */
        private String getValue(int start, int end) {
            final byte[] bts = new byte[end];
            System.arraycopy(params, start, bts, 0, end);
            return processBytes(bts);
        }

        // Returns null for an all-zero field, otherwise the text up to the trailing zero padding
        private String processBytes(byte[] bts) {
            boolean haveSymbols = false;
            int firstZeroPos = -1;
            // firstZeroPos marks the start of the trailing zero run and resets on each non-zero
            // byte, so zeros inside the text are kept. For example, A, zero, B, zero, zero keeps
            // the first three bytes and cuts at index 3.
            for (int i = 0; i < bts.length; i++) {
                if (bts[i] == (byte) 0 && firstZeroPos == -1) {
                    firstZeroPos = i;
                } else if (bts[i] != (byte) 0) {
                    haveSymbols = true;
                    firstZeroPos = -1;
                }
            }
            if (haveSymbols) {
                if (firstZeroPos != -1) {
                    return new String(Arrays.copyOf(bts, firstZeroPos), charsetCP866);
                }
                // There is no trailing zero, so the whole field is text.
                return new String(bts, charsetCP866);
            }
            return null;
        }

        @Override
        public String toString() {
            // Calls every getter, so an all-zero block prints null text fields and a null date.
            return String.format(
                    OutTransactionParams.class.getSimpleName().toUpperCase()
                            + " Transaction: %s"
                            + " Auth: %s"
                            + " Rnn: %s"
                            + " OrdinalNumber: %s"
                            + " CardNumber: %s"
                            + " expiryDate: %s"
                            + " Message: %s"
                            + " DateTime: %s"
                            + " CardBank: %s"
                            + " TerminalNumber: %s"
                            + " CardName: %s" + " CardHash: %s"
                            + " EncryptedData: %s"
                            + " CardId: %s"
                            + " RequestId: %s"
                            + " TransactionType: %s"
                            + " Amount: %s"
                            + " FullAmount: %s"
                            + " NextId: %s"
                            + " Flags: %s",
                    getResult(),
                    getAuthCode(),
                    getRnn(),
                    getOrdinalNumber(),
                    getCardNumber(),
                    getCardExpiryDate(),
                    getMessage(),
                    getTransactionDateTime(),
                    getCardBank(),
                    getTerminalNumber(),
                    getCardName(),
                    HexUtils.byteArrayToHex(getCardHash(), ""),
                    HexUtils.byteArrayToHex(getEncryptedData(), ""),
                    getCardId(),
                    getRequestId(),
                    getTransactionType(),
                    getAmount(),
                    getFullAmount(),
                    getNextId(),
                    getFlags()
            );
        }
    }

    static class InputTransactionParams {

        /**
         * Transaction type codes, stored in the single byte at offset 6.
         */
        static final int PAY = 1;
        static final int REVERSAL = 3;
        static final int REPORT = 9;
        static final int SERVICE_ENTRY = 11;
        static final int REVERSE_LAST = 13;
        static final int CLOSE_DAY = 7;
        static final int REMOTE_LOAD = 21;

        /**
         * Request layout by offset: 0-3 full amount, 4 card type, 5 currency code, 6 transaction
         * type, 7-46 second card way, 47-50 request id, 51-63 RRN, 64-67 additional flags.
         */
        private final byte[] params = new byte[68];

        private InputTransactionParams() {
        }

        void setFullAmount(int amount) {
            final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Stored little-endian: an amount of 1000 (0x03E8) becomes E8 03 00 00.
            byteBuffer.putInt(amount);
            System.arraycopy(byteBuffer.array(), 0, params, 0, 4);
        }

        private long getFullAmount() {
            final byte[] data = Arrays.copyOfRange(params, 0, 4);
            final ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return HexUtils.getUnsignedInt(byteBuffer);
        }

        void setCardType(int type) {
            params[4] = (byte) type;
        }

        private int getCardType() {
            return params[4] & 0xFF;
        }

        public void setCurrencyCode(int currencyCode) {
            // Only the low 8 bits of the code are kept, so a value above 255 is truncated.
            params[5] = (byte) currencyCode;
        }

        private int getCurrencyCode() {
            return params[5] & 0xFF;
        }

        void setTransactionType(int type) {
            params[6] = (byte) type;
        }

        private int getTransactionType() {
            return params[6] & 0xFF;
        }

        public void setSecondCardWay(String way) {
            // The caller must keep the encoded text within 40 bytes. Longer text runs into the
            // request id at offset 47, and text past the array end throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(way.getBytes(charsetCP866), 0, params, 7, way.getBytes(charsetCP866).length);
        }

        private String getSecondCardWay() {
            return getValue(7, 40);
        }

        void setRequestID(int i) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(i);
            System.arraycopy(byteBuffer.array(), 0, params, 47, 4);
        }

        private int getRequestId() {
            final byte[] data = Arrays.copyOfRange(params, 47, 51);
            final ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return byteBuffer.getInt();
        }

        void setRRN(String rrn) {
            // Encoded with the platform default charset, not CP866. The text must fit the 13 bytes
            // before the flags at offset 64.
            System.arraycopy(rrn.getBytes(), 0, params, 51, rrn.getBytes().length);
        }

        private String getRnn() {
            return getValue(51, 13);
        }

        void setAddFlags(long flags) {
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Only the low 32 bits of flags are stored.
            byteBuffer.putInt((int) flags);
            System.arraycopy(byteBuffer.array(), 0, params, 64, 4);
        }

        private long getAddFlags() {
            final byte[] data = Arrays.copyOfRange(params, 64, 68);
            final ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return HexUtils.getUnsignedInt(byteBuffer);
        }

        private String getValue(int start, int end) {
            final byte[] bts = new byte[end];
            System.arraycopy(params, start, bts, 0, end);
            // Decodes through Utils.getNullTerminatedString rather than the result block's
            // processBytes.
            return Utils.getNullTerminatedString(bts, charsetCP866);
        }

        byte[] toBytes() {
            // Returns the backing array itself, so later setter calls change what was already
            // handed out.
            return params;
        }

        @Override
        public String toString() {
            // Prints only the low byte of the flags, in hex.
            return String.format(
                    InputTransactionParams.class.getSimpleName().toUpperCase()
                            + " FullAmount: %s"
                            + " CardType: %s"
                            + " CurrencyCode: %s"
                            + " TransactionType: %s"
                            + " SecondCardWay: %s"
                            + " RequestId: %s"
                            + " Rrn: %s"
                            + " AddFlags: %s",
                    getFullAmount(),
                    getCardType(),
                    getCurrencyCode(),
                    getTransactionType(),
                    getSecondCardWay(),
                    getRequestId(),
                    getRnn(),
                    HexUtils.byteToHex((byte) (getAddFlags() & 0xff))
            );
        }
    }

    static class MsCallParams {

        /**
         * Instruction codes go in header byte 0 and device codes, from PRINTER onward, in byte 1,
         * so WRITE and PRINTER can both be 3.
         */
        static final int OPEN = 1;
        static final int READ = 2;
        static final int WRITE = 3;
        static final int CLOSE = 4;
        static final int TEST_SLAVE = 5;
        static final int PRINTER = 3;
        static final int BEEPER = 32;
        static final int LAN = 25;
        static final int REBOOT = 41;
        static final int MONITORING = 43;

        /**
         * Header: byte 0 is the instruction, byte 1 the device, and bytes 3-4 the args length,
         * little-endian. Byte 2 is never set here and stays zero unless copied in from received
         * bytes.
         */
        private final byte[] params = new byte[5];
        private byte[] args;

        private MsCallParams() {
        }

        void setInstructionCode(int instructionCode) {
            params[0] = (byte) instructionCode;
        }

        void setDeviceCode(int deviceCode) {
            params[1] = (byte) deviceCode;
        }

        /**
         * A null args leaves the previous length bytes unchanged. A length of 300 (0x012C) sets
         * params[3]=0x2C and params[4]=0x01. Lengths above 65535 keep only their low 16 bits.
         */
        void setArgs(byte[] _args) {
            args = _args;
            if (args == null) {
                return;
            }
            params[4] = (byte) ((args.length >> 8) & 0xff);
            params[3] = (byte) (args.length & 0xff);
        }

        int getInstructionCode() {
            return params[0] & 0xFF;
        }

        int getDeviceCode() {
            return params[1] & 0xFF;
        }

        byte[] getArgs() {
            return args;
        }

        byte[] toBytes() {
            // Header followed by args; null or empty args give just the five header bytes.
            final byte[] result = new byte[params.length + (args != null && args.length > 0 ? args.length : 0)];
            System.arraycopy(params, 0, result, 0, params.length);
            if (args != null && args.length > 0) {
                System.arraycopy(args, 0, result, 5, args.length);
            }
            return result;

        }

        /**
         * Reads args bytes 2-5 as a dotted IPv4 address, each byte unsigned. Args must be non-null
         * and hold at least six bytes.
         */
        static String getIpAddress(MsCallParams params) {
            final byte[] bts = params.getArgs();
            return (bts[2] & 0xff) + "." + (bts[3] & 0xff) + "." + (bts[4] & 0xff) + "." + (bts[5] & 0xff);
        }

        static int getIpPort(MsCallParams params) {
            final byte[] bts = params.getArgs();
            // Little-endian port from args bytes 6 and 7: 0x90 and 0x1F give 0x1F90 = 8080.
            return ((bts[7] & 0xFF) << 8) | (bts[6] & 0xFF);
        }
    }
}

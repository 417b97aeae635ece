/*
 * Runs terminal operations and direct messages over the USB link of UsbDriver. Each public
 * operation calls runOperation, which sends a REQUEST built by buildRequest and then polls
 * readMessage. It passes every complete message to handle until a RESULT marks the Transaction
 * finished, the terminal stays silent past the timeout, or the link stops. readMessage and
 * takeMessage cut the byte stream into messages through inBuffer, which can carry the start of the
 * next message between reads. interrupt and cancelDirectMessage only set volatile flags that the
 * synchronized loops act on.
 */
package com.dorrania.ingenicopos;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.SystemClock;

import com.dorrania.usbpos.SocketsManager;
import com.dorrania.usbpos.State;
import com.dorrania.usbpos.UsbDriver;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Drives an Ingenico terminal over USB bulk transfers. Every message is a type byte, a two-byte
 * big-endian payload length and the payload.
 * <p>
 * Register to terminal: REQUEST (TLV: operation code, amount as 12 BCD digits of kopecks, currency
 * 0643, RRN, authorization code), INTERRUPT, DIRECT_MESSAGE (text), DIRECT_MESSAGE_CANCEL and
 * SOCKET_REPLY (handle, status, data).
 * <p>
 * Terminal to register: PRINT (one slip line), STATUS (progress text), RESULT (response code
 * length, response code, then the TLV record TlvParser reads), KEY (a key pressed during a direct
 * message), and SOCKET_OPEN / SOCKET_SEND / SOCKET_RECEIVE / SOCKET_CLOSE, by which the terminal
 * reaches its bank host through the register's network.
 * <p>
 * Text is windows-1251.
 */
public class IngenicoDriver extends UsbDriver implements IngenicoPos {
    /**
     * Timber tag for every log line of the driver.
     */
    private static final String TAG = "IngenicoDriver";

    /**
     * Keys of the terminal's keypad reported during a direct message.
     */
    public enum Key {
        /**
         * toKey maps terminal byte 1 to ENTER, 2 to CANCEL and 3 to CLEAR; other bytes are
         * ignored.
         */
        ENTER,
        CANCEL,
        CLEAR
    }

    /**
     * First header byte of each message; handle routes 0x10 to 0x13 to serveSocket, and the answer
     * always goes back as MSG_SOCKET_REPLY.
     */
    static final int MSG_REQUEST = 0x01;
    static final int MSG_PRINT = 0x02;
    static final int MSG_STATUS = 0x03;
    static final int MSG_RESULT = 0x04;
    static final int MSG_INTERRUPT = 0x05;
    static final int MSG_DIRECT_MESSAGE = 0x06;
    static final int MSG_DIRECT_MESSAGE_CANCEL = 0x07;
    static final int MSG_KEY = 0x08;
    static final int MSG_SOCKET_OPEN = 0x10;
    static final int MSG_SOCKET_SEND = 0x11;
    static final int MSG_SOCKET_RECEIVE = 0x12;
    static final int MSG_SOCKET_CLOSE = 0x13;
    static final int MSG_SOCKET_REPLY = 0x14;

    /**
     * TAG_OPERATION is written as a one-byte tag; the other request tags are written byte for byte
     * from these arrays, so a tag spans one or two bytes.
     */
    static final int TAG_OPERATION = 0x01;
    static final byte[] TAG_AMOUNT = {(byte) 0x9F, 0x02};
    static final byte[] TAG_CURRENCY = {0x5F, 0x2A};
    static final byte[] TAG_RRN = {0x1F, 0x03};
    static final byte[] TAG_AUTH_CODE = {(byte) 0x89};
    /**
     * Socket tags are single bytes, as SimpleTlv keys them.
     */
    static final int TAG_SOCKET_HANDLE = 0xC1;
    static final int TAG_SOCKET_STATUS = 0xC2;
    static final int TAG_SOCKET_DATA = 0xC3;
    static final int TAG_SOCKET_HOST = 0xC4;
    static final int TAG_SOCKET_PORT = 0xC5;
    static final int TAG_SOCKET_LENGTH = 0xC6;
    static final int TAG_SOCKET_TIMEOUT = 0xC7;

    /**
     * Status value of every SOCKET_REPLY; it is SOCKET_ERROR when a SocketsManager call throws a
     * RuntimeException.
     */
    static final int SOCKET_OK = 0;
    static final int SOCKET_ERROR = 1;

    /**
     * A type byte plus two length bytes, so a payload is at most 65535 bytes.
     */
    private static final int HEADER_LENGTH = 3;
    /**
     * Bounds each read, so the loops check their flags and the deadline again after every poll.
     */
    private static final int POLL_TIMEOUT_MS = 500;
    /**
     * Longest silence of the terminal during an operation; every message restarts it.
     */
    private static final int OPERATION_TIMEOUT_MS = 180_000;
    /**
     * Written after TAG_CURRENCY whenever an amount is sent.
     */
    private static final byte[] CURRENCY_RUB = {0x06, 0x43};
    private static final Charset charset = Charset.forName("windows-1251");

    /**
     * Shared instance returned by getIngenicoDriver.
     */
    private static IngenicoDriver singleton;

    /**
     * A PublishSubject: subscribers get only the keys pressed after they subscribe.
     */
    private final Subject<Key> keyObservable = PublishSubject.create();
    /**
     * Holds the sockets opened for the terminal; all of them are closed when an operation ends and
     * on stop.
     */
    private final SocketsManager socketsManager = new SocketsManager();
    private final TlvParser tlvParser = new TlvParser();
    /**
     * Bytes read but not yet taken as a complete message; guarded by its own monitor.
     */
    private final ByteArrayOutputStream inBuffer = new ByteArrayOutputStream();

    /**
     * Set from other threads and read by the loops, hence volatile.
     */
    private volatile boolean interruptRequested;
    private volatile boolean directMessageCancelled;
    private volatile boolean operationRunning;

    private IngenicoDriver(Context context) {
        super(context);
    }

    /**
     * The driver is shared; the first caller's application context is kept.
     */
    public static IngenicoPos getIngenicoDriver(Context context) {
        // Later calls get the same instance, and their context is not used.
        if (singleton == null) {
            singleton = new IngenicoDriver(context);
        }
        return singleton;
    }

    public static IngenicoPos getIngenicoDriver(Context context, UsbDevice device) {
        IngenicoPos pos = getIngenicoDriver(context);
        // Every call replaces the device of the shared instance.
        pos.setDevice(device);
        return pos;
    }

    @Override
    public void stop() {
        super.stop();
        // Sockets that the terminal left open are closed as well.
        socketsManager.closeAllSockets();
    }

    // region operations

    @Override
    public Transaction payment(BigDecimal amount) {
        return runOperation(TransactionType.PAYMENT, amount, null, null);
    }

    @Override
    public Transaction refund(BigDecimal amount, String rrn, Integer authCode) {
        return runOperation(TransactionType.REFUND, amount, rrn, authCode);
    }

    @Override
    public Transaction cancel(BigDecimal amount, String rrn, Integer authCode) {
        return runOperation(TransactionType.CANCEL, amount, rrn, authCode);
    }

    @Override
    public Transaction reverseLatest() {
        // With no amount, the request carries only the operation code.
        return runOperation(TransactionType.REVERSAL_LAST, null, null, null);
    }

    @Override
    public Transaction closeDay() {
        return runOperation(TransactionType.CLOSE_DAY, null, null, null);
    }

    @Override
    public Transaction testConnect() {
        return runOperation(TransactionType.TEST_CONNECT, null, null, null);
    }

    @Override
    public Transaction openMenu() {
        return runOperation(TransactionType.MENU, null, null, null);
    }

    @Override
    public Transaction openAdminMenu() {
        return runOperation(TransactionType.ADMIN_MENU, null, null, null);
    }

    @Override
    public Transaction clearTransactionLog() {
        return runOperation(TransactionType.CLEAR_TRANSACTION_LOG, null, null, null);
    }

    @Override
    public Transaction fullTransactionLog() {
        return runOperation(TransactionType.FULL_TRANSACTION_LOG, null, null, null);
    }

    @Override
    public Transaction shortReport() {
        return runOperation(TransactionType.SHORT_REPORT, null, null, null);
    }

    @Override
    public Transaction tmsSession() {
        return runOperation(TransactionType.TMS_SESSION, null, null, null);
    }

    @Override
    public Transaction activation() {
        return runOperation(TransactionType.ACTIVATION, null, null, null);
    }

    @Override
    public void interrupt() {
        Timber.tag(TAG).i("interrupt");
        // Sent by the operation loop, which owns the USB link while it runs.
        interruptRequested = true;
    }

    @Override
    public boolean isDirectMessageAvailable() {
        // Also false while runOperation runs, since operationRunning stays set for the whole
        // exchange.
        return getState() == State.READY && !operationRunning;
    }

    /**
     * Synchronized like runOperation, so the two never share the link; cancelDirectMessage is not
     * synchronized and can end this wait from another thread.
     */
    @Override
    public synchronized void directMessage(String message) {
        Timber.tag(TAG).i("directMessage");
        // A cancel made before this call is forgotten.
        directMessageCancelled = false;
        try {
            writeMessage(MSG_DIRECT_MESSAGE, message.getBytes(charset));
            // Messages other than a known key are dropped; the wait has no time limit of its own.
            while (!isStopped && isReady() && !directMessageCancelled) {
                byte[] received = readMessage();
                if (received != null && received[0] == MSG_KEY && received.length > HEADER_LENGTH) {
                    Key key = toKey(received[HEADER_LENGTH]);
                    if (key != null) {
                        keyObservable.onNext(key);
                        // A key ends the wait without sending MSG_DIRECT_MESSAGE_CANCEL.
                        return;
                    }
                }
            }
            // The cancel goes out only when cancelDirectMessage ended the loop, not when the link
            // stopped.
            if (directMessageCancelled) {
                writeMessage(MSG_DIRECT_MESSAGE_CANCEL, new byte[0]);
            }
        } catch (IOException e) {
            // Failures are logged and not passed to the caller.
            Timber.tag(TAG).w(e, "directMessage");
        }
    }

    @Override
    public void cancelDirectMessage() {
        directMessageCancelled = true;
    }

    @Override
    public Observable<Key> getDirectMessagingKeyObservable() {
        return keyObservable;
    }

    private static Key toKey(byte code) {
        switch (code) {
            case 1:
                return Key.ENTER;
            case 2:
                return Key.CANCEL;
            case 3:
                return Key.CLEAR;
            default:
                return null;
        }
    }

    // endregion

    // region exchange

    private synchronized Transaction runOperation(TransactionType type, BigDecimal amount, String rrn, Integer authCode) {
        // Holds the driver's monitor for the whole exchange, so a second operation or a direct
        // message waits until this one returns.
        Timber.tag(TAG).i("runOperation %s", type);
        // When the terminal is not ready, the caller gets this unfinished transaction, which
        // carries only the requested amount.
        Transaction transaction = new Transaction(type);
        transaction.amount = amount;
        if (isStopped || !isReady()) {
            Timber.tag(TAG).w("terminal not ready");
            return transaction;
        }
        operationRunning = true;
        // Drops a stale interrupt from before this operation.
        interruptRequested = false;
        setState(State.RUNNING);
        // Leftover bytes from an earlier exchange must not be read as the start of this exchange's
        // messages.
        synchronized (inBuffer) {
            inBuffer.reset();
        }
        try {
            writeMessage(MSG_REQUEST, buildRequest(type, amount, rrn, authCode));
            long deadline = SystemClock.elapsedRealtime() + OPERATION_TIMEOUT_MS;
            // Stops on the terminal's result, on silence past the deadline, or when the link stops
            // or leaves the ready state.
            while (!transaction.finished && SystemClock.elapsedRealtime() < deadline && !isStopped && isReady()) {
                if (interruptRequested) {
                    interruptRequested = false;
                    // The interrupt is sent from this thread, so writes on the link never
                    // interleave.
                    writeMessage(MSG_INTERRUPT, new byte[0]);
                }
                byte[] message = readMessage();
                if (message != null) {
                    handle(message, transaction);
                    // Any message restarts the timeout, so a terminal that sends a STATUS every
                    // minute keeps the operation alive indefinitely.
                    deadline = SystemClock.elapsedRealtime() + OPERATION_TIMEOUT_MS;
                }
            }
        } catch (IOException e) {
            Timber.tag(TAG).w(e, "%s failed", type);
        } finally {
            // Runs on every exit, including a failed write, so no socket outlives its operation.
            socketsManager.closeAllSockets();
            operationRunning = false;
            // The state goes back to READY only if nothing else changed it during the operation.
            if (!isStopped && getState() == State.RUNNING) {
                setState(State.READY);
            }
        }
        Timber.tag(TAG).i("runOperation %s result %s", type, transaction);
        return transaction;
    }

    private void handle(byte[] message, Transaction transaction) throws IOException {
        // Read unsigned, so type bytes above 0x7F still compare as their positive values.
        int type = message[0] & 0xFF;
        byte[] payload = Arrays.copyOfRange(message, HEADER_LENGTH, message.length);
        switch (type) {
            case MSG_PRINT:
                // Each PRINT is one slip line; the receipt collects the lines in arrival order.
                transaction.receipt.append(new String(payload, charset)).append('\n');
                break;
            case MSG_STATUS:
                Timber.tag(TAG).i("terminal status: %s", new String(payload, charset));
                break;
            case MSG_RESULT:
                readResult(payload, transaction);
                break;
            case MSG_SOCKET_OPEN:
            case MSG_SOCKET_SEND:
            case MSG_SOCKET_RECEIVE:
            case MSG_SOCKET_CLOSE:
                // The reply is written before the next read, so the terminal gets one reply per
                // socket request, in order.
                writeMessage(MSG_SOCKET_REPLY, serveSocket(type, SimpleTlv.parse(payload)));
                break;
            default:
                Timber.tag(TAG).w("unknown message type %s dropped", type);
                break;
        }
    }

    private void readResult(byte[] payload, Transaction transaction) {
        // An empty RESULT leaves the transaction unfinished, and the loop keeps reading.
        if (payload.length == 0) {
            return;
        }
        // For a payload of 02 '0' '0' followed by TLV bytes, resultRc is "00" and the TLV record
        // starts at index 3.
        int rcLength = payload[0] & 0xFF;
        // A response code longer than the payload also leaves the transaction unfinished.
        if (rcLength + 1 > payload.length) {
            Timber.tag(TAG).w("bad result");
            return;
        }
        transaction.resultRc = new String(payload, 1, rcLength, charset);
        TlvTransactionStruct struct = tlvParser.read(Arrays.copyOfRange(payload, rcLength + 1, payload.length));
        if (struct != null) {
            transaction.rrn = struct.getRrn();
            transaction.cardNumber = struct.getCard();
            transaction.datetime = struct.getDatetime();
            // When the record has no amount, the requested amount stays.
            if (struct.getAmount() != null) {
                transaction.amount = struct.getAmount();
            }
        }
        // Set even when the record could not be read, so the result code alone ends the operation.
        transaction.finished = true;
    }

    /**
     * Serves the terminal's host link through the register's sockets and builds the reply.
     */
    private byte[] serveSocket(int type, SimpleTlv request) {
        SimpleTlv reply = new SimpleTlv();
        // Stays SOCKET_OK unless a call below throws.
        int status = SOCKET_OK;
        try {
            switch (type) {
                case MSG_SOCKET_OPEN: {
                    int handle = socketsManager.createSocket();
                    // The host is the TAG_SOCKET_HOST text; the port is the big-endian value of
                    // TAG_SOCKET_PORT.
                    socketsManager.connectSocket(handle, new String(request.get(TAG_SOCKET_HOST), charset),
                            request.getInt(TAG_SOCKET_PORT));
                    // The handle goes back in a single byte.
                    reply.put(TAG_SOCKET_HANDLE, new byte[]{(byte) handle});
                    break;
                }
                case MSG_SOCKET_SEND: {
                    int handle = request.getInt(TAG_SOCKET_HANDLE);
                    socketsManager.writeToSocket(handle, request.get(TAG_SOCKET_DATA));
                    reply.put(TAG_SOCKET_HANDLE, new byte[]{(byte) handle});
                    break;
                }
                case MSG_SOCKET_RECEIVE: {
                    int handle = request.getInt(TAG_SOCKET_HANDLE);
                    // The socket keeps its current timeout when the request carries none.
                    if (request.get(TAG_SOCKET_TIMEOUT) != null) {
                        socketsManager.setSocketTimeout(handle, request.getInt(TAG_SOCKET_TIMEOUT));
                    }
                    // A missing TAG_SOCKET_LENGTH reads as 0.
                    byte[] data = socketsManager.readFromSocket(handle, request.getInt(TAG_SOCKET_LENGTH));
                    reply.put(TAG_SOCKET_HANDLE, new byte[]{(byte) handle});
                    reply.put(TAG_SOCKET_DATA, data);
                    break;
                }
                // Only MSG_SOCKET_CLOSE reaches here, since handle routes just the four socket
                // types.
                default: {
                    int handle = request.getInt(TAG_SOCKET_HANDLE);
                    socketsManager.closeSocket(handle);
                    socketsManager.deleteSocket(handle);
                    reply.put(TAG_SOCKET_HANDLE, new byte[]{(byte) handle});
                    break;
                }
            }
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "socket request %s failed", type);
            status = SOCKET_ERROR;
        }
        reply.put(TAG_SOCKET_STATUS, new byte[]{(byte) status});
        // SparseArray keeps its keys in ascending order, so the reply's tags come out as handle,
        // status, data.
        return reply.toBytes();
    }

    static byte[] buildRequest(TransactionType type, BigDecimal amount, String rrn, Integer authCode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The operation code goes in one byte; TransactionType codes run from 1 to 13.
        writeTlv(out, new byte[]{TAG_OPERATION}, new byte[]{(byte) type.getCode()});
        if (amount != null) {
            writeTlv(out, TAG_AMOUNT, toBcdAmount(amount));
            // The currency is sent only together with an amount.
            writeTlv(out, TAG_CURRENCY, CURRENCY_RUB);
        }
        if (rrn != null) {
            writeTlv(out, TAG_RRN, rrn.getBytes(charset));
        }
        if (authCode != null) {
            // The code is sent as decimal text, so 123456 becomes the six bytes of "123456".
            writeTlv(out, TAG_AUTH_CODE, String.valueOf(authCode).getBytes(charset));
        }
        return out.toByteArray();
    }

    /**
     * Lengths below 0x80 take one byte; longer ones take 0x82 and two big-endian bytes, so 300
     * becomes 82 01 2C.
     */
    private static void writeTlv(ByteArrayOutputStream out, byte[] tag, byte[] value) {
        out.write(tag, 0, tag.length);
        if (value.length < 0x80) {
            out.write(value.length);
        } else {
            out.write(0x82);
            out.write((value.length >> 8) & 0xFF);
            out.write(value.length & 0xFF);
        }
        out.write(value, 0, value.length);
    }

    /**
     * Kopecks as 12 BCD digits in 6 bytes: 123.45 gives 00 00 00 01 23 45.
     */
    static byte[] toBcdAmount(BigDecimal amount) {
        // 123.45 moves to 12345; 10.005 gives 1000.5, which rounds half up to 1001.
        String digits = amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        StringBuilder padded = new StringBuilder();
        // Pads on the left to 12 digits, so 12345 becomes "000000012345".
        for (int i = digits.length(); i < 12; i++) {
            padded.append('0');
        }
        padded.append(digits);
        byte[] result = new byte[6];
        for (int i = 0; i < 6; i++) {
            // Each byte takes two digits, the first in the high nibble, so the last three bytes of
            // "000000012345" are 01 23 45.
            result[i] = (byte) (Character.digit(padded.charAt(2 * i), 10) << 4 | Character.digit(padded.charAt(2 * i + 1), 10));
        }
        return result;
    }

    private void writeMessage(int type, byte[] payload) throws IOException {
        byte[] message = new byte[HEADER_LENGTH + payload.length];
        message[0] = (byte) type;
        // The payload length is written big-endian: 300 bytes give 01 2C.
        message[1] = (byte) ((payload.length >> 8) & 0xFF);
        message[2] = (byte) (payload.length & 0xFF);
        System.arraycopy(payload, 0, message, HEADER_LENGTH, payload.length);
        writeBytes(message);
    }

    /**
     * The next complete message (header included), or null when none arrived within the poll time.
     */
    private byte[] readMessage() throws IOException {
        // A message that is already buffered is returned without reading the link.
        byte[] message = takeMessage();
        if (message != null) {
            return message;
        }
        byte[] bytes;
        try {
            bytes = readBytes(POLL_TIMEOUT_MS);
        } catch (IOException e) {
            // On a stopped or unready link, the exception reaches the loop and ends it; otherwise
            // the failed read counts as an empty poll.
            if (isStopped || !isReady()) {
                throw e;
            }
            // nothing arrived within the poll time
            return null;
        }
        synchronized (inBuffer) {
            inBuffer.write(bytes, 0, bytes.length);
        }
        // Still null when only part of a message has arrived; those bytes stay in inBuffer for the
        // next call.
        return takeMessage();
    }

    private byte[] takeMessage() {
        synchronized (inBuffer) {
            byte[] data = inBuffer.toByteArray();
            if (data.length < HEADER_LENGTH) {
                return null;
            }
            // A header of 04 00 05 gives a message of 8 bytes.
            int length = HEADER_LENGTH + ((data[1] & 0xFF) << 8 | (data[2] & 0xFF));
            if (data.length < length) {
                return null;
            }
            // The bytes after this message are kept as the start of the next one.
            inBuffer.reset();
            inBuffer.write(data, length, data.length - length);
            return Arrays.copyOf(data, length);
        }
    }

    // endregion

    /**
     * One-byte tags with one-byte lengths, as used by the socket messages.
     */
    static class SimpleTlv {
        /**
         * Keyed by tag; a repeated tag keeps its last value.
         */
        private final android.util.SparseArray<byte[]> values = new android.util.SparseArray<>();

        static SimpleTlv parse(byte[] data) {
            SimpleTlv tlv = new SimpleTlv();
            int i = 0;
            // Each entry needs at least a tag byte and a length byte.
            while (i + 2 <= data.length) {
                int tag = data[i] & 0xFF;
                int length = data[i + 1] & 0xFF;
                // This is the long form that writeTlv writes: for C3 82 01 00, the length is 256
                // and the value starts four bytes after the tag.
                if (length == 0x82 && i + 4 <= data.length) {
                    length = (data[i + 2] & 0xFF) << 8 | (data[i + 3] & 0xFF);
                    i += 2;
                }
                int start = i + 2;
                // A truncated entry ends parsing; earlier entries are kept.
                if (start + length > data.length) {
                    break;
                }
                tlv.values.put(tag, Arrays.copyOfRange(data, start, start + length));
                i = start + length;
            }
            return tlv;
        }

        byte[] get(int tag) {
            return values.get(tag);
        }

        /**
         * Big-endian unsigned value of the tag; 0 when it is missing.
         */
        int getInt(int tag) {
            byte[] value = values.get(tag);
            int result = 0;
            if (value != null) {
                for (byte b : value) {
                    result = result << 8 | (b & 0xFF);
                }
            }
            return result;
        }

        void put(int tag, byte[] value) {
            values.put(tag, value);
        }

        byte[] toBytes() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < values.size(); i++) {
                // Values of 0x80 bytes or more get the two-byte length form through writeTlv.
                writeTlv(out, new byte[]{(byte) values.keyAt(i)}, values.valueAt(i));
            }
            return out.toByteArray();
        }
    }
}

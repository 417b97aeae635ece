/*
 * Runs each register operation as one blocking request and answer exchange with the terminal,
 * serving the terminal's own calls while it waits. Public operations build parameters and go
 * through execute, which checks state, moves READY to RUNNING and back, and hands the result
 * string to a ResultReader that fills a Transaction. call sends the request and loops on receive,
 * which splits the byte stream into lines through the shared inBuffer; incoming requests go to
 * serve and handle, which drive hostSocket. Connection callbacks change state from other threads,
 * and the call loop watches state to stop waiting when the link drops.
 */
package com.dorrania.skypos;

import android.content.Context;
import android.os.SystemClock;

import com.dorrania.skypos.connection.Connection;
import com.dorrania.skypos.connection.ConnectionStateListener;
import com.dorrania.skypos.data.AboutTerminalResult;
import com.dorrania.skypos.data.ActivationParams;
import com.dorrania.skypos.data.ActivationResult;
import com.dorrania.skypos.data.DataParams;
import com.dorrania.skypos.data.ReceiveDataParams;
import com.dorrania.skypos.data.ReconciliationResult;
import com.dorrania.skypos.data.Rpc;
import com.dorrania.skypos.data.RpcError;
import com.dorrania.skypos.data.SetDataTimeParams;
import com.dorrania.skypos.data.StatusParams;
import com.dorrania.skypos.data.TmsResult;
import com.dorrania.skypos.data.TransactionParams;
import com.dorrania.skypos.data.TransactionResult;
import com.dorrania.skypos.socket.SocketConnection;
import com.dorrania.skypos.socket.SocketManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.payneteasy.tlv.HexUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Talks JSON-RPC 2.0 with the SkyPos terminal over a Connection. Each message is one JSON object
 * in UTF-8 followed by a line feed. The cash register calls the terminal's methods; while an
 * operation runs, the terminal in turn calls the register: "Status" to report progress, and
 * "Connect", "SendData", "ReceiveData", "Disconnect" to reach its bank host through the register's
 * network (the register keeps one socket for it). Results travel as JSON text in the result
 * string.
 */
public class SkyPosDriver implements SkyPos {
    private static final String TAG = "SkyPosDriver";

    /**
     * Default longest wait for the terminal's answer; card entry and the host exchange fit in it.
     * Every call from the terminal restarts the wait.
     */
    private static final int DEFAULT_IO_TIMEOUT_MS = 180_000;
    /**
     * Messages are split only on this byte; Gson writes compact JSON and escapes control
     * characters inside strings, so a message never contains a raw line feed.
     */
    private static final byte LINE_END = '\n';

    /**
     * Names of the terminal methods this driver calls; every card operation goes through
     * METHOD_TRANSACTION with one of the OPERATION values below.
     */
    static final String METHOD_TRANSACTION = "Transaction";
    static final String METHOD_CANCEL_CARD_READING = "CancelCardReading";
    static final String METHOD_RECONCILIATION = "Reconciliation";
    static final String METHOD_SERVICE_MENU = "ServiceMenu";
    static final String METHOD_PING = "Ping";
    static final String METHOD_TEST_HOST = "TestHost";
    static final String METHOD_REPORT = "Report";
    static final String METHOD_FULL_REPORT = "FullReport";
    static final String METHOD_TMS_SESSION = "TmsSession";
    static final String METHOD_ACTIVATION = "Activation";
    static final String METHOD_UPLOAD_LOGS = "UploadLogs";
    static final String METHOD_ABOUT = "AboutTerminal";
    static final String METHOD_SET_DATE_TIME = "SetDateTime";

    static final String OPERATION_PAYMENT = "Payment";
    static final String OPERATION_REFUND = "Refund";
    static final String OPERATION_CANCEL = "Cancel";
    static final String OPERATION_CANCEL_LAST = "CancelLast";
    static final String OPERATION_PRE_AUTH = "PreAuth";
    static final String OPERATION_PRE_AUTH_CONFIRM = "PreAuthConfirm";

    /**
     * Methods the terminal calls on the register, dispatched in handle.
     */
    static final String TERMINAL_STATUS = "Status";
    static final String TERMINAL_CONNECT = "Connect";
    static final String TERMINAL_SEND_DATA = "SendData";
    static final String TERMINAL_RECEIVE_DATA = "ReceiveData";
    static final String TERMINAL_DISCONNECT = "Disconnect";

    /**
     * RESULT_OK answers terminal calls that return nothing else; CODE_SUCCESS is the result code
     * the readers take as a completed operation.
     */
    static final String RESULT_OK = "OK";
    static final String CODE_SUCCESS = "0";

    private static SkyPosDriver singleton;

    /**
     * Only checked for null in start; no operation here uses the context itself.
     */
    private final WeakReference<Context> weakContext;
    private final Gson gson = new Gson();
    /**
     * Copy-on-write lets a listener add or remove listeners from inside onStateChanged without
     * disturbing the running loop.
     */
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * The single socket to the bank host that the terminal opens, writes and reads through
     * Connect, SendData and ReceiveData; closed after every operation and on stop.
     */
    private final SocketConnection hostSocket = new SocketManager();
    /**
     * Bytes read from the terminal but not yet split into lines; one read can end mid-message or
     * hold several messages. Guarded by its own monitor.
     */
    private final ByteArrayOutputStream inBuffer = new ByteArrayOutputStream();
    /**
     * cancelCardReading sends from another thread while execute is writing or waiting, so writes
     * are serialised to keep two messages' bytes from interleaving.
     */
    private final Object writeLock = new Object();

    /**
     * Volatile because connection callbacks and other threads change these while an operation's
     * thread reads them in the call loop.
     */
    private volatile Connection connection;
    private volatile State state = State.STOPPED;
    private volatile boolean isStopped = true;
    private volatile int ioTimeout = DEFAULT_IO_TIMEOUT_MS;
    private volatile boolean preAuthConfirmNoCardRequired;
    /**
     * Only touched in call, which runs under execute's monitor, so it needs no other guard.
     */
    private int nextId = 1;

    private SkyPosDriver(Context context) {
        weakContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * The driver is shared: the first caller's application context is kept.
     */
    public static SkyPos getSkyPos(Context context) {
        if (singleton == null) {
            singleton = new SkyPosDriver(context);
        }
        return singleton;
    }

    /**
     * Bridges link events to the driver state; a disconnect or error sets STOPPED, which also
     * makes a waiting call throw on its next loop.
     */
    private final ConnectionStateListener connectionStateListener = new ConnectionStateListener() {
        @Override
        public void onConnected() {
            Timber.tag(TAG).i("connected");
            // A link that comes up after stop() must not make the driver READY.
            if (!isStopped) {
                setState(State.READY);
            }
        }

        @Override
        public void onDisconnected() {
            Timber.tag(TAG).i("disconnected");
            setState(State.STOPPED);
        }

        @Override
        public void onConnectionError() {
            Timber.tag(TAG).w("connection error");
            setState(State.STOPPED);
        }

        @Override
        public void onPermissionError() {
            Timber.tag(TAG).w("permission denied");
            setState(State.PERMISSION_DENIED);
        }
    };

    @Override
    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void setIoTimeout(int ioTimeoutMillis) {
        this.ioTimeout = ioTimeoutMillis;
    }

    @Override
    public void setPreAuthConfirmNoCardRequired(boolean noCardRequired) {
        this.preAuthConfirmNoCardRequired = noCardRequired;
    }

    @Override
    public void start() {
        Timber.tag(TAG).v("start");
        // Repeated start() calls do nothing until stop().
        if (!isStopped) {
            return;
        }
        isStopped = false;
        Connection connection = this.connection;
        // The listener is set before open so events raised while opening reach it. With no
        // connection, isStopped is cleared but the state stays STOPPED, so execute refuses
        // operations.
        if (connection != null && weakContext.get() != null) {
            connection.setStateListener(connectionStateListener);
            connection.open();
        }
    }

    @Override
    public void stop() {
        Timber.tag(TAG).v("stop");
        if (isStopped) {
            return;
        }
        isStopped = true;
        Connection connection = this.connection;
        if (connection != null) {
            connection.close();
            connection.setStateListener(null);
        }
        // Ends any host exchange the terminal left open.
        closeHostSocket();
        // Set directly so the state is STOPPED even when no disconnect event arrives from the
        // connection.
        setState(State.STOPPED);
    }

    @Override
    public State getState() {
        return state;
    }

    /**
     * Listeners hear only real changes, on the thread that caused them.
     */
    private void setState(State state) {
        // Repeated events with the same state, such as a disconnect followed by a connection
        // error, notify only once.
        if (this.state == state) {
            return;
        }
        Timber.tag(TAG).i("State: %s", state);
        this.state = state;
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    // region operations

    @Override
    public Transaction pay(BigDecimal amount) {
        return transaction(OPERATION_PAYMENT, amount, null, null, false);
    }

    @Override
    public Transaction refund(BigDecimal amount, String rrn) {
        return transaction(OPERATION_REFUND, amount, rrn, null, false);
    }

    @Override
    public Transaction reversal(BigDecimal amount, String rrn) {
        return transaction(OPERATION_CANCEL, amount, rrn, null, false);
    }

    @Override
    public Transaction reversalLast() {
        // No amount, so the request carries neither amount nor currency.
        return transaction(OPERATION_CANCEL_LAST, null, null, null, false);
    }

    @Override
    public Transaction preAuth(BigDecimal amount) {
        return transaction(OPERATION_PRE_AUTH, amount, null, null, false);
    }

    @Override
    public Transaction preAuthConfirm(BigDecimal amount, String authCode) {
        // The flag is read at call time, so setPreAuthConfirmNoCardRequired affects only later
        // confirmations.
        return transaction(OPERATION_PRE_AUTH_CONFIRM, amount, null, authCode, preAuthConfirmNoCardRequired);
    }

    /**
     * Not synchronized, so it can be sent while execute holds the monitor and waits in call; the
     * outcome arrives as the running operation's own result.
     */
    @Override
    public void cancelCardReading() {
        Timber.tag(TAG).i("cancelCardReading");
        // A notification (no id): the terminal ends the running operation, which answers it.
        Rpc notification = new Rpc();
        notification.setMethod(METHOD_CANCEL_CARD_READING);
        try {
            send(notification);
        } catch (IOException e) {
            Timber.tag(TAG).w(e, "cancelCardReading not sent");
        }
    }

    @Override
    public Transaction closeDay() {
        // closeDay, serviceMenu, testHostConnection and both reports are all read with
        // readReconciliation, so finished follows the code field.
        return execute(METHOD_RECONCILIATION, null, this::readReconciliation);
    }

    @Override
    public Transaction serviceMenu() {
        return execute(METHOD_SERVICE_MENU, null, this::readReconciliation);
    }

    @Override
    public Transaction testConnection() {
        // readText keeps the raw result string as the message and always marks it finished.
        return execute(METHOD_PING, null, this::readText);
    }

    @Override
    public Transaction testHostConnection() {
        return execute(METHOD_TEST_HOST, null, this::readReconciliation);
    }

    @Override
    public Transaction shortReport() {
        return execute(METHOD_REPORT, null, this::readReconciliation);
    }

    @Override
    public Transaction fullReport() {
        return execute(METHOD_FULL_REPORT, null, this::readReconciliation);
    }

    @Override
    public Transaction tmsSession() {
        // Marked finished whenever the terminal answered without an error; the message is the TMS
        // state, or null if the result was empty.
        return execute(METHOD_TMS_SESSION, null, (result, transaction) -> {
            TmsResult tms = gson.fromJson(result, TmsResult.class);
            transaction.finished = true;
            transaction.message = tms != null ? tms.getState() : null;
        });
    }

    @Override
    public Transaction activation() {
        ActivationParams params = new ActivationParams();
        // Activation is always requested without clearing the transaction log.
        params.setClearTransactionLog(false);
        return execute(METHOD_ACTIVATION, gson.toJsonTree(params), (result, transaction) -> {
            ActivationResult activation = gson.fromJson(result, ActivationResult.class);
            transaction.finished = true;
            if (activation != null) {
                transaction.message = "Tms: " + activation.getTms() + ", Keys: " + activation.getKeys()
                        + ", NeedReconciliation: " + activation.getNeedReconciliation();
            }
        });
    }

    @Override
    public Transaction uploadLogs() {
        return execute(METHOD_UPLOAD_LOGS, null, this::readText);
    }

    @Override
    public Transaction aboutTerminal() {
        return execute(METHOD_ABOUT, null, (result, transaction) -> {
            AboutTerminalResult about = gson.fromJson(result, AboutTerminalResult.class);
            transaction.finished = true;
            if (about != null && about.getAbout() != null) {
                transaction.message = about.getAbout().toString();
            }
        });
    }

    @Override
    public Transaction setDateTime(Date date) {
        return execute(METHOD_SET_DATE_TIME, gson.toJsonTree(new SetDataTimeParams(date)), this::readText);
    }

    private Transaction transaction(String operation, BigDecimal amount, String rrn, String authCode, boolean noCardRequired) {
        TransactionParams params = new TransactionParams();
        params.setOperation(operation);
        // Amount and currency are sent only together; 643, RUB and 2 are the ISO 4217 numeric
        // code, letter code and minor-unit digits, matching the two-place shift in toMinorUnits.
        if (amount != null) {
            params.setAmount(toMinorUnits(amount));
            params.setCurrency(new TransactionParams.Currency(643, "RUB", 2));
        }
        if (rrn != null) {
            params.setRrn(rrn);
        }
        if (authCode != null) {
            params.setAuthCode(authCode);
        }
        // Always sent: false for every operation except a pre-authorization confirmation with the
        // flag set.
        params.setNoCardRequired(noCardRequired);
        return execute(METHOD_TRANSACTION, gson.toJsonTree(params), this::readTransaction);
    }

    // endregion

    // region results

    private interface ResultReader {
        /**
         * Called only when the answer has no error; it fills transaction from the result string.
         */
        void read(String result, Transaction transaction);
    }

    private void readTransaction(String result, Transaction transaction) {
        TransactionResult r = gson.fromJson(result, TransactionResult.class);
        // A missing result (JSON null or nothing) leaves the transaction unfinished with no
        // message.
        if (r == null) {
            return;
        }
        transaction.code = r.getCode();
        // A non-zero code keeps finished false but still copies the response code and text, so the
        // caller can show why it failed.
        transaction.finished = CODE_SUCCESS.equals(r.getCode());
        transaction.rc = r.getResponseCode();
        // The receipt text goes both to slip and to message.
        transaction.slip = r.getText();
        transaction.message = r.getText();
        transaction.rrn = r.getRrn();
        transaction.cardNumber = r.getPan();
        transaction.amount = fromMinorUnits(r.getAmount());
        transaction.datetime = parseDateTime(r.getTransactionDate(), r.getTransactionTime());
        transaction.authCode = r.getAuthCode();
        transaction.ofdHash = r.getOfdhash();
        transaction.sha1 = r.getSha1();
        transaction.expiryDate = r.getExpiryDate();
        transaction.terminalId = r.getTid();
        transaction.bankRc = r.getBankResponseCode();
        transaction.receiptNumber = r.getReceiptNumber();
    }

    private void readReconciliation(String result, Transaction transaction) {
        ReconciliationResult r = gson.fromJson(result, ReconciliationResult.class);
        if (r == null) {
            return;
        }
        transaction.code = r.getCode();
        transaction.finished = CODE_SUCCESS.equals(r.getCode());
        transaction.rc = r.getResponseCode();
        transaction.slip = r.getText();
        transaction.message = r.getText();
        transaction.datetime = parseDateTime(r.getTransactionDate(), r.getTransactionTime());
        transaction.terminalId = r.getTerminalId();
    }

    private void readText(String result, Transaction transaction) {
        transaction.finished = true;
        transaction.message = result;
    }

    /**
     * Example: 12.345 becomes 1234.5, rounds half-up to 1235 and is sent as "1235"; toPlainString
     * keeps large amounts out of exponent notation.
     */
    static String toMinorUnits(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal fromMinorUnits(String amount) {
        // A missing or empty amount gives null rather than zero.
        if (amount == null || amount.isEmpty()) {
            return null;
        }
        try {
            // Example: "1235" gives 12.35, and "100" gives 1.00 because the scale follows the
            // shift.
            return new BigDecimal(amount).movePointLeft(2);
        } catch (NumberFormatException e) {
            Timber.tag(TAG).w("bad amount %s", amount);
            return null;
        }
    }

    /**
     * Date as yyMMdd and time as HHmmss, the form SetDataTimeParams sends.
     */
    static Date parseDateTime(String date, String time) {
        // Either part null gives null. The two parts are joined into one 12-digit string. A new
        // formatter is made on each call because SimpleDateFormat is not thread-safe; it reads the
        // time in the device's default time zone.
        if (date == null || time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).parse(date + time);
        } catch (ParseException e) {
            return null;
        }
    }

    // endregion

    // region exchange

    /**
     * Runs one method on the terminal. The answer, or the reason there is none, is in the returned
     * Transaction; finished stays false unless the terminal completed the operation.
     */
    private synchronized Transaction execute(String method, JsonElement params, ResultReader reader) {
        // Synchronized, so a second operation waits until the first returns and only one request
        // is ever in flight.
        Timber.tag(TAG).i("execute %s", method);
        Transaction transaction = new Transaction();
        // Refused without touching the link when stopped, unconnected or denied; finished stays
        // false and only the message is set.
        if (isStopped || connection == null || state == State.STOPPED || state == State.PERMISSION_DENIED) {
            transaction.message = "Terminal is not connected";
            return transaction;
        }
        setState(State.RUNNING);
        try {
            Rpc response = call(method, params);
            RpcError error = response.getError();
            if (error != null) {
                transaction.message = error.getMessage();
            } else {
                reader.read(response.getResult(), transaction);
            }
        } catch (IOException | JsonParseException e) {
            // Other runtime exceptions propagate to the caller, though the finally block still
            // runs.
            Timber.tag(TAG).w(e, "%s failed", method);
            transaction.message = e.getMessage();
        } finally {
            // Closing here means no host link outlives its operation, even after an error.
            closeHostSocket();
            // Only RUNNING goes back to READY; a STOPPED set by a disconnect during the operation
            // must stay.
            if (state == State.RUNNING) {
                setState(State.READY);
            }
        }
        Timber.tag(TAG).i("%s result %s", method, transaction);
        return transaction;
    }

    /**
     * Sends the request and waits for the answer with its id, serving the terminal's own calls
     * meanwhile.
     */
    private Rpc call(String method, JsonElement params) throws IOException {
        // Ids come from a counter only this method touches, under execute's monitor.
        int id = nextId++;
        Rpc request = new Rpc();
        request.setMethod(method);
        if (params != null) {
            request.setParams(params);
        }
        request.setId(id);
        // Leftover bytes from an earlier exchange are discarded so they cannot be taken as this
        // request's answer.
        synchronized (inBuffer) {
            inBuffer.reset();
        }
        send(request);

        // Example: with the default 180000 ms the loop gives up three minutes after the request or
        // the last call from the terminal.
        long deadline = SystemClock.elapsedRealtime() + ioTimeout;
        while (SystemClock.elapsedRealtime() < deadline) {
            // A disconnect or stop() changes these from another thread; checking on each pass ends
            // the wait after at most one read instead of at the deadline.
            if (isStopped || state != State.RUNNING) {
                throw new IOException("Connection to terminal lost");
            }
            Rpc message = receive();
            if (message == null) {
                continue;
            }
            // A message with a method is a request or notification from the terminal; one without
            // is an answer.
            if (message.getMethod() != null) {
                serve(message);
                deadline = SystemClock.elapsedRealtime() + ioTimeout;
            } else if (Integer.valueOf(id).equals(message.getId())) {
                return message;
            } else {
                // Answers carrying another id, such as a late reply to a request that timed out,
                // are logged and skipped.
                Timber.tag(TAG).w("answer to another request dropped: %s", message);
            }
        }
        throw new IOException("No answer from terminal");
    }

    private void send(Rpc message) throws IOException {
        // Local copy so a concurrent setConnection cannot null the field between the check and the
        // write.
        Connection connection = this.connection;
        if (connection == null) {
            throw new IOException("No connection");
        }
        Timber.tag(TAG).d("-> %s", message);
        byte[] text = gson.toJson(message).getBytes(StandardCharsets.UTF_8);
        // copyOf leaves room for the line feed that ends the message.
        byte[] bytes = Arrays.copyOf(text, text.length + 1);
        bytes[text.length] = LINE_END;
        synchronized (writeLock) {
            connection.writeBytes(bytes);
        }
    }

    /**
     * The next complete message, or null when none arrived within the link's read timeout.
     */
    private Rpc receive() {
        // A buffered line is served first, since one earlier read may have carried several
        // messages and no further read would bring them.
        String line = takeLine();
        if (line == null) {
            try {
                byte[] bytes = connection.readBytes();
                synchronized (inBuffer) {
                    inBuffer.write(bytes, 0, bytes.length);
                }
            } catch (IOException e) {
                // nothing arrived in time; a lost link shows in the state
                SystemClock.sleep(50);
                return null;
            }
            line = takeLine();
            // One read may still end mid-message; the rest waits in the buffer for the next read.
            if (line == null) {
                return null;
            }
        }
        try {
            Rpc message = gson.fromJson(line, Rpc.class);
            Timber.tag(TAG).d("<- %s", message);
            return message;
        } catch (JsonParseException e) {
            // A bad line is dropped rather than failing the call; the loop keeps waiting for the
            // real answer.
            Timber.tag(TAG).w("malformed message dropped: %s", line);
            return null;
        }
    }

    /**
     * Removes the first complete line from the input buffer; null when there is none yet.
     */
    private String takeLine() {
        synchronized (inBuffer) {
            byte[] data = inBuffer.toByteArray();
            for (int i = 0; i < data.length; i++) {
                if (data[i] == LINE_END) {
                    // The remainder after the line feed goes back into the buffer. Example: a
                    // buffer holding {a}, LF, LF, {b returns {a} and keeps LF, {b; the next call
                    // skips the blank line through the recursion and returns null, keeping {b.
                    inBuffer.reset();
                    inBuffer.write(data, i + 1, data.length - i - 1);
                    // trim also drops a carriage return before the line feed.
                    String line = new String(data, 0, i, StandardCharsets.UTF_8).trim();
                    return line.isEmpty() ? takeLine() : line;
                }
            }
            return null;
        }
    }

    /**
     * Answers a call from the terminal; notifications (no id) get no answer.
     */
    private void serve(Rpc request) throws IOException {
        // Catch order matters: the named runtime exceptions are caught before RuntimeException. A
        // Connect without a port gives IllegalStateException and an invalid-request error, an
        // unknown method a not-found error, and a non-numeric port a NumberFormatException and a
        // runtime error.
        Rpc response = new Rpc();
        // The answer reuses the request's id so the terminal can match it.
        response.setId(request.getId());
        try {
            response.setResult(handle(request));
        } catch (IllegalStateException | NullPointerException | UnsupportedOperationException | JsonParseException e) {
            Timber.tag(TAG).w(e, "invalid request %s", request.getMethod());
            response.setError(RpcError.invalidRequest());
        } catch (NoSuchMethodException e) {
            response.setError(RpcError.notFoundError());
        } catch (IOException | RuntimeException e) {
            Timber.tag(TAG).w(e, "%s failed", request.getMethod());
            response.setError(RpcError.runtimeError());
        }
        if (request.getId() != null) {
            send(response);
        }
    }

    private String handle(Rpc request) throws IOException, NoSuchMethodException {
        // The method is non-null here because call hands only messages with a method to serve.
        switch (request.getMethod()) {
            case TERMINAL_STATUS: {
                // Status is only logged and acknowledged.
                StatusParams status = gson.fromJson(request.getParams(), StatusParams.class);
                Timber.tag(TAG).i("terminal status: %s", status.getStatus());
                return RESULT_OK;
            }
            case TERMINAL_CONNECT: {
                // The params are a single string holding host and port, split at the last colon so
                // the host part may itself contain colons.
                JsonPrimitive address = request.getPrimitiveParams();
                String text = address.getAsString();
                int colon = text.lastIndexOf(':');
                if (colon < 0) {
                    throw new IllegalStateException("No port in " + text);
                }
                String host = text.substring(0, colon);
                int port = Integer.parseInt(text.substring(colon + 1));
                hostSocket.openSocket(new InetSocketAddress(host, port), SocketManager.SOCKET_TIMEOUT_DEFAULT_MS);
                return RESULT_OK;
            }
            case TERMINAL_SEND_DATA: {
                DataParams data = gson.fromJson(request.getParams(), DataParams.class);
                // SendData carries hex text, decoded to bytes before writing with the timeout the
                // terminal chose.
                hostSocket.writeToSocket(HexUtil.parseHex(data.getData()), data.getTimeoutMs());
                return RESULT_OK;
            }
            case TERMINAL_RECEIVE_DATA: {
                ReceiveDataParams receive = gson.fromJson(request.getParams(), ReceiveDataParams.class);
                // Reads with the byte count and timeout the terminal asked for and answers with
                // the bytes as hex text.
                byte[] bytes = hostSocket.readFromSocket(receive.getBytes(), receive.getTimeoutMs());
                return HexUtil.toHexString(bytes);
            }
            case TERMINAL_DISCONNECT:
                hostSocket.closeSocket();
                return RESULT_OK;
            // Unknown methods become a not-found error in serve.
            default:
                throw new NoSuchMethodException(request.getMethod());
        }
    }

    /**
     * Swallows close failures so execute's finally block and stop() always finish.
     */
    private void closeHostSocket() {
        try {
            hostSocket.closeSocket();
        } catch (IOException e) {
            Timber.tag(TAG).w(e, "closeSocket");
        }
    }

    // endregion
}

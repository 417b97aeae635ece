/*
 * Drives a card payment terminal over a Connection: each public operation builds a request
 * message, sends it as frames through PosDriver, then reads frames until the terminal replies with
 * the same message number or the timeout passes. While it waits, the terminal can call back into
 * the host, and processMessage answers those calls. It collects printed slip text, relays LAN
 * traffic through SocketManager and records reboot requests that pause the wait loop. Message
 * numbers, the slip, the cancel flag and isStopped are static, and the synchronized operations run
 * one at a time on the single instance. setConnection must come before start for the connection to
 * be opened, and state changes reach registered listeners.
 */
package com.dorrania.sberbankpos;

import android.content.Context;
import android.os.SystemClock;

import com.dorrania.sberbankpos.Message.MessageCode;
import com.dorrania.sberbankpos.MessageParamFactory.MsCallParams;
import com.dorrania.sberbankpos.connection.Connection;
import com.dorrania.sberbankpos.connection.ConnectionStateListener;
import com.dorrania.sberbankpos.socket.SocketManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SberbankPosDriver implements SberbankPos {

    /**
     * Charset for decoding the slip lines that the terminal sends to its printer device.
     */
    private final Charset charsetCP866 = Charset.forName("cp866");

    private static final String TAG = "SberbankPosDriver";

    /**
     * The timeouts below are in seconds and are multiplied by 1000 where they are used.
     * READ_TIMEOUT bounds only the wait in checkTerminalConnection, TRANSACTION_TIMEOUT the
     * default transaction wait, and REMOTE_LOAD_TIMEOUT the remote load wait.
     */
    private static final int OPEN_LAN_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 3;
    private static final int REMOTE_LOAD_TIMEOUT = 600;
    private static final int TRANSACTION_TIMEOUT = 240;
    private static final int WRITE_LAN_TIMEOUT = 45;
    private static final int READ_LAN_TIMEOUT = 6;
    private static final int MAX_COMMAND_COUNT = 1000000;
    private static final int MAX_MSG_LENGTH = 1600;
    /**
     * Number given to the next request; the terminal's reply is matched by it. It is static, keeps
     * counting across operations and stays within 0..MAX_COMMAND_COUNT.
     */
    private static int messageCount;
    /**
     * Pause in milliseconds that the terminal's reboot call requests; processMessage reads it and
     * the transaction loop uses it.
     */
    private int rebootTimeout;
    /**
     * Collects printer lines between the terminal's open and close printer calls. slip then holds
     * the finished text until fillResult hands it to one transaction and clears it.
     */
    private static StringBuffer slipBuffer;
    private static String slip;
    /**
     * Fraction digits of the last currency passed to sumToPenny, or RUB's default at class load;
     * pennyToSum scales amounts back with it.
     */
    private static int fractionDigits = Currency.getInstance("RUB").getDefaultFractionDigits();

    /**
     * Set by cancelCardReading from any thread and polled by the transaction loop, which sends a
     * cancel request while it is set.
     */
    private static final AtomicBoolean paymentCancelled = new AtomicBoolean(false);
    /**
     * Static, starts true, and is toggled by start and stop; postMessage and both wait loops check
     * it.
     */
    private static boolean isStopped = true;
    private static SberbankPosDriver singleton = null;

    private final PosDriver posDriver;
    private final SocketManager socketManager;

    private State state;
    private final List<StateListener> stateListeners;

    private Connection connection;
    /**
     * reloading is raised when the terminal asks for a reboot and is consumed once by the
     * transaction loop. reloaded stays false until a read succeeds after startup or after a
     * reboot, and until then it keeps the loop running even if the driver is stopped or not ready.
     */
    private final AtomicBoolean reloading = new AtomicBoolean(false);
    private final AtomicBoolean reloaded = new AtomicBoolean(false);

    /**
     * Holds the application context weakly; start skips opening the connection once it has been
     * collected.
     */
    private final WeakReference<Context> weakContext;

    private SberbankPosDriver(Context context) {
        this.posDriver = new PosDriver();
        this.socketManager = new SocketManager();
        this.stateListeners = new ArrayList<>();
        this.state = State.STOPPED;
        this.weakContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Creates the driver on the first call only; later calls return the same instance and ignore
     * their context argument.
     */
    public static SberbankPos getSberbankPos(Context context) {
        if (singleton == null) {
            singleton = new SberbankPosDriver(context);
        }
        return singleton;
    }

    @Override
    public void start() {
        Timber.tag(TAG).v("start");

        // A second start without a stop in between is ignored.
        if (!isStopped) {
            return;
        }

        isStopped = false;

        // If the context is gone, isStopped is already false, yet the connection is neither opened
        // nor handed to posDriver.
        Context context = weakContext.get();
        if (context != null) {
            // connection comes from setConnection; when none was set, posDriver receives null.
            if (connection != null) {
                // The listener is set before open so that the connection's state events reach this
                // driver.
                connection.setStateListener(connectionStateListener);
                connection.open();

            }
            posDriver.setConnection(connection);
        }
    }

    @Override
    public void stop() {
        Timber.tag(TAG).v("stop");
        if (isStopped) {
            return;
        }
        // stop itself never calls setState; any state change here arrives only through
        // connectionStateListener.
        isStopped = true;
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Logs every call but notifies listeners only when the state actually changes, and does so on
     * the calling thread.
     */
    private void setState(State state) {
        Timber.tag(TAG).i("State: %s", state);
        if (state != this.state) {
            this.state = state;
            for (StateListener stateListener : stateListeners) {
                stateListener.onStateChanged(state);
            }
        }
    }

    /**
     * Every state other than STOPPED or PERMISSION_DENIED counts as ready, so ERROR, RUNNING and
     * RELOADING still allow sending.
     */
    private boolean isReady() {
        return !(state == State.STOPPED || state == State.PERMISSION_DENIED);
    }

    @Override
    public synchronized Transaction pay(BigDecimal amount, Currency currency) {
        Timber.tag(TAG).i("pay");

        int amountPenny;
        // Converts, for example, 12.50 RUB to 1250. A non-RUB currency or too many decimals gives
        // an ILLEGAL_ARGUMENT_ERROR transaction without contacting the terminal.
        try {
            amountPenny = sumToPenny(amount, currency);
        } catch (IllegalArgumentException e) {
            Timber.tag(TAG).e(e);
            return new Transaction(Transaction.Result.ILLEGAL_ARGUMENT_ERROR, e.getMessage());
        }

        // The request takes the current messageCount as its number; processTransaction advances
        // the counter after sending.
        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.PAY);
        params.setFullAmount(amountPenny);
        params.setRequestID(generateRequestId());
        // Same add-flags value as in refund; reversalLast and the other operations do not set it.
        params.setAddFlags(-2147483648L);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction refund(BigDecimal amount, Currency currency, String rrn) {
        Timber.tag(TAG).i("refund");

        int amountPenny;
        try {
            amountPenny = sumToPenny(amount, currency);
        } catch (IllegalArgumentException e) {
            Timber.tag(TAG).e(e);
            return new Transaction(Transaction.Result.ILLEGAL_ARGUMENT_ERROR, e.getMessage());
        }

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.REVERSAL);
        // The RRN is set only when one is given; the request ID and amount are always set.
        if (rrn != null) {
            params.setRRN(rrn);
        }
        params.setRequestID(generateRequestId());
        params.setFullAmount(amountPenny);
        params.setAddFlags(-2147483648L);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public void cancelCardReading() {
        Timber.tag(TAG).i("cancelCardReading");
        paymentCancelled.set(true);
    }

    @Override
    public synchronized Transaction reversalLast(BigDecimal amount, Currency currency) {
        Timber.tag(TAG).i("reversalLast");

        // A null amount is allowed here and is sent as 0.
        int amountPenny = 0;
        if (amount != null) {
            try {
                amountPenny = sumToPenny(amount, currency);
            } catch (IllegalArgumentException e) {
                Timber.tag(TAG).e(e);
                return new Transaction(Transaction.Result.ILLEGAL_ARGUMENT_ERROR, e.getMessage());
            }
        }

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.REVERSE_LAST);
        params.setFullAmount(amountPenny);
        params.setRequestID(generateRequestId());
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction closeDay() {
        Timber.tag(TAG).i("closeDay");

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.CLOSE_DAY);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction report() {
        Timber.tag(TAG).i("report");

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.REPORT);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction fullReport() {
        Timber.tag(TAG).i("fullReport");

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.REPORT);
        // Same REPORT operation as report, distinguished only by a card type of 1.
        params.setCardType(1);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction remoteLoad(Integer sp) {
        Timber.tag(TAG).i("remoteLoad");

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.REMOTE_LOAD);
        // sp is put into the full-amount field as given, with no currency conversion; null leaves
        // the field unset.
        if (sp != null) {
            params.setFullAmount(sp);
        }
        message.setBody(params.toBytes());

        // Remote load waits up to 600 s instead of the 240 s used by the other transactions.
        return processTransaction(message, REMOTE_LOAD_TIMEOUT * 1000);
    }

    @Override
    public synchronized Transaction enterServiceMenu() {
        Timber.tag(TAG).i("enterServiceMenu");

        Message message = getMessage(MessageCode.CMD_TRANSACTION);
        MessageParamFactory.InputTransactionParams params = MessageParamFactory.createInputTransactionParams(MessageParamFactory.InputTransactionParams.SERVICE_ENTRY);
        message.setBody(params.toBytes());

        return processTransaction(message);
    }

    @Override
    public synchronized Transaction checkTerminalConnection() {
        Timber.tag(TAG).i("checkTerminalConnection");
        // Setting RUNNING first makes isReady true whatever the previous state was, so here only
        // isStopped can block postMessage.
        setState(State.RUNNING);
        Message message = getMessage(MessageCode.CMD_GETREADY);

        Transaction transaction = postMessage(message);
        if (transaction.result != Transaction.Result.SUCCESS) {
            setState(State.ERROR);
            return transaction;
        }

        // The counter moves on only after a successful send, so the next request gets a new
        // number.
        increaseMessageCount();

        long timeout = System.currentTimeMillis() + READ_TIMEOUT * 1000L;
        // Polls reads for up to 3 s. Replies with other numbers are skipped without being
        // answered, and any read error or non-success code ends in ERROR.
        while (System.currentTimeMillis() < timeout && !isStopped && isReady()) {
            PosDriver.DriverResponse response;

            try {
                response = posDriver.posReadFrames();
            } catch (IOException e) {
                transaction.result = Transaction.Result.POS_CONNECTION_ERROR;
                setState(State.ERROR);
                return transaction;
            }

            if (response.code != PosDriver.DriverResponse.SUCCESS) {
                Timber.tag(TAG).e("error get message");
                transaction.result = Transaction.Result.POS_ERROR;
                setState(State.ERROR);
                return transaction;
            }

            Message responseMessage = Message.createMessageFromFrames(response.getFrames());
            // Only the reply's number is compared, not its code.
            if (checkMessageNumbers(message, responseMessage)) {
                transaction.result = Transaction.Result.SUCCESS;
                setState(State.READY);
                return transaction;
            }
        }

        Timber.tag(TAG).d("checkTerminalConnection nothing received");
        transaction.result = Transaction.Result.POS_ERROR;
        setState(State.ERROR);

        return transaction;
    }

    private Transaction processTransaction(Message message) {
        return processTransaction(message, TRANSACTION_TIMEOUT * 1000);
    }

    private synchronized Transaction processTransaction(
            Message message,
            int timeout
    ) {
        // Clears any cancel left over from an earlier operation so that it cannot cancel this one.
        paymentCancelled.set(false);
        setState(State.RUNNING);

        Transaction transaction = postMessage(message);
        if (transaction.result != Transaction.Result.SUCCESS) {
            setState(State.ERROR);
            return transaction;
        }

        increaseMessageCount();

        // The deadline is absolute and a reboot can push it later.
        long operationTimeout = System.currentTimeMillis() + timeout;
        // Keeps polling until the deadline while the driver is running and ready. Regardless of
        // that, it also keeps polling until reloaded is true, so a stop or disconnect before the
        // first successful read does not end the wait.
        while (
                System.currentTimeMillis() < operationTimeout &&
                        (!isStopped && isReady() || !reloaded.get())
        ) {

            // Checked before every read. sendCancel clears the flag only when its send succeeds,
            // so a failed cancel is retried on the next pass.
            if (paymentCancelled.get()) {
                sendCancel();
            }

            // compareAndSet handles each reboot request once. The deadline grows by the reboot
            // pause, for example 240000 ms plus 60000 ms, and reloaded stays false until a read
            // succeeds again.
            if (reloading.compareAndSet(true, false)) {
                Timber.tag(TAG).i("REBOOT for %s ms", rebootTimeout);
                setState(State.RELOADING);
                reloaded.set(false);
                operationTimeout += rebootTimeout;
                connection.close();
                SystemClock.sleep(rebootTimeout);
                Timber.tag(TAG).i("REBOOT ended. Continue transaction");
                setState(State.RUNNING);
            }

            PosDriver.DriverResponse response;

            try {
                response = posDriver.posReadFrames();
                // A non-success read code is recorded and the loop retries at once, without
                // sleeping.
                if (response.code != PosDriver.DriverResponse.SUCCESS) {
                    Timber.tag(TAG).e("error post message");
                    transaction.result = Transaction.Result.POS_ERROR;
                    continue;
                }
            } catch (IOException e) {
                Timber.tag(TAG).w("connection error or timeout");
                transaction.result = Transaction.Result.POS_CONNECTION_ERROR;
                // go to the next iteration to check reboot flag
                SystemClock.sleep(5);
                continue;
            }

            // Any successful read marks the terminal as reachable again; after that, the stopped
            // and ready checks govern the loop.
            reloaded.set(true);

            Message responseMessage = Message.createMessageFromFrames(response.getFrames());

            // 160: master call, 192: show screen
            if (
                    responseMessage.getCode() == MessageCode.CMD_MASTERCALL ||
                            responseMessage.getCode() == MessageCode.CMD_SHOW_SCREEN ||
                            !checkMessageNumbers(message, responseMessage)
            ) {
                // Terminal calls, and replies that lack the request's number, are answered and the
                // wait goes on. Only a reply with the request's number and another code ends the
                // transaction.
                processMessage(responseMessage);
                continue;
            }

            // The reply body holds the operation result. Any LAN socket the terminal opened is
            // closed before the state becomes READY.
            MessageParamFactory.OutTransactionParams outputTransactionParams = MessageParamFactory.createOutputTransParamsFromBytes(responseMessage.getBody());

            closeSocket();
            setState(State.READY);

            return fillResult(transaction, outputTransactionParams);
        }

        // Error results recorded inside the loop are replaced here by TRANSACTION_TIMEOUT_ERROR.
        Timber.tag(TAG).e("processTransaction nothing received");
        transaction.result = Transaction.Result.TRANSACTION_TIMEOUT_ERROR;

        closeSocket();
        setState(State.ERROR);

        return transaction;
    }

    /**
     * Copies the terminal's output into the transaction and overwrites its result: SUCCESS for
     * result code 0 and TRANSACTION_FAILED otherwise, so interim read errors from the loop do not
     * survive.
     */
    private Transaction fillResult(
            Transaction transaction,
            MessageParamFactory.OutTransactionParams outputTransactionParams
    ) {
        // The slip printed during the operation is handed over once and then cleared so that it
        // cannot attach to the next transaction.
        if (slip != null) {
            transaction.slip = slip;
            slip = null;
        }
        transaction.dateTime = outputTransactionParams.getTransactionDateTime();
        transaction.type = TransactionType.get(outputTransactionParams.getTransactionType());
        transaction.resultCode = outputTransactionParams.getResult();
        if (outputTransactionParams.getResult() != 0) {
            transaction.result = Transaction.Result.TRANSACTION_FAILED;
        } else {
            transaction.result = Transaction.Result.SUCCESS;
        }
        transaction.message = outputTransactionParams.getMessage();
        // A zero amount field gives a null fullAmount; otherwise the full-amount field is scaled
        // back, for example 1250 to 12.50.
        if (outputTransactionParams.getAmount() == 0L) {
            transaction.fullAmount = null;
        } else {
            transaction.fullAmount = pennyToSum(outputTransactionParams.getFullAmount());
        }
        transaction.rrn = outputTransactionParams.getRnn();
        transaction.cardHash = outputTransactionParams.getCardHash();
        transaction.expiryDate = outputTransactionParams.getCardExpiryDate();
        transaction.cardNumber = outputTransactionParams.getCardNumber();
        transaction.terminalNumber = outputTransactionParams.getTerminalNumber();
        transaction.ordinalNumber = outputTransactionParams.getOrdinalNumber();
        return transaction;
    }

    /**
     * Failures are only logged, so callers go on as if the socket were closed.
     */
    private void closeSocket() {
        try {
            socketManager.closeSocket();
        } catch (IOException e) {
            Timber.tag(TAG).e("closeSocket failed: %s", e.toString());
        }
    }

    /**
     * Sends a GETREADY request numbered with the current counter, then advances the counter
     * whether or not the send worked.
     */
    private void sendCancel() {
        Timber.tag(TAG).i("sendCancel");
        Message cancelMessage = getMessage(MessageCode.CMD_GETREADY);
        cancelMessage.setNumber(messageCount);
        if (postMessage(cancelMessage).result != Transaction.Result.SUCCESS) {
            Timber.tag(TAG).e("error cancel transaction");
        } else {
            paymentCancelled.set(false);
        }
        increaseMessageCount();
    }

    /**
     * Returns a new transaction whose result stays SUCCESS unless the driver is stopped or not
     * ready, the write reports a non-success code, or the write throws.
     */
    private synchronized Transaction postMessage(Message message) {
        Transaction transaction = new Transaction();
        if (!isStopped && isReady()) {
            List<Frame> frames = Message.convertToFrames(message);

            try {
                PosDriver.DriverResponse posResponse = posDriver.posWriteFrames(frames);
                if (posResponse.code != PosDriver.DriverResponse.SUCCESS) {
                    Timber.tag(TAG).e("error post message");
                    transaction.result = Transaction.Result.POS_ERROR;
                }
            } catch (IOException e) {
                Timber.tag(TAG).e("connection error");
                transaction.result = Transaction.Result.POS_CONNECTION_ERROR;
            }
        } else {
            Timber.tag(TAG).e("pos is not ready or stopped");
            transaction.result = Transaction.Result.POS_ERROR;
        }
        return transaction;
    }

    /**
     * Replies are matched to requests by number alone.
     */
    private boolean checkMessageNumbers(Message request, Message response) {
        return request.getNumber() == response.getNumber();
    }

    /**
     * Answers one terminal call with a reply of the same number and an optional body. The reply's
     * code is OK unless a branch below changes it, and the result of sending the reply is not
     * checked.
     */
    private synchronized void processMessage(Message message) {
        Message response = new Message();
        response.setCode(MessageCode.OK);
        response.setNumber(message.getNumber());

        // instruction codes: 1 open, 2 read, 3 write, 4 close;
        // device codes: 3 printer, 5 test slave, 25 LAN, 41 reboot
        if (message.getCode() == MessageCode.CMD_MASTERCALL) {
            Timber.tag(TAG).i("CMD_MASTERCALL");
            MessageParamFactory.MsCallParams msCallParams = MessageParamFactory.createMsCallParamsFromBytes(message.getBody());
            int instructionCode = msCallParams.getInstructionCode();
            int deviceCode = msCallParams.getDeviceCode();
            if (instructionCode == MsCallParams.OPEN && deviceCode == MsCallParams.PRINTER) {
                Timber.tag(TAG).i("OPEN PRINTER");
                // Each printer open starts a new buffer and drops any lines from an earlier open.
                slipBuffer = new StringBuffer();
                response.setBody(MessageParamFactory.createMsCallParams(MsCallParams.OPEN, MsCallParams.PRINTER).toBytes());

            } else if (instructionCode == MsCallParams.WRITE && deviceCode == MsCallParams.PRINTER) {

                Timber.tag(TAG).i("WRITE PRINTER");
                byte[] args = msCallParams.getArgs();
                // Skips the first arg byte and decodes the rest as CP866, with trailing zero bytes
                // removed.
                String line = Utils.getNullTerminatedString(Arrays.copyOfRange(args, 1, args.length), charsetCP866);
                slipBuffer.append(line);

            } else if (instructionCode == MsCallParams.CLOSE && deviceCode == MsCallParams.PRINTER) {

                Timber.tag(TAG).i("CLOSE PRINTER");
                // The slip is kept until fillResult takes it.
                slip = new String(slipBuffer);

            } else if (instructionCode == MsCallParams.OPEN && deviceCode == MsCallParams.LAN) {

                Timber.tag(TAG).i("OPEN LAN");

                String ipAddress = MessageParamFactory.MsCallParams.getIpAddress(msCallParams);
                int port = MessageParamFactory.MsCallParams.getIpPort(msCallParams);

                InetSocketAddress address =
                        new InetSocketAddress(ipAddress, port);
                try {
                    // A failed connect is reported to the terminal as NO_CONNECTION, with no body.
                    socketManager.openSocket(address, OPEN_LAN_TIMEOUT * 1000);
                } catch (IOException e) {
                    Timber.tag(TAG).e("connectSocket failed: %s", e.toString());
                    response.setCode(MessageCode.NO_CONNECTION);
                }

            } else if (instructionCode == MsCallParams.WRITE && deviceCode == MsCallParams.LAN) {

                Timber.tag(TAG).i("WRITE LAN");
                byte[] args = msCallParams.getArgs();
                MessageParamFactory.MsCallParams resp = MessageParamFactory.createMsCallParams(MsCallParams.WRITE, MsCallParams.LAN);
                try {
                    socketManager.writeToSocket(args, WRITE_LAN_TIMEOUT * 1000);
                    // Reports the number of bytes written as two little-endian bytes, for example
                    // 300 becomes 0x2C 0x01. On failure the reply carries 0 0 and NO_CONNECTION.
                    resp.setArgs(HexUtils.get2ByteLenLittleEndian(args.length));
                } catch (IOException | IllegalStateException e) {
                    Timber.tag(TAG).e("writeToSocket failed: %s", e.toString());
                    resp.setArgs(new byte[]{0, 0});
                    response.setCode(MessageCode.NO_CONNECTION);
                }

                response.setBody(resp.toBytes());

            } else if (instructionCode == MsCallParams.READ && deviceCode == MsCallParams.LAN) {

                Timber.tag(TAG).i("READ LAN");
                byte[] args = msCallParams.getArgs();
                // The requested length comes from the first two arg bytes, little-endian; for
                // example 0x00 0x02 gives 512.
                int argsLen = HexUtils.getLen2ByteLittleEndian(new byte[]{args[0], args[1]});

                // Stays empty when the read fails, so the terminal gets an empty READ reply with
                // NO_CONNECTION.
                byte[] body = new byte[0];
                try {
                    body = socketManager.readFromSocket(argsLen, READ_LAN_TIMEOUT * 1000);
                } catch (IOException | IllegalStateException e) {
                    Timber.tag(TAG).e("readFromSocket failed: %s", e.toString());
                    response.setCode(MessageCode.NO_CONNECTION);
                }
                MessageParamFactory.MsCallParams resp = MessageParamFactory.createMsCallParams(MsCallParams.READ, MsCallParams.LAN);
                resp.setArgs(body);
                response.setBody(resp.toBytes());

            } else if (instructionCode == MsCallParams.CLOSE && deviceCode == MsCallParams.LAN) {

                Timber.tag(TAG).i("CLOSE LAN");
                closeSocket();

            } else if (instructionCode == MsCallParams.OPEN && deviceCode == MsCallParams.REBOOT) {

                Timber.tag(TAG).i("OPEN REBOOT");
                // Reads the pause as a little-endian int from the first four arg bytes; fewer than
                // four bytes make getInt throw BufferUnderflowException. The reboot itself is
                // carried out by the transaction loop.
                rebootTimeout = ByteBuffer.wrap(msCallParams.getArgs()).order(ByteOrder.LITTLE_ENDIAN).getInt();
                reloading.set(true);

            } else if (instructionCode == MsCallParams.READ && deviceCode == MsCallParams.TEST_SLAVE) {

                Timber.tag(TAG).i("READ TEST_SLAVE");
                MessageParamFactory.MsCallParams resp = MessageParamFactory.createMsCallParams(MsCallParams.READ, MsCallParams.TEST_SLAVE);
                // Answers the test read with eight zero bytes.
                resp.setArgs(new byte[8]);
                response.setBody(resp.toBytes());

            } else {

                Timber.tag(TAG).w("UNKNOWN instructionCode deviceCode: %s %s", HexUtils.byteToHex((byte) instructionCode), HexUtils.byteToHex((byte) deviceCode));
                response.setCode(MessageCode.NOT_SUPPORTED);
                response.setNumber(message.getNumber());
            }

        } else if (message.getCode() == MessageCode.CMD_SHOW_SCREEN) {

            Timber.tag(TAG).i("CMD_SHOW_SCREEN");
            // Every screen call is answered with CONTINUE, and nothing is displayed.
            response.setBody(MessageParamFactory.createInputScreenParams(MessageParamFactory.InputScreenParams.CONTINUE).toBytes());

        } else {

            Timber.tag(TAG).w("UNKNOWN messageCode %s", message.getCode());
            response.setCode(MessageCode.NOT_SUPPORTED);
        }

        postMessage(response);
    }

    /**
     * Accepts only RUB, and only amounts with no more decimals than the currency allows: 12.5
     * gives 1250, while 12.505 is rejected. Values beyond int range make intValueExact throw
     * ArithmeticException, which is not an IllegalArgumentException and so passes the callers'
     * catch. Stores the currency's fraction digits for pennyToSum.
     */
    private static int sumToPenny(BigDecimal amount, Currency currency) throws IllegalArgumentException {
        if (!currency.getCurrencyCode().contentEquals("RUB")) {
            throw new IllegalArgumentException("Currently only RUB currency is allowed");
        }
        if (amount.scale() > currency.getDefaultFractionDigits()) {
            throw new IllegalArgumentException(String.format("Not a billable amount of %s currency", currency.getCurrencyCode()));
        }
        fractionDigits = currency.getDefaultFractionDigits();
        BigDecimal bigDecimal = amount.movePointRight(fractionDigits);
        return bigDecimal.intValueExact();
    }

    /**
     * Uses the fractionDigits stored by the last sumToPenny call, which is the RUB default before any call. With
     * 2 digits, 1250 gives 12.50.
     */
    private static BigDecimal pennyToSum(long penny) {
        return new BigDecimal(BigInteger.valueOf(penny), fractionDigits);
    }

    /**
     * Whole seconds since the epoch, cast to int and then negated; for example, 5000 ms gives -5.
     */
    private int generateRequestId() {
        return (int) (System.currentTimeMillis() / 1000) * -1;
    }

    /**
     * Builds a message that carries the current counter as its number; the counter is not advanced
     * here.
     */
    private Message getMessage(int code) {
        return Message.getInstance(code, messageCount);
    }

    /**
     * Counts up to MAX_COMMAND_COUNT and then wraps, so incrementing from 1000000 gives 0.
     */
    private void increaseMessageCount() {
        if (++messageCount > MAX_COMMAND_COUNT) {
            messageCount = 0;
        }
    }

    /**
     * Maps connection events to states: connected gives READY, a disconnect or connection error
     * gives STOPPED, and a permission error gives PERMISSION_DENIED. start registers it on the
     * connection.
     */
    private final ConnectionStateListener connectionStateListener = new ConnectionStateListener() {
        @Override
        public void onConnected() {
            setState(State.READY);
        }

        @Override
        public void onDisconnected() {
            setState(State.STOPPED);
        }

        @Override
        public void onPermissionError() {
            setState(State.PERMISSION_DENIED);
        }

        @Override
        public void onConnectionError() {
            setState(State.STOPPED);
        }
    };
}

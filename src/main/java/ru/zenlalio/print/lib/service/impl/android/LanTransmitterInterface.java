/*
 * Carries raw command bytes to a network printer over TCP. Instances are cached per IP, so all
 * callers for one address share one socket, one pair of streams and one busy flag. openConnection
 * waits for the flag to clear, then reuses or opens the socket and sets the flag. sendCommand
 * writes and reads a reply only for fiscal printers. closeConnection drops the socket and clears
 * the flag, so each open must be paired with a close.
 */
package ru.zenlalio.print.lib.service.impl.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

import ru.zenlalio.print.lib.exceptions.ConnectionException;
import ru.zenlalio.print.lib.service.CheckResponseCallback;
import ru.zenlalio.print.lib.service.ITransmitter;

import timber.log.Timber;

public class LanTransmitterInterface implements ITransmitter {

    private Socket mSocket;
    private String printerIP;

    private int printerPort;
    private static final int TIMEOUT = 3000;

    private final boolean fiscal;
    /**
     * One shared instance per IP for the life of the process. The port and fiscal flag come from
     * the first getInstance call for that IP.
     */
    private static final HashMap<String, LanTransmitterInterface> printers = new HashMap<>();
    /**
     * Set by openConnection and cleared in closeConnection's finally block, so other callers on
     * the same IP wait in waitOpenConnection until then.
     */
    private volatile boolean isLocked;
    private OutputStream outputStream;
    private InputStream inputStream;
    private final ThreadLocal<Integer> connectTryCount = new ThreadLocal<>();

    private LanTransmitterInterface(String printerIP, int printerPort, boolean fiscal) {
        this.printerIP = printerIP;
        this.printerPort = printerPort;
        this.fiscal = fiscal;
    }

    /**
     * Two calls with the same IP but ports 9100 and 9101 return one object, and it stays bound to
     * port 9100 with the first call's fiscal flag.
     */
    public static LanTransmitterInterface getInstance(String printerIP, int printerPort, boolean fiscal) {
        if (printers.get(printerIP) == null) {
            printers.put(printerIP, new LanTransmitterInterface(printerIP, printerPort, fiscal));
        }
        return printers.get(printerIP);
    }

    @Override
    public void openConnection(Object param) throws ConnectionException {
        waitOpenConnection();
        synchronized (this) {
            if (!isLocked) {
                try {
                    // An existing open socket is reused, and only a missing or closed one is
                    // recreated together with its streams.
                    if (mSocket == null || mSocket.isClosed()) {
                        Timber.tag(getClass().getSimpleName()).d("Lan connection: Create socket " + printerIP + ":" + printerPort);
                        mSocket = new Socket();
                        mSocket.setKeepAlive(true);
                        // A 3000 ms limit applies both to connecting and, through setSoTimeout, to
                        // each blocking read.
                        mSocket.connect(new InetSocketAddress(printerIP, printerPort), TIMEOUT);
                        mSocket.setSoTimeout(TIMEOUT);
                        outputStream = mSocket.getOutputStream();
                        inputStream = mSocket.getInputStream();
                    }
                    isLocked = true;
                    connectTryCount.set(0);
                } catch (Exception e) {
                    Timber.tag(getClass().getSimpleName()).d("Lan connection: Create socket failed");
                    throw new ConnectionException(e.getMessage());
                }
            } else {
                openConnection(param);
            }
        }
    }

    /**
     * Polls the busy flag every 100 ms for up to 10,000 ms, which is 100 polls, and throws if the
     * instance is still held.
     */
    private void waitOpenConnection() throws ConnectionException {
        int timeout = 10000;
        while (timeout > 0) {
            if (!isLocked)
                break;
            timeout -= 100;
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
        if (timeout <= 0) {
            throw new ConnectionException("Timeout exception, printer inputStream busy");
        }
    }

    @Override
    public void closeConnection() throws ConnectionException {
        try {
            // The socket is closed and cleared on every close, so the next openConnection builds a
            // new one.
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
                outputStream = null;
            }
            Timber.tag(getClass().getSimpleName()).d("Lan connection: Connection close");
        } catch (IOException e) {
            Timber.tag(getClass().getSimpleName()).e(e);
            throw new ConnectionException(e.getMessage());
        } finally {
            isLocked = false;
        }
    }

    @Override
    public byte[] sendCommand(byte[] bytes, CheckResponseCallback checkCallback) throws ConnectionException {
        try {
            if (bytes != null) {
                //Отправка данных
                Timber.tag(getClass().getSimpleName()).d("sendCommand write");
                outputStream.write(bytes);
                outputStream.flush();
            }

            // Only fiscal printers are read back. Others get null right after the write.
            if (fiscal) {
                return responseRead(null);
            } else {
                Timber.tag(getClass().getSimpleName()).d("Lan connection: Empty response");
                return null;
            }
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage(), e);
        }
    }

    /**
     * Polls every 10 ms up to 1000 times (about 10 s). Unlike the Bluetooth transmitter, it
     * returns null on timeout instead of throwing.
     */
    private byte[] responseRead(CheckResponseCallback checkCallback) throws Exception {
        Timber.tag(getClass().getSimpleName()).d("sendCommand responseRead");
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(10);
            int n = inputStream.available();
            if (n > 0) {
                byte[] replay = new byte[n];
                n = inputStream.read(replay);
                if (n > 0) {
                    if (checkCallback != null) {
                        checkCallback.checkResponse(replay);
                    }
                    return replay;
                } else {
                    throw new ConnectionException("Lan connection: read error!");
                }
            }
        }
        return null;
    }


    @Override
    public Object getDetails() {
        return null;
    }
}

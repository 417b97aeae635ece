/*
 * Carries raw command bytes to a Bluetooth printer identified by its MAC address. openConnection
 * waits until no other caller holds the instance, then opens a socket and stores it for the
 * calling thread and marks the instance busy. sendCommand writes through that thread's socket,
 * reconnecting once per thread if the write fails. It then either skips the reply for ESC/POS or
 * polls for one. closeConnection closes the thread's socket and always clears the busy flag, so
 * the three calls must be made in order on one thread.
 */
package ru.zenlalio.print.lib.service.impl.android;

import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.zenlalio.print.lib.exceptions.ConnectionException;
import ru.zenlalio.print.lib.service.CheckResponseCallback;
import ru.zenlalio.print.lib.service.ITransmitter;
import ru.zenlalio.print.lib.service.ProtocolType;
import ru.zenlalio.print.lib.service.impl.android.utils.BluetoothHelper;

import timber.log.Timber;

public class BluetoothTransmitterInterface implements ITransmitter {

    private final String mac;
    private static final boolean COMMANDS_DEBUG = true;
    /**
     * Static and thread-local, so a connection is visible only to the thread that opened it and
     * the slot is shared by all instances. openConnection, sendCommand and closeConnection must
     * therefore run on the same thread.
     */
    private static final ThreadLocal<WrappedConnection> connectionHolder = new ThreadLocal<>();
    private final ProtocolType protocolType;

    /**
     * Per-thread reconnect counter. Once it is 1, a later write failure on that thread is rethrown
     * instead of triggering another reconnect.
     */
    private final ThreadLocal<Integer> connectTryCount = new ThreadLocal<>();
    /**
     * Per-instance busy flag, set by openConnection and cleared by closeConnection. It lets one
     * thread at a time hold the printer across all threads.
     */
    private volatile boolean isLocked;

    public BluetoothTransmitterInterface(String mac, ProtocolType protocolType) {
        this.mac = mac;
        this.protocolType = protocolType;
    }

    @Override
    public void openConnection(Object param) throws ConnectionException {
        waitOpenConnection();
        synchronized (this) {
            if (isLocked) {
                openConnection(param);
                throw new ConnectionException("Printer is busy(temporary)");
            }
            try {
                WrappedConnection connection;
                // The helper builds a socket for the stored MAC. connect() blocks until the link
                // is up, and any failure here is rethrown as a ConnectionException carrying its
                // message.
                BluetoothSocket connector = BluetoothHelper.createConnector(mac);
                connector.connect();
                connection = new WrappedConnection(connector);
                connectionHolder.set(connection);
                isLocked = true;
                Timber.tag(getClass().getSimpleName()).d("Bluetooth connection open");
            } catch (Exception e) {
                throw new ConnectionException(e.getMessage());
            }
        }
    }

    /**
     * Polls the busy flag every 100 ms for up to 10,000 ms, which is 100 polls, and throws if the
     * flag is still set after that.
     */
    private void waitOpenConnection() throws ConnectionException {
        int timeout = 10000;
        while (timeout > 0) {
            if (!isLocked)
                break;
            Timber.tag(getClass().getSimpleName()).d("Bluetooth locked");
            timeout -= 100;
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
        if (timeout <= 0) {
            throw new ConnectionException("Timeout exception, printer is busy");
        }
    }

    @Override
    public void closeConnection() throws ConnectionException {
        try {
            // Closes only a socket that exists and is still connected for the calling thread's
            // connection.
            if (connectionHolder.get() != null && connectionHolder.get().getSocket() != null && connectionHolder.get().getSocket().isConnected()) {
                connectionHolder.get().getSocket().close();
                Timber.tag(getClass().getSimpleName()).d("Bluetooth connection close");
            }
        } catch (IOException e) {
            Timber.tag(getClass().getSimpleName()).e(e);
            throw new ConnectionException(e.getMessage());
        } finally {
            // The lock is released even when close fails, so a failed close does not keep other
            // threads waiting until their timeout.
            isLocked = false;
            Timber.tag(getClass().getSimpleName()).d("Bluetooth unlocked");
        }
    }

    @Override
    public byte[] sendCommand(byte[] request, CheckResponseCallback checkCallback) throws ConnectionException {
        //Отправляем данные
        try {
            // A null request skips writing and goes straight to the reply step.
            if (request != null) {
                OutputStream os = connectionHolder.get().getOutputStream();
                os.write(request);
                os.flush();
            }
        } catch (Exception e) {
            // пробуем переподключиться
            if (connectTryCount.get() != null && connectTryCount.get() >= 1)
                throw new ConnectionException(e.getMessage(), e);
            // Reconnects once: closes the old socket, installs a new connected socket and its
            // streams in the same wrapper, and sets the count to 1. It then retries recursively;
            // if that retry fails to write too, the count check rethrows.
            try {
                if (connectionHolder.get().getSocket() != null) {
                    connectionHolder.get().getSocket().close();
                }
                connectionHolder.get().setSocket(BluetoothHelper.createConnector(mac));
                connectionHolder.get().getSocket().connect();
                connectTryCount.set(1);
            } catch (IOException ex) {
                throw new ConnectionException(e.getMessage(), e);
            }
            return sendCommand(request, checkCallback);
        }

        // No reply is read for ESC/POS. The method pauses 200 ms and returns null instead.
        if (protocolType == ProtocolType.ESC_POS) {
            Timber.tag(getClass().getSimpleName()).d("Bluetooth connection: ignore response");
            SystemClock.sleep(200);
            return null;
        }
        try {
            return responseRead(checkCallback);
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage());
        }
    }


    /**
     * Polls every 10 ms, up to 2000 times (about 20 s). It returns whatever bytes are available at
     * the first non-empty poll in a single read, checked by the callback if one is given, and
     * throws once the polls run out.
     */
    private byte[] responseRead(CheckResponseCallback checkCallback) throws Exception {
        InputStream inputStream = connectionHolder.get().getInputStream();
        for (int i = 0; i < 2000; i++) {
            Thread.sleep(10);
            int n = inputStream.available();
            if (n > 0) {
                byte[] replay = new byte[n];
                n = inputStream.read(replay);
                if (n <= 0) {
                    throw new ConnectionException("Bluetooth connection: read error!");
                }
                if (checkCallback != null) {
                    checkCallback.checkResponse(replay);
                }
                return replay;
            }
        }
        throw new ConnectionException("Bluetooth connection: read timeout!");
    }


    @Override
    public Object getDetails() {
        return null;
    }


    /**
     * Keeps a socket together with its streams. setSocket refreshes both streams so that they
     * always belong to the current socket.
     */
    private static class WrappedConnection {

        private BluetoothSocket mSocket;
        private OutputStream outputStream;
        private InputStream inputStream;

        WrappedConnection(BluetoothSocket socket) throws IOException {
            this.mSocket = socket;
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        }

        BluetoothSocket getSocket() {
            return mSocket;
        }

        OutputStream getOutputStream() {
            return outputStream;
        }

        InputStream getInputStream() {
            return inputStream;
        }

        void setSocket(BluetoothSocket socket) throws IOException {
            mSocket = socket;
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        }

    }
}

/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The SDK's bound service. This stand-in keeps the configuration and listeners the app hands it,
 * lists the attached USB devices as terminals and keeps the transactions it is asked to run. When
 * the configuration names a device address it opens that USB terminal (TerminalLink) and reports
 * the connection; transactions then run on the terminal on a worker thread, with its status, its
 * slip (one receipt) and the finished transaction reported to the listeners. Without a terminal it
 * reports no connection and refuses transactions, as the SDK does.
 */
package com.ru.ingenico.android.arcus2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Arcus2ServiceExtended extends Service {

    public class Arcus2ExtendedBinder extends Binder {
        public Arcus2ServiceExtended getService() {
            return Arcus2ServiceExtended.this;
        }
    }

    private final IBinder binder = new Arcus2ExtendedBinder();
    private final List<OnTransactionStateListener> transactionStateListeners = new CopyOnWriteArrayList<>();
    private final List<OnPrinterEventListener> printerEventListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectionStateListener> connectionStateListeners = new CopyOnWriteArrayList<>();
    private final List<OnUsbTerminalEventListener> usbTerminalEventListeners = new CopyOnWriteArrayList<>();
    private final List<Transaction> transactions = new CopyOnWriteArrayList<>();

    private volatile Configuration configuration;
    private volatile Protocol connectedProtocol;
    private volatile TerminalLink link;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Configuration started = intent.getParcelableExtra("configuration");
            if (started != null) {
                configuration = started;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (configuration == null && intent != null) {
            configuration = intent.getParcelableExtra("configuration");
        }
        return binder;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        if (configuration != null && configuration.getDeviceAddress() != null) {
            new Thread(() -> openTerminal(configuration.getDeviceAddress()), "arcus2-connect").start();
        }
    }

    private synchronized void openTerminal(String address) {
        if (link != null) {
            link.close();
            link = null;
        }
        link = TerminalLink.open((UsbManager) getSystemService(Context.USB_SERVICE), address);
        connectTerminal(link == null ? null : Protocol.USB);
    }

    public List<UsbTerminal> getUsbTerminals() {
        List<UsbTerminal> terminals = new ArrayList<>();
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                terminals.add(new UsbTerminal(device));
            }
        }
        return terminals;
    }

    public boolean isTerminalConnected() {
        return connectedProtocol != null;
    }

    /** Reports that the terminal link is up (or down, with null), as the SDK does on connect. */
    public void connectTerminal(Protocol protocol) {
        Protocol previous = connectedProtocol;
        connectedProtocol = protocol;
        if (protocol != null) {
            for (OnConnectionStateListener listener : connectionStateListeners) {
                listener.onConnected(protocol);
            }
        } else if (previous != null) {
            for (OnConnectionStateListener listener : connectionStateListeners) {
                listener.onDisconnected(previous);
            }
        }
    }

    /** Starts a transaction on the terminal; false when no terminal is connected. */
    public boolean doTransaction(Transaction transaction) {
        if (!isTerminalConnected()) {
            return false;
        }
        transactions.add(transaction);
        for (OnTransactionStateListener listener : transactionStateListeners) {
            listener.onTransactionStarted();
        }
        TerminalLink terminal = link;
        if (terminal != null) {
            new Thread(() -> run(terminal, transaction), "arcus2-transaction").start();
        }
        return true;
    }

    private void run(TerminalLink terminal, Transaction transaction) {
        StringBuilder receipt = new StringBuilder();
        Configuration current = configuration;
        long timeout = current == null || current.getArcus2TimeoutMillis() <= 0 ? 60_000 : current.getArcus2TimeoutMillis();
        terminal.run(transaction, timeout, new TerminalLink.Events() {
            @Override
            public void status(String text) {
                for (OnTransactionStateListener listener : transactionStateListeners) {
                    listener.onTransactionStatusChanged(text);
                }
            }

            @Override
            public void print(String line) {
                receipt.append(line).append('\n');
            }
        });
        if (receipt.length() > 0) {
            for (OnPrinterEventListener listener : printerEventListeners) {
                listener.onStartReceipt(0);
                listener.onPrintText(receipt.toString());
                listener.onEndReceipt();
            }
        }
        for (OnTransactionStateListener listener : transactionStateListeners) {
            listener.onTransactionFinished(transaction);
        }
    }

    /** The transactions the app asked for, in order. */
    public List<Transaction> getTransactions() {
        return new ArrayList<>(transactions);
    }

    public List<OnTransactionStateListener> getTransactionStateListeners() {
        return transactionStateListeners;
    }

    public List<OnPrinterEventListener> getPrinterEventListeners() {
        return printerEventListeners;
    }

    public void addOnTransactionStateListener(OnTransactionStateListener listener) {
        transactionStateListeners.add(listener);
    }

    public void removeOnTransactionStateListener(OnTransactionStateListener listener) {
        transactionStateListeners.remove(listener);
    }

    public void addOnPrinterEventListener(OnPrinterEventListener listener) {
        printerEventListeners.add(listener);
    }

    public void removeOnPrinterEventListener(OnPrinterEventListener listener) {
        printerEventListeners.remove(listener);
    }

    public void addOnConnectionStateListener(OnConnectionStateListener listener) {
        connectionStateListeners.add(listener);
    }

    public void removeOnConnectionStateListener(OnConnectionStateListener listener) {
        connectionStateListeners.remove(listener);
    }

    public void addOnUsbTerminalEventListener(OnUsbTerminalEventListener listener) {
        usbTerminalEventListeners.add(listener);
    }

    public void removeOnUsbTerminalEventListener(OnUsbTerminalEventListener listener) {
        usbTerminalEventListeners.remove(listener);
    }
}

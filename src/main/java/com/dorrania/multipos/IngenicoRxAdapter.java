/*
 * Adapts RxIngenicoPos to RxMultipos. Lifecycle calls and device selection are forwarded to the
 * library. Each terminal operation maps the library's Single result through
 * IngenicoMapper.mapIngenico, tagging it with the matching Type. Operations this path lacks,
 * namely the host connection test, terminal info and date-time setting, answer with an unsupported
 * transaction, and Bluetooth devices are refused. MultiPosDriver obtains it through PosBuilder and
 * IngenicoSingleton, then passes configuration, state wiring and the device before calling start.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dorrania.ingenicopos.RxIngenicoPos;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class IngenicoRxAdapter extends BaseRxAdapter {

    private final RxIngenicoPos rxIngenicoPos;
    /**
     * Held through a WeakReference, so this adapter alone does not keep the context from being
     * garbage collected.
     */
    private final WeakReference<Context> context;

    IngenicoRxAdapter(RxIngenicoPos rxIngenicoPos, Context context) {
        this.rxIngenicoPos = rxIngenicoPos;
        this.context = new WeakReference<Context>(context);
    }

    @Override
    public void start() {
        rxIngenicoPos.start();
    }

    @Override
    public void stop() {
        rxIngenicoPos.stop();
    }

    @Override
    public boolean setUsbDevice(UsbDevice usbDevice) {
        // Reports success for any device, so the return value says nothing about whether the
        // library accepted it.
        rxIngenicoPos.setDevice(usbDevice);
        return true;
    }

    @Override
    public Mode getMode() {
        // A fixed answer that matches the INGENICO case in PosBuilder, which creates this adapter.
        return Mode.INGENICO;
    }

    @Override
    public State getState() {
        // Function.apply declares Exception, so the call must sit in a try. Any failure, including
        // a null library state, becomes STOPPED.
        try {
            return IngenicoMapper.mapIngenicoState().apply(rxIngenicoPos.getState());
        } catch (Exception e) {
            // state could not be mapped, treat as stopped
        }
        return State.STOPPED;
    }

    @Override
    public Observable<State> getStateObservable() {
        // Unlike getState, a mapping failure here terminates the stream with an error instead of
        // becoming STOPPED.
        return rxIngenicoPos.getStateObservable().map(IngenicoMapper.mapIngenicoState());
    }

    @Override
    public Single<Transaction> pay(BigDecimal amount) {
        // Only a successful library result is mapped, so errors from payment reach subscribers
        // unchanged.
        return rxIngenicoPos.payment(amount)
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.PAYMENT);
                    }
                });
    }

    @Override
    public Single<Transaction> reversalLast(BigDecimal amount) {
        // The amount is not forwarded, because the library reverses its latest operation without
        // one.
        return rxIngenicoPos.reverseLatest()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.REVERSAL_LAST);
                    }
                });
    }

    /**
     * amount, rrn and authCode are passed to the library's cancel call unchanged.
     */
    @Override
    public Single<Transaction> reversal(BigDecimal amount, String rrn, Integer authCode) {
        // The library's cancel call is surfaced here as Type.REVERSAL.
        return rxIngenicoPos.cancel(amount, rrn, authCode)
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.REVERSAL);
                    }
                });
    }

    @Override
    public Single<Transaction> refund(BigDecimal amount, String rrn, Integer authCode) {
        // Each of amount, rrn and authCode goes to the library refund unchanged, and the result is
        // tagged REFUND.
        return rxIngenicoPos.refund(amount, rrn, authCode)
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.REFUND);
                    }
                });
    }

    @Override
    public void cancelCardReading() {
        // Cancelling card reading is done by interrupting the library's current operation.
        rxIngenicoPos.interrupt();
    }


    @Override
    public Single<Transaction> closeDay() {
        // The day-closing result is tagged CLOSE_DAY, and its receipt text, if any, arrives in
        // slip.
        return rxIngenicoPos.closeDay().map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.CLOSE_DAY);
            }
        });
    }



    @Override
    public Single<Transaction> openServiceMenu() {
        // The library's admin menu is surfaced here as Type.SERVICE_MENU.
        return rxIngenicoPos.openAdminMenu()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.SERVICE_MENU);
                    }
                });
    }

    @Override
    public Single<Transaction> testConnection() {
        // Tests only the link to the terminal, whereas testHostConnection below is unsupported on
        // this path.
        return rxIngenicoPos.testConnect()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.TEST_CONNECTION);
                    }
                });
    }

    @Override
    public Single<Transaction> testHostConnection() {
        // This overrides nothing in BaseRxAdapter, so every adapter has to answer this call on its
        // own.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TEST_HOST_CONNECTION));
    }

    @Override
    public Single<Transaction> report() {
        // The short report comes from shortReport, and fullReport below uses the library's full
        // transaction log.
        return rxIngenicoPos.shortReport()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.REPORT);
                    }
                });
    }

    @Override
    public Single<Transaction> fullReport() {
        return rxIngenicoPos.fullTransactionLog()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.FULL_REPORT);
                    }
                });
    }

    @Override
    public Single<Transaction> tmsSession(final Integer packetLength) {
        // Overrides the base default that reports unsupported. packetLength is not passed on,
        // because the library call takes no argument.
        return rxIngenicoPos.tmsSession()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.TMS_SESSION);
                    }
                });
    }

    @Override
    public Single<Transaction> activation() {
        // Overrides the base default, so activation reaches the terminal on this path.
        return rxIngenicoPos.activation()
                .map(new Function<com.dorrania.ingenicopos.Transaction, Transaction>() {
                    @Override
                    public Transaction apply(com.dorrania.ingenicopos.Transaction ingenicoTransaction) {
                        return IngenicoMapper.mapIngenico(ingenicoTransaction, Type.ACTIVATION);
                    }
                });
    }

    @Override
    public Single<Transaction> terminalInfo() {
        // Gives the same result as the inherited default.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TERMINAL_INFO));
    }

    @Override
    public Single<Transaction> setDatetime() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.SET_DATE_TIME));
    }

    @Override
    public boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // A false result tells MultiPosDriver that this adapter did not take the Bluetooth device.
        return false;
    }
}

/*
 * Adapts the blocking SberbankPos API to the RxMultipos contract. Each operation the library
 * supports becomes a Single.fromCallable that calls the library only when subscribed, then maps
 * the library Transaction through SberbankMapper with the matching Type. Operations the library
 * lacks return Single.just of getUnsupportedTransaction at once. State is read on demand by
 * mapping sberbankPos.getState(), while changes are pushed into a PublishSubject by a listener
 * registered in the constructor. Connection goes only over USB, and amounts are always sent in
 * rubles.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dorrania.sberbankpos.SberbankPos;
import com.dorrania.sberbankpos.usb.UsbConnection;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.concurrent.Callable;

public class SberbankRxAdapter extends BaseRxAdapter  {

    private final SberbankPos sberbankPos;
    /**
     * Held weakly so the adapter doesn't keep the Context alive; get() returns null once the
     * Context has been collected.
     */
    private final WeakReference<Context> context;
    /**
     * A PublishSubject replays nothing, so subscribers see only states emitted after they
     * subscribe; getState gives the current one.
     */
    private final Subject<State> stateObservable = PublishSubject.create();

    SberbankRxAdapter(SberbankPos pos, Context ctx) {
        this.sberbankPos = pos;
        this.context = new WeakReference<>(ctx);
        // Field initializers run before the constructor body, so stateListener is already set here
        // even though it is declared at the end of the class.
        sberbankPos.addStateListener(stateListener);
    }

    private static final Currency rubCurrency = Currency.getInstance("RUB");

    @Override
    public void start() {
        sberbankPos.start();
    }

    @Override
    public void stop() {
        sberbankPos.stop();
    }

    @Override
    public boolean setUsbDevice(UsbDevice usbDevice) {
        // Builds a new UsbConnection on every call and always reports true. Bluetooth, by
        // contrast, is refused by returning false.
        sberbankPos.setConnection(new UsbConnection(context.get(), usbDevice));
        return true;
    }

    @Override
    public Mode getMode() {
        return Mode.SBERBANK;
    }

    @Override
    public State getState() {
        try {
            // If the mapper can't handle the library state, e.g. null, which makes the switch
            // throw, the exception is swallowed and STOPPED is returned.
            return SberbankMapper.mapSberbankState().apply(sberbankPos.getState());
        } catch (Exception e) {
        }
        return State.STOPPED;
    }

    @Override
    public Observable<State> getStateObservable() {
        return stateObservable;
    }

    @Override
    public Single<Transaction> pay(final BigDecimal whatInRubles) {

        // fromCallable defers the blocking pay until subscription and turns any exception it
        // throws into onError. The call runs on the subscribing thread unless subscribeOn is used,
        // as ProtocolSelector does for testConnection.
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                // The amount is in rubles, e.g. 12285.68, always paired with RUB.
                return sberbankPos.pay(whatInRubles, rubCurrency);
            }

        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.PAYMENT);
            }
        });
    }

    @Override
    public boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        return false;
    }

    @Override
    public Single<Transaction> reversalLast(final BigDecimal whatInRubles) {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                return sberbankPos.reversalLast(whatInRubles, rubCurrency);
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.REVERSAL_LAST);
            }
        });
    }

    @Override
    public Single<Transaction> reversal(BigDecimal amount, String rrn, Integer receiptNumber) {
        // Reversal by RRN isn't offered, and receiptNumber is unused. Callers get the unsupported
        // Transaction at once, with no library call.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.REVERSAL));
    }

    @Override
    public Single<Transaction> refund(final BigDecimal amount, final String rrn, Integer receiptNumber) {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                // Only amount, RUB and rrn reach the library; receiptNumber is ignored.
                return sberbankPos.refund(amount, rubCurrency, rrn);
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.REFUND);
            }
        });
    }

    @Override
    public void cancelCardReading() {
        sberbankPos.cancelCardReading();
    }

    @Override
    public Single<Transaction> closeDay() {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                return sberbankPos.closeDay();
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.CLOSE_DAY);
            }
        });
    }

    @Override
    public Single<Transaction> openServiceMenu() {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                // The service menu operation maps onto the library's enterServiceMenu.
                return sberbankPos.enterServiceMenu();
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.SERVICE_MENU);
            }
        });
    }

    @Override
    public Single<Transaction> testConnection() {
        // ProtocolSelector runs this probe once the adapter reports READY; a SUCCESS result from
        // the library is what selects SBERBANK.
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                return sberbankPos.checkTerminalConnection();
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.TEST_CONNECTION);
            }
        });
    }

    @Override
    public Single<Transaction> testHostConnection() {
        // Host connection tests aren't offered, and the unsupported Transaction is returned
        // without any library call.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TEST_HOST_CONNECTION));
    }

    @Override
    public Single<Transaction> report() {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                return sberbankPos.report();
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.REPORT);
            }
        });
    }

    @Override
    public Single<Transaction> fullReport() {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                return sberbankPos.fullReport();
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.FULL_REPORT);
            }
        });
    }

    @Override
    public Single<Transaction> tmsSession(final Integer size) {
        return Single.fromCallable(new Callable<com.dorrania.sberbankpos.Transaction>(){
            public com.dorrania.sberbankpos.Transaction call() throws Exception {
                // A TMS session maps onto the library's remoteLoad, with size passed as is.
                return sberbankPos.remoteLoad(size);
            }
        }).map(new Function<com.dorrania.sberbankpos.Transaction, Transaction>() {
            @Override
            public Transaction apply(com.dorrania.sberbankpos.Transaction transaction) throws Exception {
                return SberbankMapper.mapSberbank(transaction, Type.TMS_SESSION);
            }
        });
    }

    @Override
    public Single<Transaction> activation() {
        // Activation, terminal info and setting the date and time are likewise answered at once
        // with the unsupported Transaction.
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.ACTIVATION));
    }

    @Override
    public Single<Transaction> terminalInfo() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.TERMINAL_INFO));
    }

    @Override
    public Single<Transaction> setDatetime() {
        return Single.just(MultiPosDriver.getUnsupportedTransaction(Type.SET_DATE_TIME));
    }

    // forwards library state changes, mapped to State, to stateObservable
    SberbankPos.StateListener stateListener = new SberbankPos.StateListener() {
        @Override
        public void onStateChanged(final com.dorrania.sberbankpos.State state) {
            // Mapping errors are dropped, so a state the mapper can't handle emits nothing. The
            // subject never receives onError and stays open for later states.
            try {
                stateObservable.onNext(SberbankMapper.mapSberbankState().apply(state));
            } catch (Exception e) {}
        }
    };
}

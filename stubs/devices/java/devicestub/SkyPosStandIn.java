// Test-host stand-in for the SmartSkyPos payment app's service (ISmartSkyPos) with the card terminal it drives.
package devicestub;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import com.skytech.smartskyposlib.ISmartSkyPos;
import com.skytech.smartskyposlib.ReconciliationResult;
import com.skytech.smartskyposlib.ReportResult;
import com.skytech.smartskyposlib.StateCallback;
import com.skytech.smartskyposlib.TransactionCallback;
import com.skytech.smartskyposlib.TransactionParams;
import com.skytech.smartskyposlib.TransactionResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the SmartSkyPos app (package com.skytech.smartskypos) on the cash register: its
 * payment service, bound by the action com.skytech.smartskypos.ISmartSkyPos, behind ISmartSkyPos,
 * with the card terminal it drives. It is ready (state 0) once bound; payments (card or QR),
 * refunds, reversals and the last-transaction and by-RRN look-ups answer a TransactionResult
 * (code 0 when the terminal answered; rc "00" approved, "99" declined, "800" for an operation it
 * cannot find), with the slip; the reconciliation closes the batch; the reports total it. The
 * test installs it ({@link #install}) and sets the bank's rules on {@link #batch()}.
 */
public class SkyPosStandIn extends Service {
    public static final String ACTION = "com.skytech.smartskypos.ISmartSkyPos";
    public static final String PACKAGE = "com.skytech.smartskypos";

    private static volatile SkyPosStandIn current;

    private final CardTerminalBatch batch = new CardTerminalBatch("00417001", "SKYPOS ТЕРМИНАЛ");
    private final List<StateCallback> stateCallbacks = new ArrayList<>();
    private volatile boolean cancelled;

    /** Installs the app (its package, with a version, and its service) on the device. */
    public static SkyPosStandIn install(Application app) {
        Device.installApp(app, ACTION, PACKAGE, "2.4.0", SkyPosStandIn.class);
        return current;
    }

    public static SkyPosStandIn current() {
        return current;
    }

    public CardTerminalBatch batch() {
        return batch;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private TransactionResult result(CardTerminalBatch.Operation operation) {
        String rc = operation.approved ? "00" : operation.refusal == CardTerminalBatch.Refusal.DECLINED ? "99" : "800";
        return new TransactionResult(0, operation.approved ? "Одобрено" : "Отказано", rc, operation.rrn, operation.slip,
                batch.terminalId);
    }

    private TransactionResult operate(CardTerminalBatch.Kind kind, TransactionParams params, TransactionCallback callback)
            throws RemoteException {
        cancelled = false;
        if (callback != null) {
            callback.onStateChanged(1, "Приложите карту");
            callback.onStateChanged(2, "Связь с банком");
        }
        if (cancelled) return new TransactionResult(1, "Операция прервана", null, null, null, batch.terminalId);
        return result(batch.authorize(kind, params.getAmount(), kind == CardTerminalBatch.Kind.PAYMENT ? null : params.getRrn()));
    }

    private final ISmartSkyPos.Stub binder = new ISmartSkyPos.Stub() {
        @Override
        public TransactionResult payment(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return operate(CardTerminalBatch.Kind.PAYMENT, params, callback);
        }

        @Override
        public TransactionResult qrPayment(TransactionParams params, TransactionCallback callback) throws RemoteException {
            if (callback != null) callback.onQrReading("https://qr.nspk.ru/" + batch.terminalId + "?sum=" + params.getAmount());
            return result(batch.authorize(CardTerminalBatch.Kind.PAYMENT, params.getAmount(), null));
        }

        @Override
        public TransactionResult refund(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return operate(CardTerminalBatch.Kind.REFUND, params, callback);
        }

        @Override
        public TransactionResult cancel(TransactionParams params, TransactionCallback callback) throws RemoteException {
            return operate(CardTerminalBatch.Kind.REVERSAL, params, callback);
        }

        @Override
        public TransactionResult cancelLast(TransactionParams params, TransactionCallback callback) throws RemoteException {
            CardTerminalBatch.Operation last = batch.last();
            String rrn = last == null ? "" : last.rrn;
            return result(batch.authorize(CardTerminalBatch.Kind.REVERSAL, params.getAmount(), rrn == null ? "" : rrn));
        }

        @Override
        public TransactionResult getTransaction(TransactionParams params) {
            CardTerminalBatch.Operation operation = params.getRrn() == null ? null : batch.find(params.getRrn());
            return operation == null
                    ? new TransactionResult(0, "Операция не найдена", "800", null, null, batch.terminalId)
                    : result(operation);
        }

        @Override
        public TransactionResult getLastTransaction(TransactionParams params) {
            CardTerminalBatch.Operation operation = batch.last();
            return operation == null
                    ? new TransactionResult(0, "Операция не найдена", "800", null, null, batch.terminalId)
                    : result(operation);
        }

        @Override
        public ReconciliationResult reconciliation() {
            return new ReconciliationResult(batch.reconcile().slip);
        }

        @Override
        public ReportResult report() {
            return new ReportResult(0, "", batch.totals(false).slip);
        }

        @Override
        public ReportResult fullReport() {
            return new ReportResult(0, "", batch.totals(true).slip);
        }

        @Override
        public boolean cancelCardReading() {
            cancelled = true;
            return true;
        }

        @Override
        public void registerStateCallback(StateCallback callback) {
            synchronized (stateCallbacks) {
                stateCallbacks.add(callback);
            }
        }

        @Override
        public void unregisterStateCallback(StateCallback callback) {
            synchronized (stateCallbacks) {
                stateCallbacks.remove(callback);
            }
        }

        @Override
        public int getState() {
            return 0;
        }
    };
}

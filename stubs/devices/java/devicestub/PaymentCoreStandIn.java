// Test-host stand-in for the SoftPOS payment core app's service (ICoreServiceInterface) on the cash register.
package devicestub;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import ru.obvonex.paymentcore.ICoreServiceInterface;
import ru.obvonex.paymentcore.IKeyValueReceiver;
import ru.obvonex.paymentcore.IKeyValueStorage;
import ru.obvonex.paymentcore.IPinPadListener;
import ru.obvonex.paymentcore.IPrintEventListener;
import ru.obvonex.paymentcore.IPurchaseEventListener;
import ru.obvonex.paymentcore.ISimpleCallback;
import ru.obvonex.paymentcore.IStringValueCallback;

/**
 * Stands in for the SoftPOS payment core app (package ru.obvonex.paymentcore) of the cash
 * register: its service, bound by the action core.service, behind ICoreServiceInterface, taking
 * cards on the device's own NFC reader. It signs in the accounts the test opens
 * ({@link #openAccount}; others are refused with 401), then runs purchases, refunds and reversals
 * by transaction id (the RRN it gave): start, card, PIN, the bank's answer by the rules of
 * {@link #batch()}, the transaction's attributes ("id"), printing, success or failure (code 51 declined,
 * 404 unknown id); the short report of a period answers its totals (pay/refund/reversal amount and
 * count). The test installs it ({@link #install}).
 */
public class PaymentCoreStandIn extends Service {
    public static final String ACTION = "core.service";
    public static final String PACKAGE = "ru.obvonex.paymentcore";

    private static volatile PaymentCoreStandIn current;

    private final CardTerminalBatch batch = new CardTerminalBatch("00590001", "SOFTPOS");
    private final Map<String, String> accounts = new HashMap<>();
    private volatile String signedIn;
    private volatile boolean initialised;

    public static PaymentCoreStandIn install(Application app) {
        Device.installApp(app, ACTION, PACKAGE, "1.8.2", PaymentCoreStandIn.class);
        return current;
    }

    public static PaymentCoreStandIn current() {
        return current;
    }

    public CardTerminalBatch batch() {
        return batch;
    }

    /** An account of the payment service (phone and password) that may sign in on this device. */
    public void openAccount(String phone, String password) {
        synchronized (accounts) {
            accounts.put(phone, password);
        }
    }

    /** The account signed in, or null. */
    public String signedIn() {
        return signedIn;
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

    private static IKeyValueStorage storage(Map<String, String> values) {
        return new IKeyValueStorage.Stub() {
            @Override
            public String get(String key) {
                return values.get(key);
            }
        };
    }

    private void run(CardTerminalBatch.Kind kind, BigDecimal amount, String id, IPurchaseEventListener listener,
                     IPinPadListener pinPad) throws RemoteException {
        if (signedIn == null) {
            listener.onFail(401, "Не выполнен вход");
            return;
        }
        listener.onStart();
        listener.onProcess("Приложите карту");
        if (kind != CardTerminalBatch.Kind.REVERSAL) {
            listener.onInputPin();
            if (pinPad != null) {
                for (int i = 1; i <= 4; i++) pinPad.onUpdate(i);
                pinPad.onSuccess();
            }
        }
        listener.onProcess("Связь с банком");
        CardTerminalBatch.Operation operation = batch.authorize(kind, amount, id);
        if (!operation.approved) {
            boolean declined = operation.refusal == CardTerminalBatch.Refusal.DECLINED;
            listener.onFail(declined ? 51 : 404, declined ? "Отказано банком" : "Операция не найдена");
            return;
        }
        Map<String, String> attributes = new HashMap<>();
        attributes.put("id", operation.rrn);
        attributes.put("auth_code", operation.authCode);
        listener.onAttributesReceived(storage(attributes));
        listener.onPrint();
        listener.onSuccess();
    }

    private final ICoreServiceInterface.Stub binder = new ICoreServiceInterface.Stub() {
        @Override
        public void init() {
            initialised = true;
        }

        @Override
        public void login(String phone, String password, ISimpleCallback callback) throws RemoteException {
            String known;
            synchronized (accounts) {
                known = accounts.get(phone);
            }
            if (!initialised) {
                callback.onFail(500, "Сервис не инициализирован");
            } else if (known != null && known.equals(password)) {
                signedIn = phone;
                callback.onSuccess();
            } else {
                callback.onFail(401, "Неверный логин или пароль");
            }
        }

        @Override
        public IKeyValueStorage getSessionInfo() {
            Map<String, String> session = new HashMap<>();
            if (signedIn != null) {
                session.put("sn", "SP" + batch.terminalId);
                session.put("login", signedIn);
            }
            return storage(session);
        }

        @Override
        public void purchase(long amount, int currency, IPurchaseEventListener listener, IPinPadListener pinPadListener)
                throws RemoteException {
            run(CardTerminalBatch.Kind.PAYMENT, BigDecimal.valueOf(amount, 2), null, listener, pinPadListener);
        }

        @Override
        public void refundById(String transactionId, long amount, int currency, IPurchaseEventListener listener,
                               IPinPadListener pinPadListener) throws RemoteException {
            run(CardTerminalBatch.Kind.REFUND, BigDecimal.valueOf(amount, 2), transactionId, listener, pinPadListener);
        }

        @Override
        public void reversalById(String transactionId, IPurchaseEventListener listener, IPinPadListener pinPadListener)
                throws RemoteException {
            run(CardTerminalBatch.Kind.REVERSAL, null, transactionId, listener, pinPadListener);
        }

        @Override
        public void getShortReport(String dateFrom, String dateTo, IStringValueCallback callback,
                                   IKeyValueReceiver receiver) throws RemoteException {
            Date from;
            Date to;
            try {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
                from = iso.parse(dateFrom);
                to = iso.parse(dateTo);
            } catch (ParseException e) {
                callback.onFail(400, "Неверный период: " + dateFrom + " - " + dateTo);
                return;
            }
            CardTerminalBatch.Totals totals = new CardTerminalBatch.Totals();
            for (CardTerminalBatch.Operation operation : batch.journal()) {
                if (!operation.approved || operation.time.getTime() < from.getTime() - 1000
                        || operation.time.getTime() > to.getTime() + 1000) {
                    continue;
                }
                totals.add(operation);
            }
            Map<String, String> values = new HashMap<>();
            values.put("pay_amount", totals.payAmount.toPlainString());
            values.put("pay_count", String.valueOf(totals.payCount));
            values.put("refund_amount", totals.refundAmount.toPlainString());
            values.put("refund_count", String.valueOf(totals.refundCount));
            values.put("reversal_amount", totals.reversalAmount.toPlainString());
            values.put("reversal_count", String.valueOf(totals.reversalCount));
            callback.onSuccess("");
            receiver.onReceive(storage(values));
        }

        @Override
        public void printShortReport(String dateFrom, String dateTo, IPrintEventListener listener) throws RemoteException {
            listener.onStart();
            batch.totals(false);
            listener.onSuccess();
        }

        @Override
        public void printLongReport(String dateFrom, String dateTo, IPrintEventListener listener) throws RemoteException {
            listener.onStart();
            batch.totals(true);
            listener.onSuccess();
        }
    };
}

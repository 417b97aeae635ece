/*
 * Stand-in for the device OS offer service (the vendor's system service that answers the action
 * "ru.obvonex.os.systemservice.action.ACTION_REQUEST_OFFER"; not available off the device). It keeps
 * the offer's state as the device does: the offer text it hands out and whether the user has
 * confirmed it (kept in the service's shared preferences, so it survives a restart of the app, and
 * read into one process-wide flag when the service starts, so that a binder the app still holds from
 * an earlier start of the service answers the same).
 * Nothing registers it in the app's manifest: a host that wants the device's offer registers it
 * for that action.
 */
package ru.obvonex.os.systemservice.offer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class OfferManagerService extends Service {

    public static final String ACTION_REQUEST_OFFER = "ru.obvonex.os.systemservice.action.ACTION_REQUEST_OFFER";

    private static final String PREFS = "ru.obvonex.os.systemservice.offer";
    private static final String KEY_CONFIRMED = "offer_confirmed";

    private static final List<OfferItem> offerItems = new ArrayList<>();

    private static volatile boolean confirmed;

    static {
        offerItems.add(new OfferItem("Публичная оферта",
                "<p>Продолжая работу с кассой, вы принимаете условия использования программы.</p>"));
    }

    /** Replaces the offer that the service hands out (an empty list means no offer). */
    public static synchronized void setOffer(List<OfferItem> items) {
        offerItems.clear();
        offerItems.addAll(items);
    }

    /** The device's state for a host that plays a device whose offer was accepted before. */
    public static void setConfirmed(Context context, boolean confirmed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONFIRMED, confirmed).commit();
        OfferManagerService.confirmed = confirmed;
    }

    private final IOfferManager.Stub binder = new IOfferManager.Stub() {
        @Override
        public void confirmOffer(ISimpleCallback callback) throws RemoteException {
            setConfirmed(OfferManagerService.this, true);
            callback.onSuccess();
        }

        @Override
        public void fetchOfferInfo(IOfferInfoCallback callback) throws RemoteException {
            List<OfferItem> items;
            synchronized (OfferManagerService.class) {
                items = new ArrayList<>(offerItems);
            }
            if (items.isEmpty()) {
                callback.onError("No offer");
            } else {
                callback.onSuccess(new OfferInfo(items));
            }
        }

        @Override
        public void hasConfirmedOffer(IBooleanCallback callback) throws RemoteException {
            callback.onSuccess(confirmed);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        confirmed = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONFIRMED, false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

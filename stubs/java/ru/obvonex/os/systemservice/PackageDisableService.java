/*
 * Stand-in for the device OS service that shows or hides the vendor's legacy apps (bound with the
 * action "AIDLDisablePackage"; not available off the device). It keeps what the app asked for last
 * (shown or hidden) and answers onSuccess, as the device does once it has toggled the packages.
 * Nothing registers it in the app's manifest: a host that plays the device registers it for that
 * action.
 */
package ru.obvonex.os.systemservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class PackageDisableService extends Service {

    public static final String ACTION = "AIDLDisablePackage";

    private static final String PREFS = "ru.obvonex.os.systemservice.packages";
    private static final String KEY_SHOWN = "legacy_packages_shown";

    private final IPackageDisableAidl.Stub binder = new IPackageDisableAidl.Stub() {
        @Override
        public void toggleSigmaPackages(ISimpleCallback callback, boolean show) throws RemoteException {
            getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, show).apply();
            callback.onSuccess();
        }
    };

    /** Whether the legacy apps are shown, as last set by the app (true until it asks otherwise). */
    public static boolean arePackagesShown(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

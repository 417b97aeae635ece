// Test-host stand-in for the cash-register device around the app (other apps' services, storage folders, ANDROID_ID).
package devicestub;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import ru.obvonex.os.systemservice.PackageDisableService;
import ru.obvonex.os.systemservice.offer.OfferManagerService;

/**
 * The device around the app, as the host (Robolectric) plays it: the other apps' services that a
 * cash-register device carries, installed so that the app finds them by action and binds them as on
 * the device; and the services it does not carry, which refuse to bind as on the device.
 */
public final class Device {
    public static final String SYSTEM_SERVICE_PACKAGE = "ru.obvonex.os.systemservice";
    /** This device's own id (Settings.Secure.ANDROID_ID): every device has one, Robolectric leaves it unset. */
    public static final String ANDROID_ID = "5a1e0d3c9b7f4e21";

    private Device() {
    }

    /** The device's own services that every start finds: the OS service (offer, app hiding), the fiscal printer's driver. */
    public static void install(Application app) {
        installService(app, OfferManagerService.ACTION_REQUEST_OFFER, SYSTEM_SERVICE_PACKAGE, OfferManagerService.class);
        installService(app, PackageDisableService.ACTION, SYSTEM_SERVICE_PACKAGE, PackageDisableService.class);
        FiscalPrinterStandIn.install(app);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath()); // Download etc. inside the external storage, as on a device
        // On a real device ANDROID_ID differs from device to device, and from Android 8 also per
        // app-signing key and user. Here every run and every app reads this one fixed value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /** Installs a service of another app: it resolves for its action and binds to its binder. */
    public static IBinder installService(Application app, String action, String packageName,
                                         Class<? extends Service> serviceClass) {
        ComponentName component = new ComponentName(packageName, serviceClass.getName());
        Shadows.shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(action));
        Service service = Robolectric.buildService(serviceClass).create().get();
        IBinder binder = service.onBind(new Intent(action));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setComponent(component), component, binder);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage(packageName), component, binder);
        return binder;
    }

    /** Installs another app (its package at a version) with its service, as {@link #installService} does. */
    public static IBinder installApp(Application app, String action, String packageName, String versionName,
                                     Class<? extends Service> serviceClass) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        return installService(app, action, packageName, serviceClass);
    }

    /** A service the device does not carry: binding it fails, as on the device. */
    public static void absentService(Application app, String action) {
        Shadows.shadowOf(app).declareActionUnbindable(action);
    }
}

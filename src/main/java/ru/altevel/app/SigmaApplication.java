/*
 * Application subclass that plugs this build's pieces into the shared CashRegisterApplication
 * base. It supplies the Sigma dependency provider and database helper, and registers a receiver
 * for clock and network changes. After the base onCreate has run, it sets process-wide parameters
 * of the PosExchange connector library. initDependencies fetches the Sigma component and injects
 * this object's fields.
 */
package ru.altevel.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ru.inpas.connector.lib.PosExchange;
import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.altevel.app.db.DatabaseHelper;
import ru.altevel.app.di.SigmaDependencyProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

public class SigmaApplication extends CashRegisterApplication<SigmaDependencyProvider> {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), so the connector is configured only once the base class has
        // finished its own startup.
        setupDualConnectorLog();
    }

    @Override
    protected void registerSntpReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // Time, timezone and connectivity changes, plus a custom force-sync broadcast, all go to
        // one SntpSensitiveChangesReceiver registered on the application object.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("ru.altevel.sntp_service.FORCE_SYNC_TIME");

        final SntpSensitiveChangesReceiver receiver = new SntpSensitiveChangesReceiver();

        registerReceiver(receiver, filter);
    }

    @Override
    public BaseDatabaseHelper getBaseDatabaseHelper(
            LoyaltyPreferencesHelper loyaltyPreferencesHelper,
            SyncPreferences syncPreferences
    ) {
        // Both preference helpers are used only if this call creates the singleton. Once a
        // DatabaseHelper exists, the stored instance is returned as is.
        return DatabaseHelper.getInstance(getApplicationContext(), loyaltyPreferencesHelper, syncPreferences);
    }

    public static SigmaApplication getInstance() {
        // Casts the base class's shared instance; the cast fails with ClassCastException if that
        // instance is of another subclass.
        return (SigmaApplication) INSTANCE;
    }

    @Override
    protected void initDependencies() {
        dependencyProvider = SigmaDependencyProvider.getInstance();
        // getInstance() must run before getSigmaAppComponent(), which throws while no component
        // exists.
        getDependencyProvider().getSigmaAppComponent().inject(this);
    }

    private void setupDualConnectorLog(){
        // Both values are static settings of PosExchange, so they affect every use of the library
        // in the process. The application, not an activity, is passed as the calling context.
        PosExchange.SetParameter(PosExchange.ParameterId.CALLING_CONTEXT, this);
        PosExchange.SetParameter(PosExchange.ParameterId.LOG_MODE, PosExchange.LogMode.ADVANCED);
    }

}

/*
 * Bootstraps the cash-register app process: in the main process it publishes itself as the static
 * instance, has the subclass build the dependency graph that fills the injected fields, then runs
 * a fixed chain of setup steps for crash reporting, logging, services, error handling, terminals,
 * analytics, currency and monitoring. Every step after initDependencies reads injected fields, so
 * injection has to stay ahead of them in onCreate. Other processes of the same app skip all of
 * this and leave the fields and the static instance unset. After startup the class acts as a
 * facade: sync, forced sync, log upload and period sending delegate to injected use cases, and
 * getStartActivity picks the first screen.
 */
package ru.zenlalio.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.drivemode.android.typeface.TypefaceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import javax.inject.Inject;

import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.di.DependencyProvider;
import ru.zenlalio.core.manager.impl.ErrorManager;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.core.utils.QaslExceptionHandler;
import ru.zenlalio.print.lib.exceptions.PrintException;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.model.Subscription;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.auth.data.repository.EmailSMTPValidator;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.data.repository.MonitoringEventRepository;
import ru.altevel.base.domain.model.BusinessType;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.presentation.ui.utils.MoneyKt;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.utils.CrashlyticsTree;
import ru.altevel.base.utils.NetworkUtil;
import ru.altevel.base.utils.analytics.SigmaAnalytics;
import ru.altevel.base.utils.logger.CisLoggingTree;
import ru.altevel.base.utils.logger.LoggerConfigurator;
import ru.altevel.base.utils.logger.ReleaseFileLoggingTree;
import ru.altevel.base.utils.monitoring.SigmaMonitoring;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

import timber.log.Timber;

/**
 * Subclasses supply the dependency graph through initDependencies, the database helper and the
 * SNTP receiver registration; T is the provider type returned by getDependencyProvider.
 */
public abstract class CashRegisterApplication<T extends DependencyProvider> extends ModuleApplication
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Kept static and untyped; getDependencyProvider casts it to T without a check, so a wrong
     * type shows up as a ClassCastException where the caller uses the result as T.
     */
    protected static Object dependencyProvider;

    /**
     * onCreate assigns this only in the main process, so getInstance returns null in any other
     * process of the app.
     */
    protected static Application INSTANCE;
    public static Boolean AUTOTESTS = false;

    public static CashRegisterApplication getInstance() {
        return (CashRegisterApplication) INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public Class getStartActivity() {
        // The boards screen needs both the sell-point flag and an enabled BOARDS subscription; for
        // example, flag true with the subscription disabled still gives BaseMainMenuActivity. Both
        // fields are injected, so this is only usable after onCreate has run in the main process.
        boolean boardsSupported = sellPointPrefs.isBoardsSupported() && subscriptionHelper.isEnabled(Subscription.BOARDS);
        return boardsSupported ? BoardsActivity.class : BaseMainMenuActivity.class;
    }

    @Inject
    public RegistrationRepository registrationRepository;

    @Inject
    public RootRepository rootRepository;

    @Inject
    public SubscriptionHelper subscriptionHelper;

    @Inject
    public AccountInfoPreferencesHelper accountInfoPrefs;

    @Inject
    public DeviceInfoPreferencesHelper deviceInfoPrefs;

    @Inject
    public SellPointPreferencesHelper sellPointPrefs;

    @Inject
    public FiscalPrinterManager fiscalPrinterManager;

    @Inject
    public PreferencesManager preferencesManager;

    @Inject
    public IRestSyncUseCase restSyncUseCase;

    @Inject
    public IBuildInfoProvider buildInfoProvider;

    @Inject
    public ErrorManager errorManager;

    @Inject
    public ShiftUseCase shiftUseCase;

    @Inject
    public INetConfigRepository netConfigRepository;

    @Inject
    public ForceSendDataUseCase forceSendDataUseCase;

    @Inject
    public RefreshTokenUseCase refreshTokenUseCase;

    @Inject
    public SigmaRetrofit sigmaRetrofit;

    @Inject
    public ITransactionSessionFactory transactionSessionFactory;

    @Inject
    public UpdEventDispatcher updEventDispatcher;

    @Inject
    public SyncPreferences syncPreferences;

    @Inject
    public TerminalManager terminalManager;

    @Inject
    public TariffsPreferencesHelper tariffsPreferencesHelper;

    @Inject
    public MqttDispatcher mqttDispatcher;

    @Inject
    public LogsUploadUseCase logsUploadUseCase;

    @Inject
    public SyncTariffsUseCase syncTariffsUseCase;

    @Inject
    public IPrintReceiptManager printReceiptManager;
    @Inject
    public ICredentialsManager credentialsManager;

    @Inject
    public IScannersManager scannersManager;

    @Inject
    public LoyaltyPreferencesHelper loyaltyPreferencesHelper;

    @Inject
    public MonitoringEventRepository monitoringEventRepository;

    @Inject
    public IOrderManager orderManager;

    @Inject
    public INetworkDataSource networkDataSource;

    @Inject
    public SingleAppMigrator singleAppMigrator;

    static {
        // A static initializer runs once when the class loads, before any activity inflates vector
        // resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("CashRegisterApplication", "APP onCreate " + this + " pid " + android.os.Process.myPid());

        // The process check keeps secondary processes from repeating service starts, handler
        // installation and analytics setup.
        if (isMainProcess(this)) {
            // Assigned before initDependencies so getInstance already works while the dependency
            // graph is being built.
            INSTANCE = this;
            initCrashlytics();
            // All injected fields are null until this call; moving any later step above it would
            // fail with a NullPointerException.
            initDependencies();
            resetDataIfLoyaltyMigrationIsOccurred();
            initFonts();
            initLogger();
            bindServices();
            startSntpService();
            // Installed before the RxJava handler, which forwards unhandled errors to the current
            // thread's handler.
            initExceptionHandler();
            registerActivityCallBacks();
            registerSntpReceiver();
            setRxJavaErrorHandler();
            logAppVersionName();
            initTerminalManager();
            initUpdEventDispatcher();
            resetTariffEvent();
            initAppMetrica();
            initLocalization();
            initMonitoring();
            initModules();

            // Runs last, after every module has been initialized.
            singleAppMigrator.checkConditionsAndHideApps();
        }
    }

    private void resetTariffEvent() {
        tariffsPreferencesHelper.clearTariffEvent();
    }

    private void resetDataIfLoyaltyMigrationIsOccurred() {
        // Clears the initial-data-loaded flag on each start until the loyalty helper reports the
        // migration as processed.
        if (!loyaltyPreferencesHelper.isLoyaltyMigrationProcessed()) {
            preferencesManager.setInitialDataLoaded(false);
        }
    }

    private void initMonitoring() {
        // The flag is true when the stored version code differs from the running one; for example,
        // stored 2053060000 and current 2053060100 gives true on the first launch after an update.
        SigmaMonitoring.init(
                monitoringEventRepository,
                preferencesManager.getAppVersionCode() != buildInfoProvider.getVersionCode()
        );
        // Saved only after the comparison; saving first would make the flag above always false.
        preferencesManager.saveAppVersionCode(buildInfoProvider.getVersionCode());
    }

    private void initLocalization() {
        // The currency symbol is a global setting, so every amount formatted afterwards uses the
        // Kyrgyz or the Russian string chosen here.
        if (buildInfoProvider.isKirgizia()) {
            MoneyKt.setRUBLE_SYMBOL(MoneyKt.getKG_CURRENCY_STR());
        } else {
            MoneyKt.setRUBLE_SYMBOL(MoneyKt.getRU_CURRENCY_STR());
        }
    }

    private void initTerminalManager() {
        terminalManager.setupTerminals();
    }

    private void initUpdEventDispatcher() {
        updEventDispatcher.init();
    }

    private void initCrashlytics() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }

    private void initAppMetrica() {
        String apiKey = "";

        // Business-type checks run in order and only the first match sets the key.
        if (buildInfoProvider.isRestaurant()) {
            apiKey = "YOUR_APPMETRICA_RESTAURANT_API_KEY";
        } else if (buildInfoProvider.isRetail()) {
            apiKey = "YOUR_APPMETRICA_RETAIL_API_KEY";
        } else if (buildInfoProvider.isService()) {
            apiKey = "YOUR_APPMETRICA_SERVICE_API_KEY";
        } else if (buildInfoProvider.isTransport()) {
            apiKey = "YOUR_APPMETRICA_TRANSPORT_API_KEY";
        }

        // The SIGMA build type overrides any key chosen above, and the debug check below overrides
        // both, so a debug config always uses the debug key.
        if (BusinessType.SIGMA.name().equals(BuildConfig.BUSINESS_TYPE)) {
            apiKey = "YOUR_APPMETRICA_SIGMA_API_KEY";
        }

        if (buildInfoProvider.isDebugConfig()) {
            apiKey = "YOUR_APPMETRICA_DEBUG_API_KEY";
        }
        SigmaAnalytics.init(apiKey, this);
    }

    private void initLogger() {
        // One configurator is shared by the file and CIS trees; each Timber call after this
        // reaches all three planted trees.
        LoggerConfigurator loggerConfigurator = new LoggerConfigurator();

        Timber.plant(new ReleaseFileLoggingTree(this, loggerConfigurator));
        Timber.plant(new CrashlyticsTree());

        Timber.plant(new CisLoggingTree(this, loggerConfigurator));
    }

    private void registerActivityCallBacks() {
        this.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void initFonts() {
        TypefaceHelper.initialize(this);
    }

    private void bindServices() {
        bindMainService();
    }

    private void startSntpService() {
        SntpSynchronizationService.start(this);
    }

    private void initExceptionHandler() {
        // The previous default handler is passed into the new one, so whatever was installed
        // before stays reachable from it.
        Thread.setDefaultUncaughtExceptionHandler(new QaslExceptionHandler(preferencesManager, accountInfoPrefs, deviceInfoPrefs,
                Thread.getDefaultUncaughtExceptionHandler()));
    }

    private void bindMainService() {
        startService(new Intent(this, MainService.class));
    }

    private void setRxJavaErrorHandler() {
        // Undeliverable errors are unwrapped to their cause before matching, so a PrintException
        // wrapped by RxJava is still ignored.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Timber.tag(getClass().getSimpleName()).e(throwable, "RxJava error");
            Throwable error = (throwable instanceof UndeliverableException) ? throwable.getCause() : throwable;
            // Print and SMTP-check failures are only logged and dropped; every other error is
            // passed on.
            if (error instanceof PrintException) {
                return;
            }
            if (error instanceof EmailSMTPValidator.EmailSMTPCheckException) {
                return;
            }

            Thread currentThread = Thread.currentThread();
            // A thread without its own handler returns its thread group, which hands the error to
            // the default handler installed in initExceptionHandler.
            Thread.UncaughtExceptionHandler exceptionHandler = currentThread.getUncaughtExceptionHandler();
            exceptionHandler.uncaughtException(currentThread, error);
        });
    }

    protected abstract void initDependencies();

    @Override
    @SuppressWarnings("unchecked")
    public T getDependencyProvider() {
        // Unchecked cast of the static field; see the note on dependencyProvider.
        return (T) dependencyProvider;
    }

    private void logAppVersionName() {

        Timber.tag(getClass().getSimpleName()).i("version application name:%s", buildInfoProvider.getVersionName());
    }

    public String getCurrentBusinessType() {
        return buildInfoProvider.getBusinessType();
    }

    @Override
    public Completable forceSendLogs() {
        return logsUploadUseCase.forceSendLogs();
    }

    @Override
    public Completable forceSync() {
        // Connectivity is checked first; when offline the sync is never started and the
        // Completable fails with "Offline exception". When online, the value of the sync result is
        // discarded and only completion or error is kept.
        return NetworkUtil.isOnlineReactiveSingle()
                .flatMapCompletable(isOnline -> {
                    if (isOnline) {
                        return restSyncUseCase
                                .forceSync()
                                .ignoreElement();
                    } else {
                        return Completable.error(new Exception("Offline exception"));
                    }
                });
    }

    @Override
    public Completable sync() {
        // Same online gate as forceSync, but it runs the regular sync instead of the forced one.
        return NetworkUtil.isOnlineReactiveSingle()
                .flatMapCompletable(isOnline -> {
                    if (isOnline) {
                        return restSyncUseCase
                                .sync()
                                .ignoreElement();
                    } else {
                        return Completable.error(new Exception("Offline exception"));
                    }
                });
    }

    @Override
    public Completable sendPeriodItems(long startDate, long endDate) {
        // Passes the range through unchanged; the meaning and validation of the two timestamps are
        // left to the use case.
        return forceSendDataUseCase.sendPeriodItems(startDate, endDate);
    }

    public boolean isMainProcess(Context context) {
        // Finds this process's name by matching its pid in the running-process list; the main
        // process is the one whose name equals the package name.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = null;
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        // The process list can be null; then no name is found and the method returns false.
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    mainProcessName = info.processName;
                    break;
                }
            }
        }
        // Calling equals on the package name is safe when mainProcessName stays null and simply
        // yields false.
        return context.getApplicationInfo().packageName.equals(mainProcessName);
    }

    /**
     * Subclasses build the database helper from the loyalty and sync preferences passed in.
     */
    public abstract BaseDatabaseHelper getBaseDatabaseHelper(LoyaltyPreferencesHelper loyaltyPreferencesHelper, SyncPreferences syncPreferences);

    /**
     * Called from onCreate after the activity callbacks are registered; the subclass decides how
     * the SNTP receiver is registered.
     */
    protected abstract void registerSntpReceiver();
}

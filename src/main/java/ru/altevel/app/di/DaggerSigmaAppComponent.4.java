package ru.altevel.app.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.Set;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.base.providers.SigmaUIProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase;
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest;
import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.shift.ShiftModule;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper;
import ru.zenlalio.shift.data.mapper.ShiftMapper;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository;
import ru.zenlalio.shift.data.repository.ShiftRepository;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.zenlalio.terminal.domain.provider.TerminalProvider;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.db.datasource.UserDataSource;
import ru.altevel.account.data.mapper.SellPointMapper;
import ru.altevel.account.data.mapper.UserMapper;
import ru.altevel.account.data.prefs.SubscriptionPrefs;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.data.repository.SellPointRepository;
import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.account.data.repository.UserRepository;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.domain.helpers.TariffStateHelper;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber;
import ru.altevel.analytics.domain.logupload.LogZipArchiver;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs;
import ru.altevel.base.domain.events.IAppDialogHandler;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;
import ru.altevel.base.domain.usecase.SendDataUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;
import ru.altevel.base.utils.SntpTimeSyncer;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.data.repository.ServiceRepository;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.SpecialistRepository;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.SupplierRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase;
import ru.altevel.notification.data.UserNotificationRepository;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource;
import ru.altevel.notification.data.mapper.UserNotificationMapper;
import ru.altevel.order.data.mapper.SupplierDataMapper;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase;
import ru.altevel.settings.SettingsModule;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.WorkshopRepository;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;
import ru.altevel.settings.domain.SettingsInteractor;
import ru.altevel.support.data.SupportRepository;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;
import ru.altevel.support.domain.SupportManager;
import ru.altevel.transport.data.TransportNumberRepository;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

/**
 * Outer holder for the component. Only the nested SigmaAppComponentImpl is shown, and that is the
 * type that implements SigmaAppComponent.
 */
public final class DaggerSigmaAppComponent {

  /**
   * Root of the object graph. Each field holds a Provider rather than an instance, so an object is
   * created or reused only when get() is called. Whether a given Provider hands back the same
   * instance every time depends on how its field is assigned. The constructor is private, so only
   * code inside DaggerSigmaAppComponent can build one.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    /**
     * No field here is assigned at declaration. They stay null until the initialize steps in the
     * constructor set them, and get() on one before then throws NullPointerException. A
     * constructor step must not read a field that a later step assigns.
     */
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<AuthDbDataSource> authDbDataSourceProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<ExpertiseMapper> expertiseMapperProvider;

    private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;

    private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;

    private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ExpertiseCCSDataSource> provideExpertiseCCSDataSourceProvider;

    private Provider<IDatabaseCloudCacheServerDataSource> provideOrmliteCloudCacheServerDataSourceProvider;

    private Provider<PermissionsProvider> providePermissionsProvider;

    private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

    private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

    private Provider<SellPointDataSource> sellPointDataSourceProvider;

    private Provider<SellPointMapper> sellPointMapperProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<SellPointRepository> sellPointRepositoryProvider;

    private Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

    private Provider<SendDataUseCase> sendDataUseCaseProvider;

    private Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider;

    private Provider<ServerPrefs> serverPrefsProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    private Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

    private Provider<ServiceQueries> serviceQueriesProvider;

    private Provider<ServiceRepository> serviceRepositoryProvider;

    private Provider<Set<BaseRequest>> setOfBaseRequestProvider;

    private Provider<Set<IAppDialogHandler>> setOfIAppDialogHandlerProvider;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<SettingsModule> settingsModuleProvider;

    private Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SharedEventSubscriber> sharedEventSubscriberProvider;

    private Provider<SharedEventsRequest> sharedEventsRequestProvider;

    /**
     * This field and the sharedPreferencesProvider() method below share a name but are different
     * members. The factory methods in this class call the method, not this field.
     */
    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider;

    private Provider<ShiftCounterMapper> shiftCounterMapperProvider;

    private Provider<ShiftCounterRepository> shiftCounterRepositoryProvider;

    private Provider<ShiftDbDataSource> shiftDbDataSourceProvider;

    private Provider<ShiftMapper> shiftMapperProvider;

    private Provider<ShiftModule> shiftModuleProvider;

    private Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider;

    private Provider<ShiftRepository> shiftRepositoryProvider;

    private Provider<ShiftUseCase> shiftUseCaseProvider;

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<SigmaUIProvider> sigmaUIProvider;

    private Provider<SingleAppMigrator> singleAppMigratorProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    private Provider<SntpTimeSyncer> sntpTimeSyncerProvider;

    private Provider<SpecialistExpertiseLinkMapper> specialistExpertiseLinkMapperProvider;

    private Provider<SpecialistExpertiseLinkRepository> specialistExpertiseLinkRepositoryProvider;

    private Provider<SpecialistMapper> specialistMapperProvider;

    private Provider<SpecialistRepository> specialistRepositoryProvider;

    private Provider<SpecialistSchedulesMapper> specialistSchedulesMapperProvider;

    private Provider<SpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<SubscriptionPrefs> subscriptionPrefsProvider;

    private Provider<SupplierDataMapper> supplierDataMapperProvider;

    private Provider<SupplierRepository> supplierRepositoryProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<ru.altevel.support.SupportModule> supportModuleProvider;

    private Provider<SupportPreferencesHelper> supportPreferencesHelperProvider;

    private Provider<SupportRepository> supportRepositoryProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    private Provider<SynchronizationManager> synchronizationManagerProvider;

    private Provider<ISynchronizationProblemResolverManager> synchronizationProblemResolverManagerProvider;

    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<SynchronizationUseCase> synchronizationUseCaseProvider;

    private Provider<ru.altevel.tables.TablesModule> tablesModuleProvider;

    private Provider<TariffNotificationManager> tariffNotificationManagerProvider;

    private Provider<TariffStateHelper> tariffStateHelperProvider;

    private Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

    private Provider<TariffsRepository> tariffsRepositoryProvider;

    private Provider<TerminalManager> terminalManagerProvider;

    private Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

    private Provider<TerminalProvider> terminalProvider;

    private Provider<TerminalValidator> terminalValidatorProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<ru.altevel.transport.TransportModule> transportModuleProvider;

    private Provider<TransportNumberDataSource> transportNumberDataSourceProvider;

    private Provider<TransportNumberRepository> transportNumberRepositoryProvider;

    private Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

    private Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

    private Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

    private Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider;

    private Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider;

    private Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

    private Provider<UpdEventDispatcher> updEventDispatcherProvider;

    private Provider<ru.altevel.upd.UpdModule> updModuleProvider;

    private Provider<UpdateApkSubscriber> updateApkSubscriberProvider;

    private Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

    private Provider<UpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

    private Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider;

    private Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider;

    private Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

    private Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider;

    private Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider;

    private Provider<UploadLogsSubscriber> uploadLogsSubscriberProvider;

    private Provider<UsbHelper> usbHelperProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<UserNotificationDbDataSource> userNotificationDbDataSourceProvider;

    private Provider<UserNotificationMapper> userNotificationMapperProvider;

    private Provider<UserNotificationRepository> userNotificationRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<IUsualTariffSubjectProvider> usualTariffDialogClickSubjectProvider;

    private Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

    private Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider;

    private Provider<ValidationRepository> validationRepositoryProvider;

    private Provider<WebFeatureTogglePrefs> webFeatureTogglePrefsProvider;

    private Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider;

    private Provider<WorkshopDataSource> workshopDataSourceProvider;

    private Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

    private Provider<WorkshopPrinterPreferencesHelper> workshopPrinterPreferencesHelperProvider;

    private Provider<WorkshopRepository> workshopRepositoryProvider;

    /**
     * Self-reference set by a field initializer. Java runs field initializers before the
     * constructor body, so this is already non-null while the initialize steps execute.
     */
    private final SigmaAppComponentImpl sigmaAppComponentImpl = this;

    /**
     * Takes one instance of every module and passes the same instances unchanged to all six
     * initialize steps, so any state a module holds is shared across the whole graph.
     */
    private SigmaAppComponentImpl(SigmaAppModule sigmaAppModuleParam,
        DataModule dataModuleParam, DataBaseModule dataBaseModuleParam,
        RetrofitModule retrofitModuleParam, ManagerModule managerModuleParam,
        RepositoryModule repositoryModuleParam, UseCaseModule useCaseModuleParam,
        NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam, ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {

      // The six steps run strictly in this order on the constructing thread. A Provider built in a
      // later step may capture a Provider field assigned in an earlier one, so reordering the
      // calls could leave that field null when it is captured. Every field above must be set once
      // the last step returns.
      initialize(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize2(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize3(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize4(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize5(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
      initialize6(sigmaAppModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);

    }

    /**
     * Not cached: every call builds a new RootNetworkDataSource around whatever
     * sigmaRetrofitProvider returns at that moment.
     */
    private RootNetworkDataSource rootNetworkDataSource() {
      return new RootNetworkDataSource(sigmaRetrofitProvider.get());
    }

    /**
     * Builds a fresh data source on each call, so two RootRepository instances obtained here never
     * share a RootNetworkDataSource.
     */
    private RootRepository rootRepository() {
      return new RootRepository(rootNetworkDataSource());
    }

    /**
     * Builds a new SharedPreferencesProvider from the application Context on every call and
     * bypasses the field of the same name.
     */
    private SharedPreferencesProvider sharedPreferencesProvider() {
      return new SharedPreferencesProvider(provideApplicationContextProvider.get());
    }

    private RegistrationNetworkDataSource registrationNetworkDataSource() {
      return new RegistrationNetworkDataSource(sigmaRetrofitProvider.get(), deviceInfoPreferencesHelperProvider.get());
    }

    /**
     * One call creates two new objects, a SharedPreferencesProvider and a
     * RegistrationNetworkDataSource, plus whatever authDbDataSourceProvider returns. Arguments
     * follow the order of the RegistrationRepository constructor.
     */
    private RegistrationRepository registrationRepository() {
      return new RegistrationRepository(sharedPreferencesProvider(), registrationNetworkDataSource(), authDbDataSourceProvider.get());
    }

    /**
     * The Context, SQLiteOpenHelper and PermissionsProvider come from their Providers, but the
     * SharedPreferencesProvider is new on each call.
     */
    private LogPathsProviderFactory logPathsProviderFactory() {
      return new LogPathsProviderFactory(provideApplicationContextProvider.get(), provideSQLiteOpenHelperProvider.get(), sharedPreferencesProvider(), providePermissionsProvider.get());
    }

    /**
     * Each call also creates a new LogPathsProviderFactory and, through it, a new
     * SharedPreferencesProvider. Only the Context, SigmaRetrofit and the two preference helpers
     * come from Providers.
     */
    private LogUploadRepository logUploadRepository() {
      return new LogUploadRepository(provideApplicationContextProvider.get(), sigmaRetrofitProvider.get(), logPathsProviderFactory(), deviceInfoPreferencesHelperProvider.get(), printerPreferencesHelperProvider.get());
    }

    /**
     * The LogZipArchiver is constructed directly rather than through a Provider, so every
     * LogsUploadUseCase gets its own archiver. One call here creates five new objects: the use
     * case, LogUploadRepository, LogPathsProviderFactory, SharedPreferencesProvider and
     * LogZipArchiver.
     */
    private LogsUploadUseCase logsUploadUseCase() {
      return new LogsUploadUseCase(logUploadRepository(), new LogZipArchiver(), providePermissionsProvider.get());
    }

    /**
     * The three dependencies are resolved when this method is called, not when the component is
     * built. If any of these Providers creates on each get(), every KirgiziaUseCase receives its
     * own copy of that dependency.
     */
    private KirgiziaUseCase kirgiziaUseCase() {
      return new KirgiziaUseCase(kirgiziaRepositoryProvider.get(), kirgiziaDataMapperProvider.get(), accountInfoPreferencesHelperProvider.get());
    }

    /**
     * All six arguments come from Providers and are read on each call, in the order the
     * ExpertiseRepository constructor expects. They are two database-side handles (QaslDatabase
     * and the cloud cache data source), SyncPreferences, SigmaRetrofit, the expertise CCS data
     * source and the mapper.
     */
    private ExpertiseRepository expertiseRepository() {
      return new ExpertiseRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideExpertiseCCSDataSourceProvider.get(), expertiseMapperProvider.get());
    }

    /**
     * New mapper on every call. It depends only on build info and transport preferences, so no
     * database or network object is touched here.
     */
    private MainMenuItemModelMapper mainMenuItemModelMapper() {
      return new MainMenuItemModelMapper(buildInfoProvider.get(), transportPreferencesHelperProvider.get());
    }

  }
}

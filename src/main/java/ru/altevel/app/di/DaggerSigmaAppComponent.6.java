package ru.altevel.app.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.base.providers.BuildInfoProvider_Factory;
import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.di.AppModule_ProvideApplicationContextFactory;
import ru.zenlalio.core.di.AppModule_ProvidesApplicationFactory;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideDatabaseHelperFactory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideQaslDatabaseHelperFactory;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.DataModule_ProvidePreferencesManagerFactory;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_NetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNetConfigRepositoryFactory;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_EntityGlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideSendKassaInfoUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.global.UtilModule_ProvideAndroidHardwareProviderFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideFirebaseRemoteConfigFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideResourceProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideCredentialsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceListSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScaleManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScannersManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideTariffModuleUpdatesFactory;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase_Factory;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.service.sntp.SntpSynchronizer_Factory;
import ru.zenlalio.hardware.IDeviceListSubjectProvider;
import ru.zenlalio.hardware.domain.helpers.UsbHelper_Factory;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils_Factory;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.manager.TerminalManager_Factory;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.provider.TerminalProvider;
import ru.zenlalio.terminal.domain.provider.TerminalProvider_Factory;
import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.db.datasource.EmployeeDataSource_Factory;
import ru.altevel.account.data.db.datasource.SellPointDataSource_Factory;
import ru.altevel.account.data.db.datasource.UserDataSource_Factory;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.account.data.mapper.EmployeeMapper_Factory;
import ru.altevel.account.data.mapper.SellPointMapper_Factory;
import ru.altevel.account.data.mapper.UserMapper_Factory;
import ru.altevel.account.data.prefs.SubscriptionPrefs_Factory;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper_Factory;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.data.repository.EmployeeRepository_Factory;
import ru.altevel.account.data.repository.IUserRepository;
import ru.altevel.account.data.repository.TariffsRepository_Factory;
import ru.altevel.account.data.repository.UserRepository_Factory;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.account.domain.RequestTokenUseCase_Factory;
import ru.altevel.account.domain.SubscriptionHelper_Factory;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase_Factory;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase_Factory;
import ru.altevel.account.domain.usecase.TariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager_Factory;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase_Factory;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource_Factory;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RegistrationRepository_Factory;
import ru.altevel.auth.data.repository.RootRepository_Factory;
import ru.altevel.auth.data.repository.ValidationRepository_Factory;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase_Factory;
import ru.altevel.auth.domain.usecase.RegistrationInteractor;
import ru.altevel.auth.domain.usecase.RegistrationInteractor_Factory;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource_Factory;
import ru.altevel.base.data.network.RetrofitFactory;
import ru.altevel.base.data.network.RetrofitFactory_Factory;
import ru.altevel.base.data.network.SigmaRetrofit_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.IFeatureTogglePrefs;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.ServerPrefs_Factory;
import ru.altevel.base.data.prefs.SharedPreferencesProvider_Factory;
import ru.altevel.base.data.prefs.SyncPreferences_Factory;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs_Factory;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.events.AppNotificationEvents_Factory;
import ru.altevel.base.domain.helpers.FeatureEventManager_Factory;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.helpers.FeatureHelper_Factory;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvidePermissionsProviderFactory;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvideRxPermissionsFactory;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider_Factory;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase_Factory;
import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.base.providers.ResourceProvider_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider_Factory;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager_Factory;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper_Factory;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository_Factory;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper_Factory;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.data.NetConfigRepository;
import ru.altevel.settings.data.NetConfigRepository_Factory;
import ru.altevel.settings.data.SettingsRepository_Factory;
import ru.altevel.settings.data.WorkshopRepository_Factory;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource_Factory;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper_Factory;
import ru.altevel.settings.data.utils.ConfigurationManager;
import ru.altevel.settings.data.utils.ConfigurationManager_Factory;
import ru.altevel.support.data.prefs.SupportPreferencesHelper_Factory;

/**
 * Holder for the application-wide object graph. All wiring happens in
 * SigmaAppComponentImpl.initialize; this outer class only encloses it.
 */
public final class DaggerSigmaAppComponent {

    /**
     * Every binding is held as a Provider field and looked up through that field. Consumers share
     * the providers that are wrapped in DoubleCheck, which build one instance lazily and keep it
     * for the life of this component. The other providers are plain factories.
     */
    private static final class SigmaAppComponentImpl implements SigmaAppComponent {

        /**
         * Each field must be assigned in initialize before any factory that takes it is created. A
         * factory keeps the Provider reference it was given, so passing a field that is still null
         * leaves a null inside that factory.
         */
        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;
        private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;
        private Provider<AppNotificationEvents> appNotificationEventsProvider;
        private Provider<AuthDbDataSource> authDbDataSourceProvider;
        private Provider<AuthorizationUseCase> authorizationUseCaseProvider;
        private Provider<BuildInfoProvider> buildInfoProvider;
        private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;
        private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;
        private Provider<ConfigurationManager> configurationManagerProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<EmployeeDataSource> employeeDataSourceProvider;
        private Provider<EmployeeMapper> employeeMapperProvider;
        private Provider<EmployeeRepository> employeeRepositoryProvider;
        private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;
        private Provider<FeatureHelper> featureHelperProvider;
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;
        private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;
        private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;
        private Provider<NetConfigRepository> netConfigRepositoryProvider;
        private Provider<INetworkDataSource> networkDataSourceProvider;
        private Provider<OrmLiteBaseDataSource> ormLiteBaseDataSourceProvider;
        private Provider<PrinterFactory> printerFactoryProvider;
        private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;
        private Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;
        private Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider;
        private Provider<IAndroidHardwareProvider> provideAndroidHardwareProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<IBaseDataSource> provideBaseDataSourceProvider;
        private Provider<ICredentialsManager> provideCredentialsManagerProvider;
        private Provider<BaseDatabaseHelper> provideDatabaseHelperProvider;
        private Provider<IDeviceListSubjectProvider> provideDeviceListSubjectProvider;
        private Provider<IDeviceManager> provideDeviceManagerProvider;
        private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;
        private Provider<IFeatureHelper> provideFeatureHelperProvider;
        private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;
        private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
        private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;
        private Provider<PermissionsProvider> providePermissionsProvider;
        private Provider<PreferencesManager> providePreferencesManagerProvider;
        private Provider<IProductVariationTaxValueRepository> provideProductVariationTaxValueRepoProvider;
        private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;
        private Provider<IResourceProvider> provideResourceProvider;
        private Provider<RxPermissions> provideRxPermissionsProvider;
        private Provider<IScaleManager> provideScaleManagerProvider;
        private Provider<IScannersManager> provideScannersManagerProvider;
        private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;
        private Provider<ITariffModuleUpdates> provideTariffModuleUpdatesProvider;
        private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;
        private Provider<IUserRepository> provideUserRepoProvider;
        private Provider<CashRegisterApplication<?>> providesApplicationProvider;
        private Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;
        private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
        private Provider<RegistrationInteractor> registrationInteractorProvider;
        private Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<RemoteConfigProvider> remoteConfigProvider;
        private Provider<RequestTokenUseCase> requestTokenUseCaseProvider;
        private Provider<ResourceProvider> resourceProvider;
        private Provider<RetrofitFactory> retrofitFactoryProvider;
        private Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;
        private Provider<TerminalProvider> terminalProvider;

        /**
         * Wires all providers in dependency order. Nothing is built here: DoubleCheck defers its
         * first get() until a consumer asks, so the database, Retrofit and hardware managers are
         * created on first use, not at startup. Moving a line above one of the providers it reads
         * captures null instead of that provider.
         */
        private void initialize(SigmaAppModule sigmaAppModule, DataModule dataModule, DataBaseModule dataBaseModule, RetrofitModule retrofitModule, ManagerModule managerModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, NetworkDataSourceModule networkDataSourceModule, InteractorModule interactorModule, ServerDataSourcesModule serverDataSourcesModule, ServiceModule serviceModule, UtilModule utilModule, PermissionsModule permissionsModule) {
            // Has no inputs, so it can come first. It is cached so the whole app shares one
            // instance.
            this.sntpSynchronizerProvider = DoubleCheck.provider((Provider) SntpSynchronizer_Factory.create());
            this.provideApplicationContextProvider = DoubleCheck.provider((Provider) AppModule_ProvideApplicationContextFactory.create(sigmaAppModule));
            // Not wrapped in DoubleCheck, so this layer does no caching. The many preference
            // helpers below are cached, so each one reads this provider only once, on its own
            // first creation.
            this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(this.provideApplicationContextProvider);
            // Build info is cached and is reused across many bindings below: server prefs, the
            // hardware provider, Retrofit, printers, terminal, remote config, settings and
            // authorization. It must stay above all of them.
            this.buildInfoProvider = DoubleCheck.provider((Provider) BuildInfoProvider_Factory.create(this.provideApplicationContextProvider, this.sharedPreferencesProvider));
            // The raw (Provider) cast switches off generic checking for this argument. A type
            // mismatch between the field and the factory's parameter would show up only as a
            // ClassCastException on get(), not when this compiles. The same holds for every other
            // raw cast in this method.
            this.serverPrefsProvider = DoubleCheck.provider((Provider) ServerPrefs_Factory.create(this.sharedPreferencesProvider, (Provider) this.buildInfoProvider));
            this.provideRxPermissionsProvider = DoubleCheck.provider((Provider) PermissionsModule_ProvideRxPermissionsFactory.create(permissionsModule, this.provideApplicationContextProvider));
            this.providePermissionsProvider = DoubleCheck.provider((Provider) PermissionsModule_ProvidePermissionsProviderFactory.create(permissionsModule, this.provideRxPermissionsProvider));
            this.configurationManagerProvider = DoubleCheck.provider((Provider) ConfigurationManager_Factory.create(this.provideApplicationContextProvider, this.providePermissionsProvider));
            // The concrete repository is left unscoped. Only the interface binding on the next
            // line is cached, so code that injects INetConfigRepository shares one instance.
            this.netConfigRepositoryProvider = NetConfigRepository_Factory.create(this.serverPrefsProvider, this.configurationManagerProvider);
            this.provideNetConfigRepositoryProvider = DoubleCheck.provider((Provider) RepositoryModule_ProvideNetConfigRepositoryFactory.create(repositoryModule, this.netConfigRepositoryProvider));
            this.accountInfoPreferencesHelperProvider = DoubleCheck.provider((Provider) AccountInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.unauthorizedAlertUseCaseProvider = DoubleCheck.provider((Provider) UnauthorizedAlertUseCase_Factory.create());
            this.provideAndroidHardwareProvider = DoubleCheck.provider((Provider) UtilModule_ProvideAndroidHardwareProviderFactory.create(utilModule, (Provider) this.buildInfoProvider));
            // Retrofit setup depends on account prefs, the unauthorized-alert use case, the
            // hardware provider and build info. All four are assigned above this line.
            this.retrofitFactoryProvider = DoubleCheck.provider((Provider) RetrofitFactory_Factory.create(this.accountInfoPreferencesHelperProvider, this.unauthorizedAlertUseCaseProvider, this.provideAndroidHardwareProvider, (Provider) this.buildInfoProvider));
            // Nearly every network-backed binding below reads this cached provider. It depends on
            // the net config repository and the Retrofit factory, so those two must be wired
            // first.
            this.sigmaRetrofitProvider = DoubleCheck.provider((Provider) SigmaRetrofit_Factory.create(this.provideNetConfigRepositoryProvider, this.retrofitFactoryProvider));
            this.deviceInfoPreferencesHelperProvider = DoubleCheck.provider((Provider) DeviceInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            RegistrationNetworkDataSource_Factory registrationNetworkDataSourceFactory = RegistrationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider, this.deviceInfoPreferencesHelperProvider);
            this.registrationNetworkDataSourceProvider = registrationNetworkDataSourceFactory;
            // Cached, so this binding is created once with whatever it pulls from its providers at
            // that moment. Later calls return the same object.
            this.networkDataSourceProvider = DoubleCheck.provider((Provider) NetworkDataSourceModule_NetworkDataSourceFactory.create(networkDataSourceModule, this.sigmaRetrofitProvider, this.provideNetConfigRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, registrationNetworkDataSourceFactory));
            this.providePreferencesManagerProvider = DoubleCheck.provider((Provider) DataModule_ProvidePreferencesManagerFactory.create(dataModule, this.provideApplicationContextProvider));
            this.supportPreferencesHelperProvider = DoubleCheck.provider((Provider) SupportPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.sellPointPreferencesHelperProvider = DoubleCheck.provider((Provider) SellPointPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.providesApplicationProvider = DoubleCheck.provider((Provider) AppModule_ProvidesApplicationFactory.create(sigmaAppModule));
            this.loyaltyPreferencesHelperProvider = DoubleCheck.provider((Provider) LoyaltyPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.syncPreferencesProvider = DoubleCheck.provider((Provider) SyncPreferences_Factory.create(this.sharedPreferencesProvider));
            // The database helper needs the application object and the loyalty and sync prefs,
            // which is why those are wired just above it.
            this.provideDatabaseHelperProvider = DoubleCheck.provider((Provider) DataBaseModule_ProvideDatabaseHelperFactory.create(dataBaseModule, this.providesApplicationProvider, this.loyaltyPreferencesHelperProvider, this.syncPreferencesProvider));
            // QaslDatabase wraps the cached BaseDatabaseHelper, so there is one helper behind
            // every data source that reads this provider. Those are the user, sell point,
            // employee, auth, workshop and base data sources.
            this.provideQaslDatabaseHelperProvider = DoubleCheck.provider((Provider) DataBaseModule_ProvideQaslDatabaseHelperFactory.create(dataBaseModule, this.provideDatabaseHelperProvider, this.sellPointPreferencesHelperProvider));
            this.userDataSourceProvider = DoubleCheck.provider((Provider) UserDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // The concrete GlobalAlertUseCase is cached first. The IGlobalAlertUseCase binding on
            // the next line is built from it and is cached as well.
            this.entityGlobalAlertUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_EntityGlobalAlertUseCaseFactory.create(useCaseModule));
            this.globalAlertUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_GlobalAlertUseCaseFactory.create(useCaseModule, this.entityGlobalAlertUseCaseProvider));
            this.sellPointDataSourceProvider = DoubleCheck.provider((Provider) SellPointDataSource_Factory.create(this.provideQaslDatabaseHelperProvider, this.sellPointPreferencesHelperProvider, this.globalAlertUseCaseProvider, this.providePreferencesManagerProvider));
            this.sellPointMapperProvider = DoubleCheck.provider((Provider) SellPointMapper_Factory.create());
            this.tariffsRepositoryProvider = DoubleCheck.provider((Provider) TariffsRepository_Factory.create(this.sigmaRetrofitProvider));
            this.tariffsPreferencesHelperProvider = DoubleCheck.provider((Provider) TariffsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.appNotificationEventsProvider = DoubleCheck.provider((Provider) AppNotificationEvents_Factory.create());
            this.provideResourceProvider = DoubleCheck.provider((Provider) UtilModule_ProvideResourceProviderFactory.create(utilModule, this.provideApplicationContextProvider));
            this.tariffNotificationManagerProvider = DoubleCheck.provider((Provider) TariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.appNotificationEventsProvider, this.provideResourceProvider));
            this.trialTariffNotificationManagerProvider = DoubleCheck.provider((Provider) TrialTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider));
            this.usualTariffNotificationManagerProvider = DoubleCheck.provider((Provider) UsualTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.globalAlertUseCaseProvider));
            this.syncTariffsUseCaseProvider = DoubleCheck.provider((Provider) SyncTariffsUseCase_Factory.create(this.tariffsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.tariffsPreferencesHelperProvider, this.tariffNotificationManagerProvider, this.trialTariffNotificationManagerProvider, this.usualTariffNotificationManagerProvider));
            this.provideTariffModuleUpdatesProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideTariffModuleUpdatesFactory.create(managerModule, this.syncTariffsUseCaseProvider));
            this.provideCredentialsManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideCredentialsManagerFactory.create(managerModule, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.supportPreferencesHelperProvider, this.sellPointPreferencesHelperProvider, this.userDataSourceProvider, (Provider) this.buildInfoProvider, this.sellPointDataSourceProvider, this.sellPointMapperProvider, this.provideTariffModuleUpdatesProvider));
            this.employeeDataSourceProvider = DoubleCheck.provider((Provider) EmployeeDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.employeeMapperProvider = DoubleCheck.provider((Provider) EmployeeMapper_Factory.create());
            // Kept in a local so that the concrete binding and the IBaseDataSource binding start
            // from the same factory.
            OrmLiteBaseDataSource_Factory ormLiteBaseDataSourceFactory = OrmLiteBaseDataSource_Factory.create(this.provideQaslDatabaseHelperProvider);
            this.ormLiteBaseDataSourceProvider = ormLiteBaseDataSourceFactory;
            // Only the interface binding is cached. Injecting OrmLiteBaseDataSource through
            // ormLiteBaseDataSourceProvider does not return this cached instance. The employee,
            // menu, user and tax repositories all read the cached one.
            this.provideBaseDataSourceProvider = DoubleCheck.provider((Provider) ormLiteBaseDataSourceFactory);
            this.employeeRepositoryProvider = DoubleCheck.provider((Provider) EmployeeRepository_Factory.create(this.syncPreferencesProvider, this.employeeDataSourceProvider, this.sigmaRetrofitProvider, this.employeeMapperProvider, this.provideBaseDataSourceProvider));
            this.authDbDataSourceProvider = DoubleCheck.provider((Provider) AuthDbDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // Unscoped. The registration network data source it receives is also unscoped, while
            // the auth DB data source is cached.
            this.registrationRepositoryProvider = RegistrationRepository_Factory.create(this.sharedPreferencesProvider, this.registrationNetworkDataSourceProvider, this.authDbDataSourceProvider);
            this.subscriptionPrefsProvider = DoubleCheck.provider((Provider) SubscriptionPrefs_Factory.create(this.sharedPreferencesProvider));
            this.subscriptionHelperProvider = DoubleCheck.provider((Provider) SubscriptionHelper_Factory.create(this.subscriptionPrefsProvider));
            this.requestTokenUseCaseProvider = DoubleCheck.provider((Provider) RequestTokenUseCase_Factory.create(this.sigmaRetrofitProvider, this.provideCredentialsManagerProvider, this.accountInfoPreferencesHelperProvider, this.provideAndroidHardwareProvider, this.subscriptionHelperProvider, this.employeeRepositoryProvider));
            this.refreshTokenUseCaseProvider = DoubleCheck.provider((Provider) RefreshTokenUseCase_Factory.create(this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.requestTokenUseCaseProvider, this.tariffsPreferencesHelperProvider));
            // Unscoped. Each get() asks the unscoped registration repository provider again, with
            // the cached refresh token use case.
            this.registrationInteractorProvider = RegistrationInteractor_Factory.create(this.registrationRepositoryProvider, this.refreshTokenUseCaseProvider);
            this.cloneDebugPreferencesHelperProvider = DoubleCheck.provider((Provider) CloneDebugPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Unscoped chain: validation and root data sources and repositories are rebuilt on
            // each request through these providers.
            this.validationNetworkDataSourceProvider = ValidationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.validationRepositoryProvider = ValidationRepository_Factory.create(this.validationNetworkDataSourceProvider);
            this.rootNetworkDataSourceProvider = RootNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.rootRepositoryProvider = RootRepository_Factory.create(this.rootNetworkDataSourceProvider);
            // The concrete use case is unscoped. IUpdateEndpointsUseCase on the next line is its
            // cached wrapper, and authorization reads that cached one.
            this.updateEndpointsUseCaseProvider = UpdateEndpointsUseCase_Factory.create(this.networkDataSourceProvider);
            this.provideUpdateEndpointsUseCaseProvider = DoubleCheck.provider((Provider) updateEndpointsUseCaseProvider);
            this.workshopDataSourceProvider = DoubleCheck.provider((Provider) WorkshopDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.workshopRepositoryProvider = DoubleCheck.provider((Provider) WorkshopRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.workshopDataSourceProvider));
            this.resourceProvider = DoubleCheck.provider((Provider) ResourceProvider_Factory.create(this.provideApplicationContextProvider));
            this.receiptPrintUtilsProvider = DoubleCheck.provider((Provider) ReceiptPrintUtils_Factory.create(this.resourceProvider));
            this.printerFactoryProvider = DoubleCheck.provider((Provider) PrinterFactory_Factory.create(this.provideApplicationContextProvider, this.receiptPrintUtilsProvider));
            this.workshopPrinterPreferencesHelperProvider = DoubleCheck.provider((Provider) WorkshopPrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.printerPreferencesHelperProvider = DoubleCheck.provider((Provider) PrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The fiscal printer provider must exist before the workshop printer manager on the
            // next line, which takes it as an input.
            this.fiscalPrinterProvider = DoubleCheck.provider((Provider) FiscalPrinterProvider_Factory.create(this.provideApplicationContextProvider, this.printerFactoryProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider));
            this.workshopPrinterManagerProvider = DoubleCheck.provider((Provider) WorkshopPrinterManager_Factory.create(this.printerFactoryProvider, this.workshopPrinterPreferencesHelperProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider, this.fiscalPrinterProvider));
            this.terminalPreferencesHelperProvider = DoubleCheck.provider((Provider) TerminalPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.usbHelperProvider = DoubleCheck.provider((Provider) UsbHelper_Factory.create(this.provideApplicationContextProvider));
            // The device manager is shared, through caching, by the device list subject, the scale
            // manager and the scanners manager. It must be wired before all three.
            this.provideDeviceManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideDeviceManagerFactory.create(managerModule, this.provideApplicationContextProvider));
            this.provideDeviceListSubjectProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideDeviceListSubjectProviderFactory.create(managerModule, this.provideDeviceManagerProvider));
            this.terminalProvider = DoubleCheck.provider((Provider) TerminalProvider_Factory.create(this.provideApplicationContextProvider, this.usbHelperProvider));
            this.terminalManagerProvider = DoubleCheck.provider((Provider) TerminalManager_Factory.create(this.terminalPreferencesHelperProvider, this.usbHelperProvider, this.provideDeviceListSubjectProvider, this.terminalProvider, (Provider) this.buildInfoProvider));
            this.scalesPreferencesHelperProvider = DoubleCheck.provider((Provider) ScalesPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScaleManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideScaleManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scalesPreferencesHelperProvider));
            this.scannerPreferencesHelperProvider = DoubleCheck.provider((Provider) ScannerPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScannersManagerProvider = DoubleCheck.provider((Provider) ManagerModule_ProvideScannersManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scannerPreferencesHelperProvider, this.subscriptionHelperProvider));
            // Feature prefs follow the same split: WebFeatureTogglePrefs is unscoped, and only the
            // IFeatureTogglePrefs binding is cached.
            this.webFeatureTogglePrefsProvider = WebFeatureTogglePrefs_Factory.create(this.provideApplicationContextProvider);
            this.provideFeaturePrefsProvider = DoubleCheck.provider((Provider) this.webFeatureTogglePrefsProvider);
            this.provideFeatureEventManagerProvider = DoubleCheck.provider((Provider) FeatureEventManager_Factory.create());
            this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider((Provider) UtilModule_ProvideFirebaseRemoteConfigFactory.create(utilModule));
            // The remote config provider is unscoped, but the FirebaseRemoteConfig it reads is
            // cached. It is kept in a local so that the field and FeatureHelper use the same
            // factory object.
            RemoteConfigProvider_Factory remoteConfigProviderFactory = RemoteConfigProvider_Factory.create(this.provideFirebaseRemoteConfigProvider, (Provider) this.buildInfoProvider);
            this.remoteConfigProvider = remoteConfigProviderFactory;
            // FeatureHelper must be built after the feature prefs, the feature event manager and
            // remote config. Only IFeatureHelper on the next line is cached, and the settings
            // repository and kassa info collection both read that cached binding.
            this.featureHelperProvider = FeatureHelper_Factory.create(this.provideFeaturePrefsProvider, this.provideFeatureEventManagerProvider, remoteConfigProviderFactory);
            this.provideFeatureHelperProvider = DoubleCheck.provider((Provider) this.featureHelperProvider);
            this.alcoSettingsPreferencesHelperProvider = DoubleCheck.provider((Provider) AlcoSettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));

            // Settings and device info collection. These need the feature helper, printers,
            // terminal, scales and scanners to be wired above them.
            this.settingsPreferencesHelperProvider = DoubleCheck.provider((Provider) SettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.settingsRepositoryProvider = DoubleCheck.provider((Provider) SettingsRepository_Factory.create(this.sigmaRetrofitProvider, this.accountInfoPreferencesHelperProvider, this.settingsPreferencesHelperProvider, this.configurationManagerProvider, this.subscriptionHelperProvider, (Provider) this.buildInfoProvider, this.provideFeatureHelperProvider));
            // Collects from fifteen inputs, all assigned earlier in this method. It is cached, and
            // so is the send use case built on the next line.
            this.collectKassaInfoUseCaseProvider = DoubleCheck.provider((Provider) CollectKassaInfoUseCase_Factory.create(this.workshopRepositoryProvider, this.workshopPrinterManagerProvider, this.terminalManagerProvider, this.provideScaleManagerProvider, this.provideScannersManagerProvider, this.provideFeatureHelperProvider, (Provider) this.buildInfoProvider, this.terminalPreferencesHelperProvider, this.printerPreferencesHelperProvider, this.alcoSettingsPreferencesHelperProvider, this.subscriptionHelperProvider, this.sellPointPreferencesHelperProvider, this.settingsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.accountInfoPreferencesHelperProvider));
            this.provideSendKassaInfoUseCaseProvider = DoubleCheck.provider((Provider) UseCaseModule_ProvideSendKassaInfoUseCaseFactory.create(useCaseModule, this.sigmaRetrofitProvider, this.collectKassaInfoUseCaseProvider, this.accountInfoPreferencesHelperProvider));
            // Authorization is unscoped, so each get() makes a new use case. Most of its fifteen
            // inputs are cached. The registration interactor, the registration repository and the
            // validation and root repositories are not cached and are fetched fresh each time. It
            // must come after the update-endpoints and send-kassa-info bindings it takes.
            this.authorizationUseCaseProvider = AuthorizationUseCase_Factory.create(this.provideApplicationContextProvider, this.accountInfoPreferencesHelperProvider, this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.registrationInteractorProvider, this.refreshTokenUseCaseProvider, (Provider) this.buildInfoProvider, this.deviceInfoPreferencesHelperProvider, this.cloneDebugPreferencesHelperProvider, this.subscriptionHelperProvider, this.validationRepositoryProvider, this.registrationRepositoryProvider, this.rootRepositoryProvider, this.provideUpdateEndpointsUseCaseProvider, this.provideSendKassaInfoUseCaseProvider);

            // The menu category repository uses the cached IBaseDataSource and the sync prefs,
            // both wired earlier.
            this.menuCategoryMapperProvider = DoubleCheck.provider((Provider) MenuCategoryMapper_Factory.create());
            this.menuCategoryRepositoryProvider = DoubleCheck.provider((Provider) MenuCategoryRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.provideBaseDataSourceProvider, this.menuCategoryMapperProvider));

            // The user repository follows the concrete/interface split. UserRepository is
            // unscoped, and IUserRepository is its cached wrapper, which is the one callers share.
            this.userMapperProvider = DoubleCheck.provider((Provider) UserMapper_Factory.create());
            this.userRepositoryProvider = UserRepository_Factory.create(this.syncPreferencesProvider, this.providePreferencesManagerProvider, this.provideCredentialsManagerProvider, this.sigmaRetrofitProvider, this.userMapperProvider, this.provideBaseDataSourceProvider);
            this.provideUserRepoProvider = DoubleCheck.provider((Provider) this.userRepositoryProvider);

            this.productVariationTaxValueMapperProvider = DoubleCheck.provider((Provider) ProductVariationTaxValueMapper_Factory.create());
            this.productVariationTaxValueRepositoryProvider = ProductVariationTaxValueRepository_Factory.create(this.syncPreferencesProvider, this.sigmaRetrofitProvider, this.provideBaseDataSourceProvider, this.productVariationTaxValueMapperProvider);
            this.provideProductVariationTaxValueRepoProvider = DoubleCheck.provider((Provider) this.productVariationTaxValueRepositoryProvider);
        }
    }
}

package ru.zenlalio.core.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.base.providers.BuildInfoProvider_Factory;
import ru.zenlalio.core.data.db.BaseDatabaseHelper;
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
 * Holds the generated Dagger component for the application graph. All bindings are wired in
 * AppComponentImpl.initialize.
 */
public final class DaggerAppComponent {

    /**
     * Each field keeps the provider for one binding. A field wrapped in DoubleCheck returns the
     * same instance for the life of this component. A field holding a bare factory builds a new
     * object on every get().
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<CashRegisterApplication<?>> providesApplicationProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        /**
         * The ORM helper that QaslDatabase is built from, so provideQaslDatabaseHelperProvider
         * depends on this binding.
         */
        private Provider<BaseDatabaseHelper> provideDatabaseHelperProvider;
        /**
         * Unscoped factory. Components share the data source through
         * provideBaseDataSourceProvider, which wraps this same factory in DoubleCheck. A direct
         * get() here would build a separate instance.
         */
        private Provider<OrmLiteBaseDataSource> ormLiteBaseDataSourceProvider;
        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;
        private Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;
        private Provider<RequestTokenUseCase> requestTokenUseCaseProvider;
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;
        private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;
        private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;
        private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;
        private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
        private Provider<IUserRepository> provideUserRepoProvider;
        private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;
        private Provider<AppNotificationEvents> appNotificationEventsProvider;
        private Provider<INetworkDataSource> networkDataSourceProvider;
        /**
         * The concrete use case. globalAlertUseCaseProvider wraps it as the interface binding, so
         * both fields resolve to objects built from the same scoped instance.
         */
        private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;
        private Provider<PreferencesManager> providePreferencesManagerProvider;
        private Provider<EmployeeDataSource> employeeDataSourceProvider;
        private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;
        private Provider<FeatureHelper> featureHelperProvider;
        private Provider<IFeatureHelper> provideFeatureHelperProvider;
        private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;
        private Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;
        private Provider<IProductVariationTaxValueRepository> provideProductVariationTaxValueRepoProvider;
        /**
         * Unscoped. provideProductVariationTaxValueRepoProvider is the scoped interface view over
         * it.
         */
        private Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider;
        private Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;
        private Provider<PrinterFactory> printerFactoryProvider;
        private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;
        private Provider<IDeviceManager> provideDeviceManagerProvider;
        private Provider<IDeviceListSubjectProvider> provideDeviceListSubjectProvider;
        private Provider<TerminalProvider> terminalProvider;
        /**
         * A separate binding from resourceProvider below. Each is scoped on its own, so the two
         * fields yield two distinct objects. Tariff notifications use this one, and receipt
         * printing uses the other.
         */
        private Provider<IResourceProvider> provideResourceProvider;
        private Provider<IScaleManager> provideScaleManagerProvider;
        private Provider<IScannersManager> provideScannersManagerProvider;
        private Provider<ITariffModuleUpdates> provideTariffModuleUpdatesProvider;
        private Provider<ICredentialsManager> provideCredentialsManagerProvider;
        private Provider<EmployeeMapper> employeeMapperProvider;
        private Provider<IBaseDataSource> provideBaseDataSourceProvider;
        private Provider<EmployeeRepository> employeeRepositoryProvider;
        private Provider<AuthDbDataSource> authDbDataSourceProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
        private Provider<RegistrationInteractor> registrationInteractorProvider;
        private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;
        private Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;
        private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;
        private Provider<AuthorizationUseCase> authorizationUseCaseProvider;
        private Provider<RetrofitFactory> retrofitFactoryProvider;
        private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;
        private Provider<BuildInfoProvider> buildInfoProvider;
        /**
         * Built straight from ResourceProvider_Factory. It is a different instance from the
         * IResourceProvider supplied by UtilModule.
         */
        private Provider<ResourceProvider> resourceProvider;
        private Provider<IAndroidHardwareProvider> provideAndroidHardwareProvider;
        private Provider<RxPermissions> provideRxPermissionsProvider;
        private Provider<PermissionsProvider> providePermissionsProvider;
        private Provider<RemoteConfigProvider> remoteConfigProvider;
        private Provider<ConfigurationManager> configurationManagerProvider;
        private Provider<NetConfigRepository> netConfigRepositoryProvider;
        private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

        /**
         * Wires the whole graph. No bound object is built here: factories and DoubleCheck only
         * store provider references, and construction happens on the first get(). Each create()
         * captures the value a field holds at the moment of the call, so a field must be assigned
         * before any later line passes it on. Moving a line above its dependency hands the factory
         * a null provider. That null only fails when get() is first called, not here. The module
         * arguments are passed through to their factories, and their provide methods run lazily
         * too.
         */
        private void initialize(final AppModule appModule, final DataModule dataModule, final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule, final ManagerModule managerModule, final RepositoryModule repositoryModule, final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule, final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule, final ServiceModule serviceModule, final UtilModule utilModule, final PermissionsModule permissionsModule) {
            // Takes no dependencies, so its position among the independent bindings does not
            // matter.
            this.sntpSynchronizerProvider = DoubleCheck.provider(SntpSynchronizer_Factory.create());
            // The application context feeds most bindings below, which is why it is assigned
            // first.
            this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
            // Unscoped, so every get() creates a new SharedPreferencesProvider. Each scoped
            // preference helper below keeps the one it received when it was first built.
            this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(this.provideApplicationContextProvider);
            // The local variable and the field hold the same scoped provider. The local only
            // shortens the next line.
            Provider<BuildInfoProvider> buildInfo = this.buildInfoProvider = DoubleCheck.provider(BuildInfoProvider_Factory.create(this.provideApplicationContextProvider, this.sharedPreferencesProvider));
            // Server prefs need build info, which is why buildInfoProvider is assigned on the line
            // above.
            this.serverPrefsProvider = DoubleCheck.provider(ServerPrefs_Factory.create(this.sharedPreferencesProvider, (Provider) buildInfo));
            // The permission chain runs in a fixed order: RxPermissions, then PermissionsProvider,
            // then ConfigurationManager. Each step consumes the one before it.
            Provider<RxPermissions> rxPermissions = this.provideRxPermissionsProvider = DoubleCheck.provider(PermissionsModule_ProvideRxPermissionsFactory.create(permissionsModule, this.provideApplicationContextProvider));
            Provider<PermissionsProvider> permissions = this.providePermissionsProvider = DoubleCheck.provider(PermissionsModule_ProvidePermissionsProviderFactory.create(permissionsModule, rxPermissions));
            this.configurationManagerProvider = DoubleCheck.provider(ConfigurationManager_Factory.create(this.provideApplicationContextProvider, permissions));
            // Unscoped. Here it is consumed only by the scoped INetConfigRepository binding on the
            // next line, so that binding resolves it a single time.
            this.netConfigRepositoryProvider = NetConfigRepository_Factory.create(this.serverPrefsProvider, this.configurationManagerProvider);
            this.provideNetConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNetConfigRepositoryFactory.create(repositoryModule, this.netConfigRepositoryProvider));
            this.accountInfoPreferencesHelperProvider = DoubleCheck.provider(AccountInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.unauthorizedAlertUseCaseProvider = DoubleCheck.provider(UnauthorizedAlertUseCase_Factory.create());
            // The raw Provider cast turns off generic checking. If BuildInfoProvider did not fit
            // the parameter the factory expects, the error would show up as a ClassCastException
            // at the first get(), not at compile time. The same holds for every raw cast below.
            Provider<IAndroidHardwareProvider> androidHardware = this.provideAndroidHardwareProvider = DoubleCheck.provider(UtilModule_ProvideAndroidHardwareProviderFactory.create(utilModule, (Provider) this.buildInfoProvider));
            // All four inputs (account prefs, unauthorized-alert use case, hardware provider and
            // build info) must already be assigned, as they are above.
            this.retrofitFactoryProvider = DoubleCheck.provider(RetrofitFactory_Factory.create(this.accountInfoPreferencesHelperProvider, this.unauthorizedAlertUseCaseProvider, androidHardware, (Provider) this.buildInfoProvider));
            // Shared Retrofit wrapper used by nearly every network data source and repository
            // below. It must stay ahead of its first use on the registration data source line.
            this.sigmaRetrofitProvider = DoubleCheck.provider(SigmaRetrofit_Factory.create(this.provideNetConfigRepositoryProvider, this.retrofitFactoryProvider));
            this.deviceInfoPreferencesHelperProvider = DoubleCheck.provider(DeviceInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Unscoped. The network data source and the registration repository each get their own
            // RegistrationNetworkDataSource instance.
            this.registrationNetworkDataSourceProvider = RegistrationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider, this.deviceInfoPreferencesHelperProvider);
            // Scoped. Every consumer of INetworkDataSource, including the endpoint-update use
            // case, sees one instance.
            this.networkDataSourceProvider = DoubleCheck.provider(NetworkDataSourceModule_NetworkDataSourceFactory.create(networkDataSourceModule, this.sigmaRetrofitProvider, this.provideNetConfigRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.registrationNetworkDataSourceProvider));
            this.providePreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvidePreferencesManagerFactory.create(dataModule, this.provideApplicationContextProvider));
            this.supportPreferencesHelperProvider = DoubleCheck.provider(SupportPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.sellPointPreferencesHelperProvider = DoubleCheck.provider(SellPointPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The database helper below needs the application binding, so this line must precede
            // it.
            this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));
            this.loyaltyPreferencesHelperProvider = DoubleCheck.provider(LoyaltyPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // A raw Provider local with no element type. Results of get() are unchecked until a
            // consumer uses them.
            Provider syncPreferences = this.syncPreferencesProvider = DoubleCheck.provider(SyncPreferences_Factory.create(this.sharedPreferencesProvider));
            // Depends on the application, loyalty prefs and sync prefs assigned just above.
            this.provideDatabaseHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideDatabaseHelperFactory.create(dataBaseModule, this.providesApplicationProvider, this.loyaltyPreferencesHelperProvider, syncPreferences));
            // QaslDatabase is derived from BaseDatabaseHelper, so the helper must be assigned
            // first. Every DB data source below reads this field.
            this.provideQaslDatabaseHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideQaslDatabaseHelperFactory.create(dataBaseModule, this.provideDatabaseHelperProvider, this.sellPointPreferencesHelperProvider));
            this.userDataSourceProvider = DoubleCheck.provider(UserDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // The entity binding must exist before the interface binding that wraps it.
            this.entityGlobalAlertUseCaseProvider = DoubleCheck.provider(UseCaseModule_EntityGlobalAlertUseCaseFactory.create(useCaseModule));
            // The interface binding. It is later read through both the local and the field, which
            // refer to the same provider.
            Provider<IGlobalAlertUseCase> globalAlertUseCase = this.globalAlertUseCaseProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertUseCaseFactory.create(useCaseModule, this.entityGlobalAlertUseCaseProvider));
            this.sellPointDataSourceProvider = DoubleCheck.provider(SellPointDataSource_Factory.create(this.provideQaslDatabaseHelperProvider, this.sellPointPreferencesHelperProvider, globalAlertUseCase, this.providePreferencesManagerProvider));
            this.sellPointMapperProvider = DoubleCheck.provider(SellPointMapper_Factory.create());
            this.tariffsRepositoryProvider = DoubleCheck.provider(TariffsRepository_Factory.create(this.sigmaRetrofitProvider));
            this.tariffsPreferencesHelperProvider = DoubleCheck.provider(TariffsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.appNotificationEventsProvider = DoubleCheck.provider(AppNotificationEvents_Factory.create());
            this.provideResourceProvider = DoubleCheck.provider(UtilModule_ProvideResourceProviderFactory.create(utilModule, this.provideApplicationContextProvider));
            // Uses provideResourceProvider, which is the UtilModule instance, not
            // resourceProvider.
            this.tariffNotificationManagerProvider = DoubleCheck.provider(TariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.appNotificationEventsProvider, this.provideResourceProvider));
            this.trialTariffNotificationManagerProvider = DoubleCheck.provider(TrialTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider));
            this.usualTariffNotificationManagerProvider = DoubleCheck.provider(UsualTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.globalAlertUseCaseProvider));
            this.syncTariffsUseCaseProvider = DoubleCheck.provider(SyncTariffsUseCase_Factory.create(this.tariffsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.tariffsPreferencesHelperProvider, this.tariffNotificationManagerProvider, this.trialTariffNotificationManagerProvider, this.usualTariffNotificationManagerProvider));
            // Must follow syncTariffsUseCaseProvider, since the credentials manager on the next
            // line takes this binding.
            Provider<ITariffModuleUpdates> tariffModuleUpdates = this.provideTariffModuleUpdatesProvider = DoubleCheck.provider(ManagerModule_ProvideTariffModuleUpdatesFactory.create(managerModule, this.syncTariffsUseCaseProvider));
            // Takes ten providers, and every one of them must be assigned above. Its consumers
            // (token use cases, user repository, authorization) all come after it.
            this.provideCredentialsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCredentialsManagerFactory.create(managerModule, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.supportPreferencesHelperProvider, this.sellPointPreferencesHelperProvider, this.userDataSourceProvider, (Provider) this.buildInfoProvider, this.sellPointDataSourceProvider, this.sellPointMapperProvider, tariffModuleUpdates));
            this.employeeDataSourceProvider = DoubleCheck.provider(EmployeeDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.employeeMapperProvider = DoubleCheck.provider(EmployeeMapper_Factory.create());
            // This unscoped factory is kept as a field, but shared access goes through the
            // DoubleCheck wrapper on the next line.
            this.ormLiteBaseDataSourceProvider = OrmLiteBaseDataSource_Factory.create(this.provideQaslDatabaseHelperProvider);
            // Binds IBaseDataSource as a single instance over the OrmLite factory. Employee, menu
            // category, user and tax value repositories all receive this scoped provider.
            Provider<IBaseDataSource> baseDataSource = this.provideBaseDataSourceProvider = DoubleCheck.provider((Provider) this.ormLiteBaseDataSourceProvider);
            this.employeeRepositoryProvider = DoubleCheck.provider(EmployeeRepository_Factory.create(this.syncPreferencesProvider, this.employeeDataSourceProvider, this.sigmaRetrofitProvider, this.employeeMapperProvider, baseDataSource));
            this.authDbDataSourceProvider = DoubleCheck.provider(AuthDbDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // Unscoped. Each get() yields a new RegistrationRepository, and with it a new
            // RegistrationNetworkDataSource. The registration interactor and the authorization use
            // case therefore hold different repository instances.
            this.registrationRepositoryProvider = RegistrationRepository_Factory.create(this.sharedPreferencesProvider, this.registrationNetworkDataSourceProvider, this.authDbDataSourceProvider);
            this.subscriptionPrefsProvider = DoubleCheck.provider(SubscriptionPrefs_Factory.create(this.sharedPreferencesProvider));
            // The subscription helper is shared by the token, scanner, settings, kassa info and
            // authorization bindings. It must stay above all of them.
            this.subscriptionHelperProvider = DoubleCheck.provider(SubscriptionHelper_Factory.create(this.subscriptionPrefsProvider));
            // Needs the credentials manager and the employee repository, so it sits after both.
            this.requestTokenUseCaseProvider = DoubleCheck.provider(RequestTokenUseCase_Factory.create(this.sigmaRetrofitProvider, this.provideCredentialsManagerProvider, this.accountInfoPreferencesHelperProvider, this.provideAndroidHardwareProvider, this.subscriptionHelperProvider, this.employeeRepositoryProvider));
            // Refreshing a token depends on the scoped request-token use case assigned just above.
            this.refreshTokenUseCaseProvider = DoubleCheck.provider(RefreshTokenUseCase_Factory.create(this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.requestTokenUseCaseProvider, this.tariffsPreferencesHelperProvider));
            // Unscoped. Each injection builds a new interactor over a fresh
            // RegistrationRepository.
            this.registrationInteractorProvider = RegistrationInteractor_Factory.create(this.registrationRepositoryProvider, this.refreshTokenUseCaseProvider);
            this.cloneDebugPreferencesHelperProvider = DoubleCheck.provider(CloneDebugPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The validation and root data sources and their repositories are all unscoped. Each
            // consumer builds its own chain from the shared Retrofit wrapper.
            this.validationNetworkDataSourceProvider = ValidationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.validationRepositoryProvider = ValidationRepository_Factory.create(this.validationNetworkDataSourceProvider);
            this.rootNetworkDataSourceProvider = RootNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.rootRepositoryProvider = RootRepository_Factory.create(this.rootNetworkDataSourceProvider);
            // The unscoped use-case factory depends on the scoped network data source.
            this.updateEndpointsUseCaseProvider = UpdateEndpointsUseCase_Factory.create(this.networkDataSourceProvider);
            // Scopes the IUpdateEndpointsUseCase binding. A direct get() on the factory field
            // would bypass this and build a new instance.
            this.provideUpdateEndpointsUseCaseProvider = DoubleCheck.provider((Provider) this.updateEndpointsUseCaseProvider);
            this.workshopDataSourceProvider = DoubleCheck.provider(WorkshopDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.workshopRepositoryProvider = DoubleCheck.provider(WorkshopRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.workshopDataSourceProvider));
            this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(this.provideApplicationContextProvider));
            // Receipt printing uses resourceProvider, the directly built ResourceProvider.
            this.receiptPrintUtilsProvider = DoubleCheck.provider(ReceiptPrintUtils_Factory.create(this.resourceProvider));
            // The printer factory is shared by the fiscal printer provider and the workshop
            // printer manager.
            this.printerFactoryProvider = DoubleCheck.provider(PrinterFactory_Factory.create(this.provideApplicationContextProvider, this.receiptPrintUtilsProvider));
            this.workshopPrinterPreferencesHelperProvider = DoubleCheck.provider(WorkshopPrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.printerPreferencesHelperProvider = DoubleCheck.provider(PrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The fiscal printer provider must be assigned before the workshop printer manager,
            // which takes it as its last argument.
            this.fiscalPrinterProvider = DoubleCheck.provider(FiscalPrinterProvider_Factory.create(this.provideApplicationContextProvider, this.printerFactoryProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider));
            this.workshopPrinterManagerProvider = DoubleCheck.provider(WorkshopPrinterManager_Factory.create(this.printerFactoryProvider, this.workshopPrinterPreferencesHelperProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider, this.fiscalPrinterProvider));
            this.terminalPreferencesHelperProvider = DoubleCheck.provider(TerminalPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // One scoped USB helper is shared by the terminal provider, terminal manager, scale
            // manager and scanners manager.
            this.usbHelperProvider = DoubleCheck.provider(UsbHelper_Factory.create(this.provideApplicationContextProvider));
            // The device manager must exist before the device-list subject, scale manager and
            // scanners manager that consume it.
            this.provideDeviceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceManagerFactory.create(managerModule, this.provideApplicationContextProvider));
            this.provideDeviceListSubjectProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceListSubjectProviderFactory.create(managerModule, this.provideDeviceManagerProvider));
            this.terminalProvider = DoubleCheck.provider(TerminalProvider_Factory.create(this.provideApplicationContextProvider, this.usbHelperProvider));
            // Depends on terminal prefs, the USB helper, the device-list subject, the terminal
            // provider and build info, all assigned above.
            this.terminalManagerProvider = DoubleCheck.provider(TerminalManager_Factory.create(this.terminalPreferencesHelperProvider, this.usbHelperProvider, this.provideDeviceListSubjectProvider, this.terminalProvider, (Provider) this.buildInfoProvider));
            this.scalesPreferencesHelperProvider = DoubleCheck.provider(ScalesPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScaleManagerProvider = DoubleCheck.provider(ManagerModule_ProvideScaleManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scalesPreferencesHelperProvider));
            this.scannerPreferencesHelperProvider = DoubleCheck.provider(ScannerPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScannersManagerProvider = DoubleCheck.provider(ManagerModule_ProvideScannersManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scannerPreferencesHelperProvider, this.subscriptionHelperProvider));
            // Unscoped. Callers reach it only through the scoped IFeatureTogglePrefs binding on
            // the next line.
            this.webFeatureTogglePrefsProvider = WebFeatureTogglePrefs_Factory.create(this.provideApplicationContextProvider);
            this.provideFeaturePrefsProvider = DoubleCheck.provider((Provider) this.webFeatureTogglePrefsProvider);
            this.provideFeatureEventManagerProvider = DoubleCheck.provider(FeatureEventManager_Factory.create());
            this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(UtilModule_ProvideFirebaseRemoteConfigFactory.create(utilModule));
            // Unscoped. The feature helper receives one instance when its scoped binding first
            // resolves.
            this.remoteConfigProvider = RemoteConfigProvider_Factory.create(this.provideFirebaseRemoteConfigProvider, (Provider) this.buildInfoProvider);
            // Takes feature prefs, the event manager and remote config, so those three lines must
            // come first.
            this.featureHelperProvider = FeatureHelper_Factory.create(this.provideFeaturePrefsProvider, this.provideFeatureEventManagerProvider, this.remoteConfigProvider);
            // Scopes IFeatureHelper. The settings repository, kassa info and other consumers share
            // one FeatureHelper.
            this.provideFeatureHelperProvider = DoubleCheck.provider((Provider) this.featureHelperProvider);
            this.alcoSettingsPreferencesHelperProvider = DoubleCheck.provider(AlcoSettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.settingsPreferencesHelperProvider = DoubleCheck.provider(SettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Needs the configuration manager, subscription helper and feature helper. This is why
            // it appears after the feature chain.
            this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(this.sigmaRetrofitProvider, this.accountInfoPreferencesHelperProvider, this.settingsPreferencesHelperProvider, this.configurationManagerProvider, this.subscriptionHelperProvider, (Provider) this.buildInfoProvider, this.provideFeatureHelperProvider));
            // Takes fifteen providers spanning printers, terminals, scales, scanners, settings and
            // prefs. It must come after every one of them, which places it near the end.
            this.collectKassaInfoUseCaseProvider = DoubleCheck.provider(CollectKassaInfoUseCase_Factory.create(this.workshopRepositoryProvider, this.workshopPrinterManagerProvider, this.terminalManagerProvider, this.provideScaleManagerProvider, this.provideScannersManagerProvider, this.provideFeatureHelperProvider, (Provider) this.buildInfoProvider, this.terminalPreferencesHelperProvider, this.printerPreferencesHelperProvider, this.alcoSettingsPreferencesHelperProvider, this.subscriptionHelperProvider, this.sellPointPreferencesHelperProvider, this.settingsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.accountInfoPreferencesHelperProvider));
            // Sending kassa info depends on the collector on the line above.
            this.provideSendKassaInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSendKassaInfoUseCaseFactory.create(useCaseModule, this.sigmaRetrofitProvider, this.collectKassaInfoUseCaseProvider, this.accountInfoPreferencesHelperProvider));
            // Unscoped. Each get() builds a new AuthorizationUseCase. Its scoped dependencies are
            // shared, but its registration interactor, registration, validation and root
            // repositories are fresh per instance.
            this.authorizationUseCaseProvider = AuthorizationUseCase_Factory.create(this.provideApplicationContextProvider, this.accountInfoPreferencesHelperProvider, this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.registrationInteractorProvider, this.refreshTokenUseCaseProvider, (Provider) this.buildInfoProvider, this.deviceInfoPreferencesHelperProvider, this.cloneDebugPreferencesHelperProvider, this.subscriptionHelperProvider, this.validationRepositoryProvider, this.registrationRepositoryProvider, this.rootRepositoryProvider, this.provideUpdateEndpointsUseCaseProvider, this.provideSendKassaInfoUseCaseProvider);
            this.menuCategoryMapperProvider = DoubleCheck.provider(MenuCategoryMapper_Factory.create());
            // Uses the scoped IBaseDataSource, so menu categories share the same data source as
            // the other repositories.
            this.menuCategoryRepositoryProvider = DoubleCheck.provider(MenuCategoryRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.provideBaseDataSourceProvider, this.menuCategoryMapperProvider));
            this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
            // Unscoped user repository. Callers get the single instance through
            // provideUserRepoProvider on the next line.
            this.userRepositoryProvider = UserRepository_Factory.create(this.syncPreferencesProvider, this.providePreferencesManagerProvider, this.provideCredentialsManagerProvider, this.sigmaRetrofitProvider, this.userMapperProvider, this.provideBaseDataSourceProvider);
            this.provideUserRepoProvider = DoubleCheck.provider((Provider) this.userRepositoryProvider);
            this.productVariationTaxValueMapperProvider = DoubleCheck.provider(ProductVariationTaxValueMapper_Factory.create());
            // Same pattern: an unscoped factory, exposed as a scoped interface binding on the next
            // line.
            this.productVariationTaxValueRepositoryProvider = ProductVariationTaxValueRepository_Factory.create(this.syncPreferencesProvider, this.sigmaRetrofitProvider, this.provideBaseDataSourceProvider, this.productVariationTaxValueMapperProvider);
            this.provideProductVariationTaxValueRepoProvider = DoubleCheck.provider((Provider) this.productVariationTaxValueRepositoryProvider);
        }
    }

}

package ru.zenlalio.core.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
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
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.auth.domain.usecase.RegistrationInteractor;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.IFeatureTogglePrefs;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.domain.NewLoyaltyManager;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper;
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.data.repository.ServiceRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.WorkshopRepository;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;

/**
 * Outer holder for the AppComponent implementation. The nested class is private, so callers reach
 * the object graph only through the AppComponent interface.
 */
public final class DaggerAppComponent {

    /**
     * Holds each binding as a javax.inject Provider and resolves it with get() where it is used.
     * Whether two get() calls return the same object depends on how that binding is scoped where
     * the field is assigned, not on anything in this class.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<Context> provideApplicationContextProvider;

        private Provider<BuildInfoProvider> buildInfoProvider;

        private Provider<AppointmentMapper> appointmentMapperProvider;

        private Provider<AuthDbDataSource> authDbDataSourceProvider;

        private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

        private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

        private Provider<SubscriptionHelper> subscriptionHelperProvider;

        private Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

        private Provider<ICredentialsManager> provideCredentialsManagerProvider;

        private Provider<SettingsRepository> settingsRepositoryProvider;

        private Provider<IFeatureHelper> provideFeatureHelperProvider;

        private Provider<WorkshopPrinterPreferencesHelper>
            workshopPrinterPreferencesHelperProvider;

        private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

        private Provider<ResourceProvider> resourceProvider;

        private Provider<ValidationRepository> validationRepositoryProvider;

        private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

        private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;

        private Provider<ExpertiseMapper> expertiseMapperProvider;

        private Provider<ServiceMapper> serviceMapperProvider;

        private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

        private Provider<IDatabaseCloudCacheServerDataSource>
            provideOrmliteCloudCacheServerDataSourceProvider;

        private Provider<SellPointDataSource> sellPointDataSourceProvider;

        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

        private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;

        private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;

        private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

        private Provider<SyncPreferences> syncPreferencesProvider;

        private Provider<SigmaRetrofit> sigmaRetrofitProvider;

        private Provider<ExpertiseCCSDataSource> provideExpertiseCCSDataSourceProvider;

        private Provider<IAppointmentCCSDataSource> provideAppointmentCCSDataSourceProvider;

        private Provider<ServiceCCSDataSource> provideServiceCCSDataSourceProvider;

        private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;

        private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;

        private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

        private Provider<RemoteConfigProvider> remoteConfigProvider;

        private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

        private Provider<IMarkingDataRepository> provideMarkingDataRepoProvider;

        private Provider<IMarkingRulesRepository> provideMarkingRulesRepoProvider;

        private Provider<MenuRepository> menuRepositoryProvider;

        private Provider<WebFeatureTogglePrefs> webFeatureTogglePrefsProvider;

        private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

        private Provider<LoyaltyCampaignSellPointRepository>
            loyaltyCampaignSellPointRepositoryProvider;

        private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

        private Provider<LoyaltyCardDiscountValueRepository>
            loyaltyCardDiscountValueRepositoryProvider;

        private Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider;

        private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

        private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;

        private Provider<EmployeeRepository> employeeRepositoryProvider;

        private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

        private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

        private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

        private Provider<MqttDelegate> mqttDelegateProvider;

        private Provider<INewMenuUseCase> provideNewMenuUseCaseProvider;

        private Provider<WorkshopDataSource> workshopDataSourceProvider;

        private Provider<WorkshopRepository> workshopRepositoryProvider;

        private Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

        private final AppComponentImpl appComponentImpl = this;

        /**
         * Receives one instance of each module. The modules supply the bindings that the
         * initialize steps turn into the Provider fields above.
         */
        private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
                DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
                ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
                UseCaseModule useCaseModuleParam,
                NetworkDataSourceModule networkDataSourceModuleParam,
                InteractorModule interactorModuleParam,
                ServerDataSourcesModule serverDataSourcesModuleParam,
                ServiceModule serviceModuleParam, UtilModule utilModuleParam,
                PermissionsModule permissionsModuleParam) {

            // The six steps run in fixed order, one after another, on the constructing thread.
            // Every Provider field starts as null and the factory methods below dereference them,
            // so none of those methods may run before all six steps have returned.
            initialize(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize2(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize3(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize4(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize5(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize6(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);

        }

        /**
         * Factory methods from here on call constructors directly with no caching, so each call
         * yields a new object even when its inputs come from shared Providers. Every network data
         * source built here uses the SigmaRetrofit from sigmaRetrofitProvider.
         */
        private RootNetworkDataSource rootNetworkDataSource() {
            return new RootNetworkDataSource(sigmaRetrofitProvider.get());
        }

        private KirgiziaUseCase kirgiziaUseCase() {
            return new KirgiziaUseCase(kirgiziaRepositoryProvider.get(), kirgiziaDataMapperProvider.get(), accountInfoPreferencesHelperProvider.get());
        }

        private ExpertiseRepository expertiseRepository() {
            // Expertise and service repositories take the same six inputs in the same order. Only
            // the CCS data source and the mapper differ.
            return new ExpertiseRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideExpertiseCCSDataSourceProvider.get(), expertiseMapperProvider.get());
        }

        private MainMenuItemModelMapper mainMenuItemModelMapper() {
            return new MainMenuItemModelMapper(buildInfoProvider.get(), transportPreferencesHelperProvider.get());
        }

        private OrmliteAppointmentDataSource ormliteAppointmentDataSource() {
            return new OrmliteAppointmentDataSource(provideQaslDatabaseHelperProvider.get());
        }

        private AppointmentRepository appointmentRepository() {
            // A new ORMLite data source is built for each repository over the database from
            // provideQaslDatabaseHelperProvider. Only that database and the other provider-backed
            // arguments can be shared between repositories.
            return new AppointmentRepository(syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), ormliteAppointmentDataSource(), sellPointDataSourceProvider.get(), provideAppointmentCCSDataSourceProvider.get(), appointmentMapperProvider.get());
        }

        private ServiceRepository serviceRepository() {
            return new ServiceRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideServiceCCSDataSourceProvider.get(), serviceMapperProvider.get());
        }

        /**
         * Shares its name with the remoteConfigProvider field but does not read it. Each call
         * builds a new RemoteConfigProvider over the FirebaseRemoteConfig from the provider.
         */
        private RemoteConfigProvider remoteConfigProvider() {
            return new RemoteConfigProvider(provideFirebaseRemoteConfigProvider.get(), buildInfoProvider.get());
        }

        /**
         * Uses the remoteConfigProvider() method above, so every FeatureHelper built here gets a
         * fresh RemoteConfigProvider rather than the one behind the field.
         */
        private FeatureHelper featureHelper() {
            return new FeatureHelper(provideFeaturePrefsProvider.get(), provideFeatureEventManagerProvider.get(), remoteConfigProvider());
        }

        private MenuOptionsUseCase menuOptionsUseCase() {
            return new MenuOptionsUseCase(provideFeatureHelperProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get(), buildInfoProvider.get());
        }

        private CisResponseValidator cisResponseValidator() {
            return new CisResponseValidator(settingsRepositoryProvider.get());
        }

        private CheckDataMatrixUseCase checkDataMatrixUseCase() {
            // Gets its own MilkDataMatrixParser, separate from the one passed to
            // DataMatrixInteractor. Parsers are created with no arguments, so each caller holds an
            // independent instance.
            return new CheckDataMatrixUseCase(sigmaRetrofitProvider.get(), transactionSessionFactoryProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), printerPreferencesHelperProvider.get(), new MilkDataMatrixParser(), cisResponseValidator(), provideFeatureHelperProvider.get());
        }

        private DataMatrixInteractor dataMatrixInteractor() {
            // Arguments are positional. The sixteen parsers come first, each a fresh instance per
            // interactor, followed by the marking data and rules repositories, the feature helper,
            // the menu repository and the subscription helper.
            return new DataMatrixInteractor(provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), provideMarkingDataRepoProvider.get(), provideMarkingRulesRepoProvider.get(), provideFeatureHelperProvider.get(), menuRepositoryProvider.get(), subscriptionHelperProvider.get());
        }

        private CalculateGiftsUseCase calculateGiftsUseCase() {
            return new CalculateGiftsUseCase(new ConjunctionsCountUseCase());
        }

        private DiscountInfoUseCase discountInfoUseCase() {
            return new DiscountInfoUseCase(calculateGiftsUseCase(), loyaltyCardDiscountValueRepositoryProvider.get());
        }

        private LoyaltyTariffHelper loyaltyTariffHelper() {
            return new LoyaltyTariffHelper(subscriptionHelperProvider.get());
        }

        private LoyaltyGetDiscountsUseCase loyaltyGetDiscountsUseCase() {
            // The ConjunctionsCountUseCase passed last is a separate instance from the one inside
            // the CalculateGiftsUseCase that discountInfoUseCase() builds.
            return new LoyaltyGetDiscountsUseCase(loyaltyCampaignRepositoryProvider.get(), loyaltyCampaignSellPointRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), sellPointPreferencesHelperProvider.get(), new LoyaltyChecker(), loyaltyTariffHelper(), discountInfoUseCase(), new ConjunctionsCountUseCase());
        }

        /**
         * discountInfoUseCase() is called twice here, once directly and once inside
         * loyaltyGetDiscountsUseCase(). The manager and its discounts use case therefore each hold
         * a separate DiscountInfoUseCase with its own CalculateGiftsUseCase, and state kept in one
         * is not visible through the other.
         */
        private NewLoyaltyManager newLoyaltyManager() {
            return new NewLoyaltyManager(discountInfoUseCase(), loyaltyGetDiscountsUseCase());
        }

        /**
         * Same name as the sharedPreferencesProvider field, but this method ignores the field and
         * wraps the Context from provideApplicationContextProvider in a new object on every call.
         */
        private SharedPreferencesProvider sharedPreferencesProvider() {
            return new SharedPreferencesProvider(provideApplicationContextProvider.get());
        }

        private ShiftPreferencesHelper shiftPreferencesHelper() {
            // Each helper gets its own SharedPreferencesProvider from sharedPreferencesProvider(),
            // not the instance behind the field.
            return new ShiftPreferencesHelper(sharedPreferencesProvider());
        }

        private ValidationNetworkDataSource validationNetworkDataSource() {
            return new ValidationNetworkDataSource(sigmaRetrofitProvider.get());
        }

        /**
         * Builds a new repository and a new network data source per call instead of going through
         * validationRepositoryProvider.
         */
        private ValidationRepository validationRepository() {
            return new ValidationRepository(validationNetworkDataSource());
        }

        private RootRepository rootRepository() {
            return new RootRepository(rootNetworkDataSource());
        }

        private RegistrationNetworkDataSource registrationNetworkDataSource() {
            return new RegistrationNetworkDataSource(sigmaRetrofitProvider.get(), deviceInfoPreferencesHelperProvider.get());
        }

        private RegistrationRepository registrationRepository() {
            // The SharedPreferencesProvider and network data source are new per repository. Only
            // the AuthDbDataSource comes from a Provider.
            return new RegistrationRepository(sharedPreferencesProvider(), registrationNetworkDataSource(), authDbDataSourceProvider.get());
        }

        private RegistrationInteractor registrationInteractor() {
            return new RegistrationInteractor(registrationRepository(), refreshTokenUseCaseProvider.get());
        }

        /**
         * registrationRepository() is invoked twice, once directly and once through
         * registrationInteractor(). This use case and its interactor therefore hold two distinct
         * RegistrationRepository objects, each over its own SharedPreferencesProvider.
         * refreshTokenUseCaseProvider.get() is also read twice, and the results are the same
         * object only if that binding is scoped.
         */
        private AuthorizationUseCase authorizationUseCase() {
            return new AuthorizationUseCase(provideApplicationContextProvider.get(), accountInfoPreferencesHelperProvider.get(), provideCredentialsManagerProvider.get(), employeeRepositoryProvider.get(), registrationInteractor(), refreshTokenUseCaseProvider.get(), buildInfoProvider.get(), deviceInfoPreferencesHelperProvider.get(), cloneDebugPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), validationRepository(), registrationRepository(), rootRepository(), provideUpdateEndpointsUseCaseProvider.get(), provideSendKassaInfoUseCaseProvider.get());
        }

        private SynchronizationManager synchronizationManager() {
            // New manager per call. It captures whatever the sync use cases, net config
            // repository, feature helper, dispatcher, event manager and MQTT delegate Providers
            // return at that moment.
            return new SynchronizationManager(provideSyncUseCaseProvider.get(), synchronizationUseCaseCommonCaseProvider.get(), provideNetConfigRepositoryProvider.get(), provideFeatureHelperProvider.get(), cCSSyncDispatcherProvider.get(), provideFeatureEventManagerProvider.get(), mqttDelegateProvider.get());
        }

        private CheckSnoUseCase checkSnoUseCase() {
            return new CheckSnoUseCase(printerPreferencesHelperProvider.get());
        }

    }
}

package ru.altevel.app.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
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
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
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
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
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
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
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
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.settings.data.SettingsRepository;

public final class DaggerSigmaAppComponent {
  /**
   * Holds the app's dependency wiring. Each Provider field is read only when a factory method
   * runs, so every field must be assigned before any method that uses it is called. Calling get()
   * on an unassigned field throws NullPointerException.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<ICredentialsManager> provideCredentialsManagerProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<EmployeeRepository> employeeRepositoryProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

    private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;

    private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

    private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<IAppointmentCCSDataSource> provideAppointmentCCSDataSourceProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    /**
     * Returns a new data source per call, so appointmentRepository() never reuses one between
     * repositories.
     */
    private OrmliteAppointmentDataSource ormliteAppointmentDataSource() {
      return new OrmliteAppointmentDataSource(provideQaslDatabaseHelperProvider.get());
    }

    /**
     * Each call builds a new repository and a new OrmliteAppointmentDataSource around it. The
     * other collaborators come from their Provider fields, so whether they are shared depends on
     * those bindings.
     */
    private AppointmentRepository appointmentRepository() {
      return new AppointmentRepository(syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), ormliteAppointmentDataSource(), sellPointDataSourceProvider.get(), provideAppointmentCCSDataSourceProvider.get(), appointmentMapperProvider.get());
    }

    private Provider<IDatabaseCloudCacheServerDataSource> provideOrmliteCloudCacheServerDataSourceProvider;

    private Provider<ServiceCCSDataSource> provideServiceCCSDataSourceProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    /**
     * The database helper and sync preferences are fetched on each call. A new ServiceRepository
     * is returned every time.
     */
    private ServiceRepository serviceRepository() {
      return new ServiceRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideServiceCCSDataSourceProvider.get(), serviceMapperProvider.get());
    }

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<RemoteConfigProvider> remoteConfigProvider;

    /**
     * Java allows a method and a field to share a name. Calls with parentheses resolve here, while
     * remoteConfigProvider.get() resolves to the field.
     */
    private RemoteConfigProvider remoteConfigProvider() {
      return new RemoteConfigProvider(provideFirebaseRemoteConfigProvider.get(), buildInfoProvider.get());
    }

    private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;

    private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;

    /**
     * This calls the remoteConfigProvider() method, not the field of the same name. Each
     * FeatureHelper gets a newly built RemoteConfigProvider instead of whatever the
     * remoteConfigProvider field would supply.
     */
    private FeatureHelper featureHelper() {
      return new FeatureHelper(provideFeaturePrefsProvider.get(), provideFeatureEventManagerProvider.get(), remoteConfigProvider());
    }

    private Provider<IFeatureHelper> provideFeatureHelperProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<ResourceProvider> resourceProvider;

    private MenuOptionsUseCase menuOptionsUseCase() {
      return new MenuOptionsUseCase(provideFeatureHelperProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get(), buildInfoProvider.get());
    }

    private CisResponseValidator cisResponseValidator() {
      return new CisResponseValidator(settingsRepositoryProvider.get());
    }

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    /**
     * This gets its own MilkDataMatrixParser and a fresh CisResponseValidator on every call. The
     * validator reads settings from the same settingsRepositoryProvider that is passed directly as
     * an argument.
     */
    private CheckDataMatrixUseCase checkDataMatrixUseCase() {
      return new CheckDataMatrixUseCase(sigmaRetrofitProvider.get(), transactionSessionFactoryProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), printerPreferencesHelperProvider.get(), new MilkDataMatrixParser(), cisResponseValidator(), provideFeatureHelperProvider.get());
    }

    private Provider<IMarkingDataRepository> provideMarkingDataRepoProvider;

    private Provider<IMarkingRulesRepository> provideMarkingRulesRepoProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    /**
     * Every parser is constructed fresh on each call, so none of them is shared with
     * CheckDataMatrixUseCase or with an earlier interactor. The MilkDataMatrixParser here is a
     * separate instance from the one in checkDataMatrixUseCase().
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), provideMarkingDataRepoProvider.get(), provideMarkingRulesRepoProvider.get(), provideFeatureHelperProvider.get(), menuRepositoryProvider.get(), subscriptionHelperProvider.get());
    }

    private Provider<INewMenuUseCase> provideNewMenuUseCaseProvider;

    private Provider<SellPointDataSource> sellPointDataSourceProvider;

    /**
     * Each call produces its own CalculateGiftsUseCase with a fresh ConjunctionsCountUseCase, and
     * nothing is cached between calls.
     */
    private CalculateGiftsUseCase calculateGiftsUseCase() {
      return new CalculateGiftsUseCase(new ConjunctionsCountUseCase());
    }

    private DiscountInfoUseCase discountInfoUseCase() {
      return new DiscountInfoUseCase(calculateGiftsUseCase(), loyaltyCardDiscountValueRepositoryProvider.get());
    }

    private LoyaltyTariffHelper loyaltyTariffHelper() {
      return new LoyaltyTariffHelper(subscriptionHelperProvider.get());
    }

    /**
     * This ConjunctionsCountUseCase is a second instance, separate from the one that
     * discountInfoUseCase() builds inside its CalculateGiftsUseCase.
     */
    private LoyaltyGetDiscountsUseCase loyaltyGetDiscountsUseCase() {
      return new LoyaltyGetDiscountsUseCase(loyaltyCampaignRepositoryProvider.get(), loyaltyCampaignSellPointRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), sellPointPreferencesHelperProvider.get(), new LoyaltyChecker(), loyaltyTariffHelper(), discountInfoUseCase(), new ConjunctionsCountUseCase());
    }

    /**
     * discountInfoUseCase() runs twice per manager: once here and once inside
     * loyaltyGetDiscountsUseCase(). The manager and its discounts use case therefore hold two
     * distinct DiscountInfoUseCase objects, each with its own CalculateGiftsUseCase. State kept in
     * one is not seen by the other.
     */
    private NewLoyaltyManager newLoyaltyManager() {
      return new NewLoyaltyManager(discountInfoUseCase(), loyaltyGetDiscountsUseCase());
    }

    private ShiftPreferencesHelper shiftPreferencesHelper() {
      return new ShiftPreferencesHelper(sharedPreferencesProvider());
    }

    private ValidationNetworkDataSource validationNetworkDataSource() {
      return new ValidationNetworkDataSource(sigmaRetrofitProvider.get());
    }

    /**
     * Every repository gets its own network data source. Both wrap the same sigmaRetrofitProvider
     * binding.
     */
    private ValidationRepository validationRepository() {
      return new ValidationRepository(validationNetworkDataSource());
    }

    private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

    private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;

    private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;

    private CheckSnoUseCase checkSnoUseCase() {
      return new CheckSnoUseCase(printerPreferencesHelperProvider.get());
    }

    private RegistrationInteractor registrationInteractor() {
      return new RegistrationInteractor(registrationRepository(), refreshTokenUseCaseProvider.get());
    }

    /**
     * Building an AuthorizationUseCase also builds a new RegistrationInteractor and a new
     * ValidationRepository with its own ValidationNetworkDataSource.
     * refreshTokenUseCaseProvider.get() is called twice, once for the interactor and once here.
     */
    private AuthorizationUseCase authorizationUseCase() {
      return new AuthorizationUseCase(provideApplicationContextProvider.get(), accountInfoPreferencesHelperProvider.get(), provideCredentialsManagerProvider.get(), employeeRepositoryProvider.get(), registrationInteractor(), refreshTokenUseCaseProvider.get(), buildInfoProvider.get(), deviceInfoPreferencesHelperProvider.get(), cloneDebugPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), validationRepository(), registrationRepository(), rootRepository(), provideUpdateEndpointsUseCaseProvider.get(), provideSendKassaInfoUseCaseProvider.get());
    }

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<MqttDelegate> mqttDelegateProvider;

    /**
     * Returns a new manager on every call. provideNetConfigRepositoryProvider is declared below
     * this method, but Java resolves fields by name, so it only has to be assigned before this
     * runs.
     */
    private SynchronizationManager synchronizationManager() {
      return new SynchronizationManager(provideSyncUseCaseProvider.get(), synchronizationUseCaseCommonCaseProvider.get(), provideNetConfigRepositoryProvider.get(), provideFeatureHelperProvider.get(), cCSSyncDispatcherProvider.get(), provideFeatureEventManagerProvider.get(), mqttDelegateProvider.get());
    }

    /**
     * Read by synchronizationManager() above. Its declaration order does not matter, only the
     * order in which it is assigned.
     */
    private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;
  }
}

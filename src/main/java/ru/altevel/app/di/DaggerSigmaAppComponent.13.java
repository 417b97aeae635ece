package ru.altevel.app.di;
import com.altevel.beertap.BeerTapModule;
import com.altevel.pvz.PvzModule;

import javax.inject.Provider;
import ru.zenlalio.core.CashRegisterApplication_MembersInjector;
import ru.zenlalio.core.ModuleApplication_MembersInjector;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.manager.impl.ErrorManager;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.operations.OperationsModule;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.shift.ShiftModule;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment_MembersInjector;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment_MembersInjector;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.AccountModule;
import ru.altevel.account.data.db.dao.SellPointDao;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.app.SigmaApplication;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.auth.AuthModule;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.data.repository.MonitoringEventRepository;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.clients.ClientsModule;
import ru.altevel.egais.EgaisModule;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.loyalty.LoyaltyModule;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.mainmenu.MainMenuModule;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries;
import ru.altevel.order.OrderModule;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.payment.PaymentModule;
import ru.altevel.payment.data.db.dao.PaymentScriptDao;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.paymenthistory.PaymentHistoryModule;
import ru.altevel.settings.SettingsModule;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.data.utils.LanDiscoveryManager;
import ru.altevel.settings.data.utils.NetworkInterfaceProvider;
import ru.altevel.settings.data.utils.PortAvailabilityValidator;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.domain.CancelDepositUseCase;
import ru.altevel.settings.domain.CreateDepositUseCase;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase;
import ru.altevel.settings.domain.UpdateTariffsUseCase;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

/**
 * Holds the root component and the two subcomponents. Each subcomponent keeps a reference to the
 * root and reads the root's Provider fields directly, so a binding declared on the root is shared
 * by every subcomponent that uses it.
 */
public final class DaggerSigmaAppComponent {
  /**
   * Root component. Each Provider field is read with get() only when an injection runs, not when
   * the field is assigned.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<MqttDispatcher> mqttDispatcherProvider;

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<ICredentialsManager> provideCredentialsManagerProvider;

    private Provider<INetworkDataSource> networkDataSourceProvider;

    private Provider<ErrorManager> provideErrorManagerProvider;

    private Provider<TerminalManager> terminalManagerProvider;

    private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

    private Provider<UpdEventDispatcher> updEventDispatcherProvider;

    private Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

    private Provider<IScannersManager> provideScannersManagerProvider;

    private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

    private Provider<ShiftUseCase> shiftUseCaseProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

    private Provider<LoyaltyModule> loyaltyModuleProvider;

    private Provider<ru.altevel.upd.UpdModule> updModuleProvider;

    private Provider<FiscalModule> fiscalModuleProvider;

    private Provider<ru.altevel.support.SupportModule> supportModuleProvider;

    private Provider<OperationsModule> operationsModuleProvider;

    private Provider<SettingsModule> settingsModuleProvider;

    private Provider<EgaisModule> egaisModuleProvider;

    private Provider<ClientsModule> clientsModuleProvider;

    private Provider<AppointmentsModule> appointmentsModuleProvider;

    private Provider<MainMenuModule> mainMenuModuleProvider;

    private Provider<OrderModule> orderModuleProvider;

    private Provider<ru.altevel.tables.TablesModule> tablesModuleProvider;

    private Provider<ru.altevel.transport.TransportModule> transportModuleProvider;

    private Provider<AccountModule> accountModuleProvider;

    private Provider<ShiftModule> shiftModuleProvider;

    private Provider<AuthModule> authModuleProvider;

    private Provider<PaymentModule> paymentModuleProvider;

    private Provider<PaymentHistoryModule> paymentHistoryModuleProvider;

    private Provider<PvzModule> pvzModuleProvider;

    private Provider<BeerTapModule> beerTapModuleProvider;

    private Provider<MonitoringEventRepository> monitoringEventRepositoryProvider;

    private Provider<IOrderManager> provideOrderManagerProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<IPrintReceiptManager> providePrintManagerProvider;

    private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<SingleAppMigrator> singleAppMigratorProvider;

    /**
     * Fills the application's fields and returns the same instance it was given. All
     * ModuleApplication fields are set before any CashRegisterApplication field, which matches
     * Dagger's rule of injecting supertype members before subtype members. Keep that grouping when
     * adding a field.
     */
    private SigmaApplication injectSigmaApplication(SigmaApplication instance) {
      // The feature module objects below come one per provider, in a fixed order. A module's field
      // on the instance is non-null only after its line has run.
      ModuleApplication_MembersInjector.injectMigrationPreferencesHelper(instance, migrationPreferencesHelperProvider.get());
      ModuleApplication_MembersInjector.injectLoyaltyModule(instance, loyaltyModuleProvider.get());
      ModuleApplication_MembersInjector.injectUpdModule(instance, updModuleProvider.get());
      ModuleApplication_MembersInjector.injectFiscalModule(instance, fiscalModuleProvider.get());
      ModuleApplication_MembersInjector.injectSupportModule(instance, supportModuleProvider.get());
      ModuleApplication_MembersInjector.injectOperationsModule(instance, operationsModuleProvider.get());
      ModuleApplication_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
      ModuleApplication_MembersInjector.injectEgaisModule(instance, egaisModuleProvider.get());
      ModuleApplication_MembersInjector.injectClientsModule(instance, clientsModuleProvider.get());
      ModuleApplication_MembersInjector.injectAppointmentsModule(instance, appointmentsModuleProvider.get());
      ModuleApplication_MembersInjector.injectMainMenuModule(instance, mainMenuModuleProvider.get());
      ModuleApplication_MembersInjector.injectOrderModule(instance, orderModuleProvider.get());
      ModuleApplication_MembersInjector.injectTablesModule(instance, tablesModuleProvider.get());
      ModuleApplication_MembersInjector.injectTransportModule(instance, transportModuleProvider.get());
      ModuleApplication_MembersInjector.injectAccountModule(instance, accountModuleProvider.get());
      ModuleApplication_MembersInjector.injectShiftModule(instance, shiftModuleProvider.get());
      ModuleApplication_MembersInjector.injectAuthModule(instance, authModuleProvider.get());
      ModuleApplication_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
      ModuleApplication_MembersInjector.injectPaymentHistoryModule(instance, paymentHistoryModuleProvider.get());
      ModuleApplication_MembersInjector.injectPvzModule(instance, pvzModuleProvider.get());
      ModuleApplication_MembersInjector.injectBeerTapModule(instance, beerTapModuleProvider.get());
      CashRegisterApplication_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      CashRegisterApplication_MembersInjector.injectNetworkDataSource(instance, networkDataSourceProvider.get());
      // The root repository, registration repository and logs upload use case are produced by
      // methods on this component rather than by stored Provider fields.
      CashRegisterApplication_MembersInjector.injectRootRepository(instance, rootRepository());
      CashRegisterApplication_MembersInjector.injectRegistrationRepository(instance, registrationRepository());
      CashRegisterApplication_MembersInjector.injectShiftUseCase(instance, shiftUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectPrintReceiptManager(instance, providePrintManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectFiscalPrinterManager(instance, fiscalPrinterManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectCredentialsManager(instance, provideCredentialsManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectErrorManager(instance, provideErrorManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
      CashRegisterApplication_MembersInjector.injectTerminalManager(instance, terminalManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectLoyaltyPreferencesHelper(instance, loyaltyPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      CashRegisterApplication_MembersInjector.injectUpdEventDispatcher(instance, updEventDispatcherProvider.get());
      CashRegisterApplication_MembersInjector.injectTariffsPreferencesHelper(instance, tariffsPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectScannersManager(instance, provideScannersManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectRestSyncUseCase(instance, provideSyncUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectSigmaRetrofit(instance, sigmaRetrofitProvider.get());
      CashRegisterApplication_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      CashRegisterApplication_MembersInjector.injectOrderManager(instance, provideOrderManagerProvider.get());
      CashRegisterApplication_MembersInjector.injectLogsUploadUseCase(instance, logsUploadUseCase());
      CashRegisterApplication_MembersInjector.injectTransactionSessionFactory(instance, transactionSessionFactoryProvider.get());
      CashRegisterApplication_MembersInjector.injectForceSendDataUseCase(instance, forceSendDataUseCaseProvider.get());
      CashRegisterApplication_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectSubscriptionHelper(instance, subscriptionHelperProvider.get());
      CashRegisterApplication_MembersInjector.injectMonitoringEventRepository(instance, monitoringEventRepositoryProvider.get());
      CashRegisterApplication_MembersInjector.injectSingleAppMigrator(instance, singleAppMigratorProvider.get());
      // Returning the argument lets callers chain on the injected object. No copy is made.
      return instance;
    }

    /**
     * Required by the SigmaAppComponent interface. The type declares nothing to inject, so this
     * call leaves the object unchanged. Adding an injected member to LoyaltyCardDao requires this
     * body to change.
     */
    @Override
    public void inject(final LoyaltyCardDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op for the same reason: SellPointDao has no injectable members.
     */
    @Override
    public void inject(final SellPointDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: PaymentScriptDao has no injectable members.
     */
    @Override
    public void inject(final PaymentScriptDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: LoyaltyCardDiscountValueDao has no injectable members.
     */
    @Override
    public void inject(final LoyaltyCardDiscountValueDao item) {
      // the target type has no injectable members
    }

    /**
     * No-op: Updater has no injectable members, so passing one here sets nothing.
     */
    @Override
    public void inject(final Updater item) {
      // the target type has no injectable members
    }

    /**
     * No-op: ServiceQueries has no injectable members.
     */
    @Override
    public void inject(final ServiceQueries item) {
      // the target type has no injectable members
    }
  }

  /**
   * Subcomponent for the shift screens. It owns no Provider fields of its own, so every dependency
   * is resolved through the root component.
   */
  private static final class ShiftComponentImpl implements ShiftComponent {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private final ShiftComponentImpl shiftComponentImpl = this;

    /**
     * Only the parent reference is stored. The module argument is not kept.
     */
    private ShiftComponentImpl(SigmaAppComponentImpl sigmaAppComponentImplParam,
        ru.zenlalio.shift.di.ShiftModule shiftModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImplParam;
    }

    /**
     * Builds a new OpenShiftPresenter on every call. No presenter is cached, so each fragment
     * injection gets its own presenter, while the shared dependencies come from the root's
     * providers. The argument order must match the presenter's constructor parameters.
     */
    private OpenShiftPresenter openShiftPresenter() {
      return new OpenShiftPresenter(sigmaAppComponentImpl.providePaymentManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.buildInfoProvider.get(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideResourceProvider.get(), sigmaAppComponentImpl.provideCalculatorInputUseCaseProvider.get(), sigmaAppComponentImpl.printerPreferencesHelperProvider.get(), sigmaAppComponentImpl.kirgiziaUseCase(), sigmaAppComponentImpl.belritraLicenceUseCaseProvider.get(), sigmaAppComponentImpl.singleAppMigratorProvider.get());
    }

    /**
     * Also builds a new presenter per call. The shift preferences helper comes from a root
     * component method instead of a Provider field.
     */
    private CloseShiftPresenter closeShiftPresenter() {
      return new CloseShiftPresenter(sigmaAppComponentImpl.shiftPreferencesHelper(), sigmaAppComponentImpl.shiftUseCaseProvider.get(), sigmaAppComponentImpl.provideFiscalManagerProvider.get(), sigmaAppComponentImpl.provideCredentialsManagerProvider.get(), sigmaAppComponentImpl.providePaymentManagerProvider.get(), sigmaAppComponentImpl.balanceManagerProvider.get(), sigmaAppComponentImpl.fiscalPrinterManagerProvider.get(), sigmaAppComponentImpl.terminalValidatorProvider.get(), sigmaAppComponentImpl.trialTariffNotificationManagerProvider.get());
    }

    /**
     * Delegates to the private helper. The returned instance is discarded, because the fragment is
     * filled in place.
     */
    @Override
    public void inject(final OpenShiftFragment fragment) {
      injectOpenShiftFragment(fragment);
    }

    @Override
    public void inject(final CloseShiftFragment fragment) {
      injectCloseShiftFragment(fragment);
    }

    /**
     * The BaseFragment member is set before the OpenShiftFragment member, so the UI provider is
     * already present when the presenter is assigned. This is the supertype-first order.
     */
    private OpenShiftFragment injectOpenShiftFragment(OpenShiftFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, sigmaAppComponentImpl.sigmaUIProvider.get());
      OpenShiftFragment_MembersInjector.injectOpenShiftPresenter(instance, openShiftPresenter());
      return instance;
    }

    /**
     * Sets the presenter first, then the account info helper. Each call creates a new
     * CloseShiftPresenter through closeShiftPresenter().
     */
    private CloseShiftFragment injectCloseShiftFragment(CloseShiftFragment instance) {
      CloseShiftFragment_MembersInjector.injectCloseShiftPresenter(instance, closeShiftPresenter());
      CloseShiftFragment_MembersInjector.injectAccountInfoPreferencesHelper(instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the settings screens. Unlike ShiftComponentImpl, it keeps its own Provider
   * fields. Those fields are null until initialize has run in the constructor.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SigmaAppComponentImpl sigmaAppComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * LAN discovery chain: port validator, network interfaces, device interactor and discovery
     * manager. They are declared in this order, and later providers in the chain can be built from
     * earlier ones.
     */
    private Provider<PortAvailabilityValidator> providePortAvailabilityValidatorProvider;

    private Provider<NetworkInterfaceProvider> provideNetworkInterfaceProvider;

    private Provider<DiscoveryLanDeviceInteractor> providesDiscoveryLanDeviceInteractorProvider;

    private Provider<LanDiscoveryManager> provideLanDiscoveryManagerProvider;

    /**
     * Tariff and deposit use cases, scoped to this subcomponent's providers.
     */
    private Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;

    private Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;

    private Provider<CreateDepositUseCase> createDepositUseCaseProvider;

    private Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;

    /**
     * One Provider per settings presenter. Whether get() returns a shared or a new presenter
     * depends on how initialize builds each provider.
     */
    private Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;

    private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;

    private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;

    private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;

    private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;

    private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;

    private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;

    private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;

    private Provider<SettingsMenuPresenter> settingsMenuPresenterProvider;

    private Provider<SettingsInfoPresenter> settingsInfoPresenterProvider;

    private Provider<SettingsTestPresenter> settingsTestPresenterProvider;

    private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;

    private Provider<SettingsGeneralPresenter> settingsGeneralPresenterProvider;

    private Provider<SettingsDebugPresenter> settingsDebugPresenterProvider;

    private Provider<SettingsPrintersPresenter> settingsPrintersPresenterProvider;

    /**
     * The parent reference is assigned before initialize runs. As a result, anything initialize
     * builds from sigmaAppComponentImpl sees a non-null parent. Swapping these two lines would
     * expose a null parent during provider setup.
     */
    private SettingsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImplParam,
        ru.altevel.settings.di.SettingsModule settingsModuleParam) {
      this.sigmaAppComponentImpl = sigmaAppComponentImplParam;
      initialize(settingsModuleParam);
    }
  }
}

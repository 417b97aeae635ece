package ru.altevel.app.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.pvz.di.PvzComponent;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.installer.di.InstallerComponent;
import ru.zenlalio.core.installer.di.InstallerModule;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager_MembersInjector;
import ru.zenlalio.core.offer.di.OfferComponent;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.MainService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.splash.di.LauncherComponent;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.operations.di.OperationsComponent;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.account.di.tariff.TariffComponent;
import ru.altevel.account.di.tariff.TariffModule;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.app.SigmaApplication;
import ru.altevel.appointment.di.AppointmentsComponent;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.di.registration.RegistrationComponent;
import ru.altevel.auth.di.registration.RegistrationModule;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.clients.di.ClientsComponent;
import ru.altevel.egais.di.EgaisComponent;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardModule;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.di.order.OrderComponent;
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsComponent;
import ru.altevel.payment.di.card.PaymentCardComponent;
import ru.altevel.payment.di.cashdone.PaymentCashDoneComponent;
import ru.altevel.payment.di.cashinput.PaymentCashInputComponent;
import ru.altevel.payment.di.choosescript.PaymentChooseScriptComponent;
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptComponent;
import ru.altevel.payment.di.operationdone.PaymentOperationDoneComponent;
import ru.altevel.payment.di.payment.PaymentComponent;
import ru.altevel.payment.di.qrcode.PaymentQrCodeComponent;
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.support.di.SupportComponent;
import ru.altevel.support.di.SupportModule;
import ru.altevel.tables.di.TablesComponent;
import ru.altevel.tables.di.TablesModule;
import ru.altevel.transport.di.TransportComponent;
import ru.altevel.transport.di.TransportModule;
import ru.altevel.upd.di.UpdComponent;
import ru.altevel.upd.di.UpdModule;

/**
 * Outer holder for the application graph implementation. The nested class implements
 * SigmaAppComponent, and every subcomponent it creates refers back to it.
 */
public final class DaggerSigmaAppComponent {
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    /**
     * The provider fields are not final and no constructor is shown assigning them. They must all
     * be set before any inject or getter call, or the get() call throws NullPointerException.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Every subcomponent receives this same reference rather than a copy, so bindings it cannot
     * satisfy itself resolve against this graph. Dropping the field and passing a fresh parent
     * would split the graph.
     */
    private final SigmaAppComponentImpl sigmaAppComponentImpl = this;

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<CashRegisterApplication<?>> providesApplicationProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<IFeatureHelper> provideFeatureHelperProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<PermissionsProvider> providePermissionsProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

    private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<ISyncManager> provideSyncManagerProvider;

    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<IDeviceManager> provideDeviceManagerProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    private Provider<KassaInfoManager> kassaInfoManagerProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<INetworkDataSource> networkDataSourceProvider;

    private Provider<MqttDispatcher> mqttDispatcherProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    /**
     * The synchronizer is injected after the service already exists. Code in the service
     * constructor therefore cannot use mSntpSynchronizer yet.
     */
    private SntpSynchronizationService injectSntpSynchronizationService(
        SntpSynchronizationService instance) {
      SntpSynchronizationService_MembersInjector.injectMSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * Fills MainService's fields one by one in this order. If a provider throws partway, the
     * earlier fields stay set and the instance is left partly injected, so callers should not
     * reuse it after a failure.
     */
    private MainService injectMainService(MainService instance) {
      // Each get() here runs per injection. Whether two injected services share an instance
      // depends on each provider's scope, not on this method.
      MainService_MembersInjector.injectSynchronizationUseCase(instance, synchronizationUseCaseCommonCaseProvider.get());
      MainService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      MainService_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      MainService_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      MainService_MembersInjector.injectNetworkRepository(instance, networkDataSourceProvider.get());
      MainService_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      MainService_MembersInjector.injectPermissionsProvider(instance, providePermissionsProvider.get());
      MainService_MembersInjector.injectSyncManager(instance, provideSyncManagerProvider.get());
      MainService_MembersInjector.injectFeatureHelper(instance, provideFeatureHelperProvider.get());
      MainService_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      MainService_MembersInjector.injectKassaInfoManager(instance, kassaInfoManagerProvider.get());
      MainService_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      // This field comes from a local method rather than a provider field. It is resolved on every
      // injection like the rest.
      MainService_MembersInjector.injectRootNetworkDataSource(instance, rootNetworkDataSource());
      MainService_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      return instance;
    }

    /**
     * Sets the three fields the problem resolver reads. Queries, database and sell-point prefs
     * each come from their own provider.
     */
    private SynchronizationProblemResolverManager injectSynchronizationProblemResolverManager(
        SynchronizationProblemResolverManager instance) {
      SynchronizationProblemResolverManager_MembersInjector.injectMenuAndProductsQueries(instance, menuAndProductsQueriesProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectQaslDatabase(instance, provideQaslDatabaseHelperProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      return instance;
    }

    /**
     * Draws on the same sntpSynchronizerProvider as the SNTP service. Service and receiver get the
     * same object only if that provider is scoped.
     */
    private SntpSensitiveChangesReceiver injectSntpSensitiveChangesReceiver(
        SntpSensitiveChangesReceiver instance) {
      SntpSensitiveChangesReceiver_MembersInjector.injectSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * Returns a builder instead of a finished component, so the caller supplies the remaining
     * inputs and calls build. Each call creates a new builder around this parent.
     */
    @Override
    public PaymentAtolPayComponent.Builder addPaymentAtolPayComponent() {
      return new PaymentAtolPayComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCardComponent.Builder addPaymentCardComponent() {
      return new PaymentCardComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCashDoneComponent.Builder addPaymentCashDoneComponent() {
      return new PaymentCashDoneComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentCashInputComponent.Builder addPaymentCashInputComponent() {
      return new PaymentCashInputComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentDigitalReceiptComponent.Builder addPaymentDigitalReceiptComponent() {
      return new PaymentDigitalReceiptComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentOperationDoneComponent.Builder addPaymentOperationDoneComponent() {
      return new PaymentOperationDoneComponentBuilder(sigmaAppComponentImpl);
    }

    @Override
    public PaymentQrCodeComponent.Builder addPaymentQrCodeComponent() {
      return new PaymentQrCodeComponentBuilder(sigmaAppComponentImpl);
    }

    /**
     * Member injection mutates the passed instance in place. The returned reference is the same
     * object, so discarding it loses nothing.
     */
    @Override
    public void inject(SntpSynchronizationService service) {
      injectSntpSynchronizationService(service);
    }

    /**
     * MainService has to call this before touching any injected field. Until then all sixteen
     * fields hold their default values.
     */
    @Override
    public void inject(MainService service) {
      injectMainService(service);
    }

    @Override
    public void inject(SynchronizationProblemResolverManager manager) {
      injectSynchronizationProblemResolverManager(manager);
    }

    @Override
    public void inject(SntpSensitiveChangesReceiver receiver) {
      injectSntpSensitiveChangesReceiver(receiver);
    }

    @Override
    public void inject(SigmaApplication application) {
      injectSigmaApplication(application);
    }

    /**
     * Each getter delegates straight to its provider. A new or a shared object comes back
     * depending on that provider's binding, not on this method.
     */
    @Override
    public CashRegisterApplication<?> getApplication() {
      return providesApplicationProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public PreferencesManager getPreferencesManager() {
      return providePreferencesManagerProvider.get();
    }

    @Override
    public Picasso getPicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
      return provideFirebaseRemoteConfigProvider.get();
    }

    /**
     * A null module is rejected here with NullPointerException. It would otherwise surface only
     * later, when the subcomponent first reads from the module.
     */
    @Override
    public SupportComponent addSupportComponent(SupportModule module) {
      // The same null check guards every add method below that takes a module. Methods without a
      // module argument have nothing to check.
      Preconditions.checkNotNull(module);
      return new SupportComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public UpdComponent addUpdComponent(UpdModule module) {
      Preconditions.checkNotNull(module);
      return new UpdComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public OperationsComponent addOperationsComponent(ru.zenlalio.operations.di.OperationsModule module) {
      Preconditions.checkNotNull(module);
      return new OperationsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public EgaisComponent addEgaisComponent(ru.altevel.egais.di.EgaisModule module) {
      Preconditions.checkNotNull(module);
      return new EgaisComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public FiscalComponent addFiscalComponent(ru.altevel.fiscal.di.FiscalModule module) {
      Preconditions.checkNotNull(module);
      return new FiscalComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ClientsComponent addClientsComponent(ru.altevel.clients.di.ClientsModule module) {
      Preconditions.checkNotNull(module);
      return new ClientsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public SettingsComponent addSettingsComponent(ru.altevel.settings.di.SettingsModule module) {
      Preconditions.checkNotNull(module);
      return new SettingsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AppointmentsComponent addAppointmentsComponent(
        ru.altevel.appointment.di.AppointmentsModule module) {
      Preconditions.checkNotNull(module);
      return new AppointmentsComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public MainMenuComponent addMainMenuComponent(ru.altevel.mainmenu.di.MainMenuModule module) {
      Preconditions.checkNotNull(module);
      return new MainMenuComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public OrderComponent addOrderComponent(ru.altevel.order.di.order.OrderModule module) {
      Preconditions.checkNotNull(module);
      return new OrderComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TablesComponent addTablesComponent(TablesModule module) {
      Preconditions.checkNotNull(module);
      return new TablesComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TransportComponent addTransportComponent(TransportModule module) {
      Preconditions.checkNotNull(module);
      return new TransportComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AccountComponent addAccountComponent(ru.altevel.account.di.AccountModule module) {
      Preconditions.checkNotNull(module);
      return new AccountComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ProductCardComponent addProductCardComponent(ProductCardModule module) {
      Preconditions.checkNotNull(module);
      return new ProductCardComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public LoyaltyComponent addLoyaltyComponent(ru.altevel.loyalty.di.LoyaltyModule module) {
      Preconditions.checkNotNull(module);
      return new LoyaltyComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AdvanceComponent addAdvanceComponent(AdvanceModule module) {
      Preconditions.checkNotNull(module);
      return new AdvanceComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public ShiftComponent addShiftComponent(ru.zenlalio.shift.di.ShiftModule module) {
      Preconditions.checkNotNull(module);
      return new ShiftComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public TariffComponent addTariffComponent(TariffModule module) {
      Preconditions.checkNotNull(module);
      return new TariffComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public RegistrationComponent addRegistrationComponent(RegistrationModule module) {
      Preconditions.checkNotNull(module);
      return new RegistrationComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public AuthComponent addAuthComponent(ru.altevel.auth.di.auth.AuthModule module) {
      Preconditions.checkNotNull(module);
      return new AuthComponentImpl(sigmaAppComponentImpl, module);
    }

    /**
     * Needs no module, so the subcomponent is created at once. Each call returns a new instance;
     * nothing here caches it, so holders that need one shared scope must keep the returned object
     * themselves.
     */
    @Override
    public PaymentComponent addPaymentComponent() {
      return new PaymentComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentBonusBallsComponent addPaymentBonusBallsComponent() {
      return new PaymentBonusBallsComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentChooseScriptComponent addPaymentChooseScriptComponent() {
      return new PaymentChooseScriptComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PaymentHistoryComponent addPaymentHistoryComponent() {
      return new PaymentHistoryComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public PvzComponent addPvzComponent(com.altevel.pvz.di.PvzModule module) {
      Preconditions.checkNotNull(module);
      return new PvzComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public BeerTapComponent addBeerTapComponent(com.altevel.beertap.di.BeerTapModule module) {
      Preconditions.checkNotNull(module);
      return new BeerTapComponentImpl(sigmaAppComponentImpl, module);
    }

    @Override
    public InstallerComponent addInstallerComponent(InstallerModule module) {
      Preconditions.checkNotNull(module);
      return new InstallerComponentImpl(sigmaAppComponentImpl, module);
    }

    /**
     * Like the payment and offer variants, this creates a new subcomponent on each call with only
     * the parent graph as input.
     */
    @Override
    public LauncherComponent addLauncherComponent() {
      return new LauncherComponentImpl(sigmaAppComponentImpl);
    }

    @Override
    public OfferComponent addOfferComponent() {
      return new OfferComponentImpl(sigmaAppComponentImpl);
    }
  }
}

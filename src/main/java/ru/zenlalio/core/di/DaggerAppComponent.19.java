package ru.zenlalio.core.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.beertap.di.BeerTapModule;
import com.altevel.pvz.di.PvzComponent;
import com.altevel.pvz.di.PvzModule;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideInstallAppUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.installer.data.ApplicationManager_Factory;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.installer.data.DownloaderRepository_Factory;
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.operations.di.OperationsComponent;
import ru.zenlalio.operations.di.OperationsModule;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase_Factory;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.zenlalio.shift.di.ShiftModule;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.account.di.AccountModule;
import ru.altevel.account.di.tariff.TariffComponent;
import ru.altevel.account.di.tariff.TariffModule;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.account.domain.utils.NumberEmojiHelper_Factory;
import ru.altevel.appointment.di.AppointmentsComponent;
import ru.altevel.appointment.di.AppointmentsModule;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.di.auth.AuthModule;
import ru.altevel.auth.di.registration.RegistrationComponent;
import ru.altevel.auth.di.registration.RegistrationModule;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.clients.di.ClientsComponent;
import ru.altevel.clients.di.ClientsModule;
import ru.altevel.egais.di.EgaisComponent;
import ru.altevel.egais.di.EgaisModule;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.fiscal.di.FiscalModule;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.loyalty.di.LoyaltyModule;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.MainMenuModule;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardModule;
import ru.altevel.offer.data.OfferManager;
import ru.altevel.offer.data.OfferManager_Factory;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.di.credit.CreditComponent;
import ru.altevel.order.di.installment.InstallmentComponent;
import ru.altevel.order.di.order.OrderComponent;
import ru.altevel.order.di.order.OrderModule;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ProductCardUseCase;
import ru.altevel.order.domain.usecase.ProductCardUseCase_Factory;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase_Factory;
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
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase_Factory;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.di.SettingsModule;
import ru.altevel.support.di.SupportComponent;
import ru.altevel.support.di.SupportModule;
import ru.altevel.tables.di.TablesComponent;
import ru.altevel.tables.di.TablesModule;
import ru.altevel.tables.domain.BoardsManager;
import ru.altevel.transport.di.TransportComponent;
import ru.altevel.transport.di.TransportModule;
import ru.altevel.upd.di.UpdComponent;
import ru.altevel.upd.di.UpdModule;

/**
 * The raw Provider casts below assign differently typed providers to each other, so the unchecked
 * and rawtypes warnings are silenced for the whole class rather than at each cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Root of the object graph. Each provider field holds the recipe for one binding, and every
  // subcomponent and builder created here gets this instance so that it resolves shared bindings
  // from the same fields.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Equal to this. It is passed to every child component and builder so they all reach the same
     * provider fields instead of building their own copies.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<CashRegisterApplication<?>> providesApplicationProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

    private Provider<IOrderManager> provideOrderManagerProvider;

    private Provider<IProductVariationRepository> provideProductVariationRepoProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<OrderQueries> orderQueriesProvider;

    private Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;

    private Provider<ICredentialsManager> provideCredentialsManagerProvider;

    private Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<PermissionsProvider> providePermissionsProvider;

    private Provider<DownloaderRepository> downloaderRepositoryProvider;

    private Provider<OfferManager> offerManagerProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;

    private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

    private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

    private Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider;

    private Provider<NumberEmojiHelper> numberEmojiHelperProvider;

    private Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;

    private Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

    private Provider<ProductCardUseCase> productCardUseCaseProvider;

    private Provider<IMainMenuProductCardUseCase> provideMainMenuProductCardUseCaseProvider;

    private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;

    private Provider<FFD12UseCase> fFD12UseCaseProvider;

    private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;

    private Provider<IInstallAppUseCase> provideInstallAppUseCaseProvider;

    private Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;

    @SuppressWarnings("unchecked")
    private void initialize6(final AppModule appModuleParam, final DataModule dataModuleParam,
        final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam,
        final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
        final UseCaseModule useCaseModuleParam,
        final NetworkDataSourceModule networkDataSourceModuleParam,
        final InteractorModule interactorModuleParam,
        final ServerDataSourcesModule serverDataSourcesModuleParam,
        final ServiceModule serviceModuleParam, final UtilModule utilModuleParam,
        final PermissionsModule permissionsModuleParam) {
      // Not wrapped in DoubleCheck, so each get() makes a new ApplicationManager.
      this.applicationManagerProvider = ApplicationManager_Factory.create(provideApplicationContextProvider);
      this.downloaderRepositoryProvider = DownloaderRepository_Factory.create(provideApplicationContextProvider);
      // DoubleCheck makes the first get() create the OfferManager and every later get() return
      // that same instance, even across threads.
      this.offerManagerProvider = DoubleCheck.provider(OfferManager_Factory.create(provideApplicationContextProvider));
      this.belritraLicenceUseCaseProvider = DoubleCheck.provider(BelritraLicenceUseCase_Factory.create(sharedPreferencesProvider));
      this.numberEmojiHelperProvider = DoubleCheck.provider(NumberEmojiHelper_Factory.create());
      // The raw casts let these providers fill factory parameters whose declared type differs from
      // the field type. A real type mismatch would then appear only at runtime, as a
      // ClassCastException on get().
      this.orderReplaceAndDivideSyncUseCaseProvider = DoubleCheck.provider(OrderReplaceAndDivideSyncUseCase_Factory.create(orderQueriesProvider, (Provider) transactionSessionFactoryProvider, providePreferencesManagerProvider, (Provider) buildInfoProvider));
      // Takes eleven providers, including orderReplaceAndDivideSyncUseCaseProvider from the line
      // above. Reordering these two lines would pass a null field.
      this.restaurantOrderReplacementAndDivideUseCaseProvider = DoubleCheck.provider(RestaurantOrderReplacementAndDivideUseCase_Factory.create(currentOrderProvider, provideProductVariationRepoProvider, orderQueriesProvider, menuAndProductsQueriesProvider, orderManagerActionsUseCaseProvider, boardsManagerProvider, provideOrderManagerProvider, menuOptionsUseCaseProvider, provideCredentialsManagerProvider, moveOrderToAnotherBoardSyncUseCaseProvider, orderReplaceAndDivideSyncUseCaseProvider));
      // Left unwrapped on purpose for direct ProductCardUseCase requests, which therefore get a
      // fresh instance on every get().
      this.productCardUseCaseProvider = ProductCardUseCase_Factory.create(addOrderItemServiceInCurrentOrderSyncUseCaseProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, modifyItemInOrderSyncUseCaseProvider, deleteOrderItemSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider);
      this.provideMainMenuProductCardUseCaseProvider = DoubleCheck.provider((Provider) productCardUseCaseProvider);
      // One shared formatter that reads settings through settingsRepositoryProvider when it is
      // first created.
      this.formatMoneyInOrderUseCaseProvider = DoubleCheck.provider(FormatMoneyInOrderUseCase_Factory.create(settingsRepositoryProvider));
      // Cached refund use case built from fFD12UseCaseProvider, which must already be set before
      // this method runs.
      this.fFD12RefundUseCaseProvider = DoubleCheck.provider(FFD12RefundUseCase_Factory.create(fFD12UseCaseProvider));
      this.provideInstallAppUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInstallAppUseCaseFactory.create(useCaseModuleParam, providePermissionsProvider, printerPreferencesHelperProvider, downloaderRepositoryProvider, (Provider) applicationManagerProvider));
    }

    @Override
    public CreateProductComponent.Builder addCreateProductComponent() {
      // Returns a new builder on every call. The builder is tied to this component, so whatever it
      // builds resolves shared bindings from here.
      return new CreateProductComponentBuilder(appComponentImpl);
    }

    @Override
    public CreditComponent.Builder addCreditComponent() {
      return new CreditComponentBuilder(appComponentImpl);
    }

    @Override
    public PrepaymentComponent.Builder addPrepaymentComponent() {
      return new PrepaymentComponentBuilder(appComponentImpl);
    }

    @Override
    public InstallmentComponent.Builder addInstallmentComponent() {
      return new InstallmentComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentAtolPayComponent.Builder addPaymentAtolPayComponent() {
      return new PaymentAtolPayComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCardComponent.Builder addPaymentCardComponent() {
      return new PaymentCardComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCashDoneComponent.Builder addPaymentCashDoneComponent() {
      return new PaymentCashDoneComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCashInputComponent.Builder addPaymentCashInputComponent() {
      return new PaymentCashInputComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentDigitalReceiptComponent.Builder addPaymentDigitalReceiptComponent() {
      return new PaymentDigitalReceiptComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentOperationDoneComponent.Builder addPaymentOperationDoneComponent() {
      return new PaymentOperationDoneComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentQrCodeComponent.Builder addPaymentQrCodeComponent() {
      return new PaymentQrCodeComponentBuilder(appComponentImpl);
    }

    @Override
    public void inject(SntpSynchronizationService service) {
      // Delegates to a member-injection helper that fills the service's injected fields. It does
      // not create the service.
      injectSntpSynchronizationService(service);
    }

    @Override
    public void inject(MainService service) {
      // Same pattern as the SNTP service: fills fields on an instance made elsewhere.
      injectMainService(service);
    }

    @Override
    public void inject(SynchronizationProblemResolverManager manager) {
      // Fills injected fields on an existing manager instance.
      injectSynchronizationProblemResolverManager(manager);
    }

    @Override
    public void inject(SntpSensitiveChangesReceiver receiver) {
      // Fills injected fields on an existing receiver instance.
      injectSntpSensitiveChangesReceiver(receiver);
    }

    @Override
    public CashRegisterApplication<?> getApplication() {
      // Every call goes through the provider. Whether the same object comes back depends on how
      // that provider was built.
      return providesApplicationProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      // Exposes the context binding that the factories in initialize6 also receive.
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

    @Override
    public SupportComponent addSupportComponent(SupportModule supportModule) {
      // A null module fails here with a NullPointerException, before any child component exists.
      Preconditions.checkNotNull(supportModule);
      // Each call builds a separate child component with its own module instance. Only bindings
      // cached in this parent are shared between such children.
      return new SupportComponentImpl(appComponentImpl, supportModule);
    }

    @Override
    public UpdComponent addUpdComponent(UpdModule updModule) {
      Preconditions.checkNotNull(updModule);
      return new UpdComponentImpl(appComponentImpl, updModule);
    }

    @Override
    public OperationsComponent addOperationsComponent(OperationsModule operationsModule) {
      Preconditions.checkNotNull(operationsModule);
      return new OperationsComponentImpl(appComponentImpl, operationsModule);
    }

    @Override
    public EgaisComponent addEgaisComponent(EgaisModule egaisModule) {
      Preconditions.checkNotNull(egaisModule);
      return new EgaisComponentImpl(appComponentImpl, egaisModule);
    }

    @Override
    public FiscalComponent addFiscalComponent(FiscalModule fiscalModule) {
      Preconditions.checkNotNull(fiscalModule);
      return new FiscalComponentImpl(appComponentImpl, fiscalModule);
    }

    @Override
    public ClientsComponent addClientsComponent(ClientsModule clientsModule) {
      Preconditions.checkNotNull(clientsModule);
      return new ClientsComponentImpl(appComponentImpl, clientsModule);
    }

    @Override
    public SettingsComponent addSettingsComponent(SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return new SettingsComponentImpl(appComponentImpl, settingsModule);
    }

    @Override
    public AppointmentsComponent addAppointmentsComponent(AppointmentsModule appointmentsModule) {
      Preconditions.checkNotNull(appointmentsModule);
      return new AppointmentsComponentImpl(appComponentImpl, appointmentsModule);
    }

    @Override
    public MainMenuComponent addMainMenuComponent(MainMenuModule mainMenuModule) {
      Preconditions.checkNotNull(mainMenuModule);
      return new MainMenuComponentImpl(appComponentImpl, mainMenuModule);
    }

    @Override
    public OrderComponent addOrderComponent(OrderModule orderModule) {
      // A null OrderModule is rejected up front. Each call returns an independent order component.
      Preconditions.checkNotNull(orderModule);
      return new OrderComponentImpl(appComponentImpl, orderModule);
    }

    @Override
    public TablesComponent addTablesComponent(TablesModule tablesModule) {
      Preconditions.checkNotNull(tablesModule);
      return new TablesComponentImpl(appComponentImpl, tablesModule);
    }

    @Override
    public TransportComponent addTransportComponent(TransportModule transportModule) {
      Preconditions.checkNotNull(transportModule);
      return new TransportComponentImpl(appComponentImpl, transportModule);
    }

    @Override
    public AccountComponent addAccountComponent(AccountModule accountModule) {
      Preconditions.checkNotNull(accountModule);
      return new AccountComponentImpl(appComponentImpl, accountModule);
    }

    @Override
    public ProductCardComponent addProductCardComponent(ProductCardModule productCardModule) {
      Preconditions.checkNotNull(productCardModule);
      return new ProductCardComponentImpl(appComponentImpl, productCardModule);
    }

    @Override
    public LoyaltyComponent addLoyaltyComponent(LoyaltyModule loyaltyModule) {
      Preconditions.checkNotNull(loyaltyModule);
      return new LoyaltyComponentImpl(appComponentImpl, loyaltyModule);
    }

    @Override
    public AdvanceComponent addAdvanceComponent(AdvanceModule advanceModule) {
      Preconditions.checkNotNull(advanceModule);
      return new AdvanceComponentImpl(appComponentImpl, advanceModule);
    }

    @Override
    public ShiftComponent addShiftComponent(ShiftModule shiftModule) {
      Preconditions.checkNotNull(shiftModule);
      return new ShiftComponentImpl(appComponentImpl, shiftModule);
    }

    @Override
    public TariffComponent addTariffComponent(TariffModule tariffModule) {
      Preconditions.checkNotNull(tariffModule);
      return new TariffComponentImpl(appComponentImpl, tariffModule);
    }

    @Override
    public RegistrationComponent addRegistrationComponent(RegistrationModule registrationModule) {
      Preconditions.checkNotNull(registrationModule);
      return new RegistrationComponentImpl(appComponentImpl, registrationModule);
    }

    @Override
    public AuthComponent addAuthComponent(AuthModule authModule) {
      Preconditions.checkNotNull(authModule);
      return new AuthComponentImpl(appComponentImpl, authModule);
    }

    @Override
    public PaymentComponent addPaymentComponent() {
      // Takes no module, so nothing is checked. Each call still returns a new child component.
      return new PaymentComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentBonusBallsComponent addPaymentBonusBallsComponent() {
      return new PaymentBonusBallsComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentChooseScriptComponent addPaymentChooseScriptComponent() {
      return new PaymentChooseScriptComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentHistoryComponent addPaymentHistoryComponent() {
      return new PaymentHistoryComponentImpl(appComponentImpl);
    }

    @Override
    public PvzComponent addPvzComponent(PvzModule pvzModule) {
      // Null checking and per-call creation work the same way as for the other module-taking
      // children.
      Preconditions.checkNotNull(pvzModule);
      return new PvzComponentImpl(appComponentImpl, pvzModule);
    }

    @Override
    public BeerTapComponent addBeerTapComponent(BeerTapModule beerTapModule) {
      Preconditions.checkNotNull(beerTapModule);
      return new BeerTapComponentImpl(appComponentImpl, beerTapModule);
    }

  }
}

package ru.zenlalio.core.di;
import com.altevel.beertap.data.BeerTapRepository;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.di.AppointmentsComponent;
import ru.altevel.appointment.di.AppointmentsModule;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.appointment.domain.CreateAppointmentUseCase;
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter;
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter;
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter;
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment_MembersInjector;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment_MembersInjector;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoSettingsRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.order.data.mapper.AgentDataMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase;
import ru.altevel.order.domain.usecase.BoardOrderUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.settings.data.utils.ConfigurationManager;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.mapper.BoardMapper;
import ru.altevel.tables.domain.BoardsManager;

/**
 * Holds the object graph for the app and its subcomponents. Dependencies are reached through
 * javax.inject.Provider fields and factory methods, so nothing is built until an inject method
 * asks for it.
 */
public final class DaggerAppComponent {
  /**
   * Every dependency is held as a Provider and read with get() when it is needed, not when the
   * component is built. Any Provider field read by an inject method below must be assigned before
   * that method runs, or get() fails with a NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

    private Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;

    private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<AgentDataMapper> agentDataMapperProvider;

    private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoInteractorProvider> alcoInteractorProvider;

    private Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoSettingsRepository> alcoSettingsRepositoryProvider;

    private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;

    private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

    private Provider<ApkRequest> apkRequestProvider;

    private Provider<AppDialogHandler> appDialogHandlerProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<AppNotificationEvents> appNotificationEventsProvider;

    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

    private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<AppointmentUseCase> appointmentUseCaseProvider;

    private Provider<AuthDbDataSource> authDbDataSourceProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

    private Provider<Base64Encoder> base64EncoderProvider;

    private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;

    private Provider<BeerTapRepository> beerTapRepositoryProvider;

    /**
     * The bind* fields below share just two declared types, BaseRequest and IWebSocketSubscriber.
     * Only the field name tells the apk, changes, log, resync, shared-event and update-apk
     * bindings apart, so swapping two of them still compiles and silently routes to the wrong
     * handler.
     */
    private Provider<BaseRequest> bindApkRequestProvider;

    private Provider<IWebSocketSubscriber> bindChangesDelegateProvider;

    private Provider<BaseRequest> bindChangesRequestProvider;

    private Provider<BaseRequest> bindLogRequestProvider;

    private Provider<IWebSocketSubscriber> bindResyncDelegateProvider;

    private Provider<BaseRequest> bindResyncRequestProvider;

    private Provider<IWebSocketSubscriber> bindSharedEventDelegateProvider;

    private Provider<BaseRequest> bindSharedEventRequestProvider;

    private Provider<IWebSocketSubscriber> bindUpdateApkDelegateProvider;

    private Provider<IWebSocketSubscriber> bindUploadLogsDelegateProvider;

    private Provider<BoardMapper> boardMapperProvider;

    private Provider<BoardOrderUseCase> boardOrderUseCaseProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BoardsDataSource> boardsDataSourceProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    /**
     * The field type is Provider<BuildInfoProvider>, so get() returns a BuildInfoProvider, not
     * another Provider. The same applies to currentOrderProvider and alcoInteractorProvider.
     */
    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

    private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

    private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

    private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

    private Provider<ChangesRequest> changesRequestProvider;

    private Provider<ChangesSubscriber> changesSubscriberProvider;

    private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

    private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<CisResponseValidator> cisResponseValidatorProvider;

    private Provider<ClientsInteractor> clientsInteractorProvider;

    private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

    private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

    private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;

    private Provider<CreditCountUseCase> creditCountUseCaseProvider;

    private Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    private Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;

    private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

    private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;
  }

  /**
   * Injects the auth fragments, using bindings taken from the enclosing AppComponentImpl.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The base-class member is set before the subclass members, so anything ActivationPinFragment
     * does with the presenter can rely on the UI provider already being in place. The instance is
     * returned only so callers can chain the call.
     */
    private ActivationPinFragment injectActivationPinFragment(
        ActivationPinFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      // updater() and activationPinPresenter() are called on every injection, so each fragment
      // instance gets whatever those methods return at that moment.
      ActivationPinFragment_MembersInjector.injectUpdater(instance, updater());
      ActivationPinFragment_MembersInjector.injectPresenter(instance, activationPinPresenter());
      return instance;
    }

    /**
     * Same order as above: the base UI provider first, then the presenter.
     */
    private AuthByDeviceCodeFragment injectAuthByDeviceCodeFragment(
        AuthByDeviceCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AuthByDeviceCodeFragment_MembersInjector.injectPresenter(instance, authByDeviceCodePresenter());
      return instance;
    }
  }

  /**
   * Holds the bindings for the appointment screens. It keeps no state of its own except the parent
   * component, so every presenter and use case below is created anew on each call.
   */
  private static final class AppointmentsComponentImpl implements AppointmentsComponent {
    private final AppointmentsComponentImpl appointmentsComponentImpl = this;

    /**
     * All shared dependencies come from the parent. This subcomponent must not outlive the
     * AppComponentImpl it was created with.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is accepted but not stored; only the parent reference is kept.
     */
    private AppointmentsComponentImpl(AppComponentImpl appComponentImpl,
        AppointmentsModule appointmentsModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new AppointmentPresenter is built on every call. A fragment that is injected again after
     * being recreated gets a fresh presenter, not the old one. The six Provider reads happen here,
     * at injection time.
     */
    private AppointmentPresenter appointmentPresenter() {
      return new AppointmentPresenter(appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.appointmentUseCaseProvider.get(), appComponentImpl.appointmentOrderUseCaseProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.mainMenuItemModelMapper(), appComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * Built per call, so each CreateAppointmentPresenter below owns its own use case.
     * expertiseRepository() and appointmentRepository() are methods, not Provider fields, so they
     * run once for each use case created.
     */
    private CreateAppointmentUseCase createAppointmentUseCase() {
      return new CreateAppointmentUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.appointmentRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.getSpecialistScheduleUseCaseProvider.get());
    }

    /**
     * createAppointmentUseCase() is called inline, which means a new use case is built each time
     * this presenter is built.
     */
    private CreateAppointmentPresenter createAppointmentPresenter() {
      // buildInfoProvider.get() is read here and again in injectCreateAppointmentFragment. Whether
      // the presenter and the fragment end up with the same object depends on how that Provider is
      // bound.
      return new CreateAppointmentPresenter(createAppointmentUseCase(), appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    /**
     * Same pattern as createAppointmentUseCase(): a new instance on every call, with no caching.
     */
    private CreateServiceUseCase createServiceUseCase() {
      return new CreateServiceUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    /**
     * expertiseRepository() is called twice for one presenter, once through createServiceUseCase()
     * and once directly. The presenter and its use case share one repository only if that method
     * returns a shared instance.
     */
    private CategorySearchPresenter categorySearchPresenter() {
      return new CategorySearchPresenter(createServiceUseCase(), appComponentImpl.expertiseRepository());
    }

    private ServiceSearchPresenter serviceSearchPresenter() {
      return new ServiceSearchPresenter(appComponentImpl.serviceRepository());
    }

    private MasterSearchPresenter masterSearchPresenter() {
      return new MasterSearchPresenter(appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private AppointmentInfoPresenter appointmentInfoPresenter() {
      return new AppointmentInfoPresenter(appComponentImpl.appointmentUseCaseProvider.get());
    }

    /**
     * Every inject method follows the same order: BaseFragment's UI provider first, then the
     * fragment's own fields. This matches superclass-before-subclass member injection. Keep the
     * order when adding fields, so that subclass setup can rely on base members.
     */
    private AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AppointmentsFragment_MembersInjector.injectPresenter(instance, appointmentPresenter());
      return instance;
    }

    /**
     * This fragment takes two members of its own. The presenter is injected before
     * buildInfoProvider, and both get a BuildInfoProvider read at this moment.
     */
    private CreateAppointmentFragment injectCreateAppointmentFragment(
        CreateAppointmentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateAppointmentFragment_MembersInjector.injectPresenter(instance, createAppointmentPresenter());
      CreateAppointmentFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private CategorySelectDialogFragment injectCategorySelectDialogFragment(
        CategorySelectDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CategorySelectDialogFragment_MembersInjector.injectPresenter(instance, categorySearchPresenter());
      return instance;
    }

    private ServiceSearchDialogFragment injectServiceSearchDialogFragment(
        ServiceSearchDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      ServiceSearchDialogFragment_MembersInjector.injectPresenter(instance, serviceSearchPresenter());
      return instance;
    }

    private MasterSearchDialogFragment injectMasterSearchDialogFragment(
        MasterSearchDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      MasterSearchDialogFragment_MembersInjector.injectPresenter(instance, masterSearchPresenter());
      return instance;
    }

    private AppointmentInfoFragment injectAppointmentInfoFragment(
        AppointmentInfoFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AppointmentInfoFragment_MembersInjector.injectPresenter(instance, appointmentInfoPresenter());
      return instance;
    }

    /**
     * The public inject overloads discard the returned instance. Overload resolution is by the
     * static type of the argument, so a fragment passed as a supertype would not reach these
     * methods.
     */
    @Override
    public void inject(AppointmentsFragment appointmentsFragment) {
      injectAppointmentsFragment(appointmentsFragment);
    }

    @Override
    public void inject(CreateAppointmentFragment fragment) {
      injectCreateAppointmentFragment(fragment);
    }

    @Override
    public void inject(CategorySelectDialogFragment fragment) {
      injectCategorySelectDialogFragment(fragment);
    }

    @Override
    public void inject(ServiceSearchDialogFragment fragment) {
      injectServiceSearchDialogFragment(fragment);
    }

    @Override
    public void inject(MasterSearchDialogFragment fragment) {
      injectMasterSearchDialogFragment(fragment);
    }

    @Override
    public void inject(AppointmentInfoFragment fragment) {
      injectAppointmentInfoFragment(fragment);
    }
  }
}

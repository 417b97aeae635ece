package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideSQLiteOpenHelperFactory;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseCommonCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_SynchronizationProblemResolverManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource_Factory;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper_Factory;
import ru.zenlalio.shift.data.mapper.ShiftMapper_Factory;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository_Factory;
import ru.zenlalio.shift.data.repository.ShiftRepository_Factory;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory_Factory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository_Factory;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper_Factory;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.provider.SyncOrderingProvider_Factory;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher_Factory;
import ru.altevel.base.domain.usecase.SaveDataUseCase_Factory;
import ru.altevel.base.domain.usecase.SendDataUseCase_Factory;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource_Factory;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource_Factory;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource_Factory;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SupplierMapper_Factory;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository_Factory;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.SupplierRepository_Factory;
import ru.altevel.notification.data.UserNotificationRepository_Factory;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource_Factory;
import ru.altevel.notification.data.mapper.UserNotificationMapper_Factory;
import ru.altevel.order.data.mapper.AgentDataMapper;
import ru.altevel.order.data.mapper.AgentDataMapper_Factory;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper_Factory;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemMapper;
import ru.altevel.order.data.mapper.OrderItemMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemServiceMapper;
import ru.altevel.order.data.mapper.OrderItemServiceMapper_Factory;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.mapper.PaymentMethodMapper_Factory;
import ru.altevel.order.data.mapper.QrcTipsMapper_Factory;
import ru.altevel.order.data.mapper.SupplierDataMapper_Factory;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository_Factory;
import ru.altevel.order.data.repository.OrderItemPostAction;
import ru.altevel.order.data.repository.OrderItemPostAction_Factory;
import ru.altevel.order.data.repository.OrderItemRepository;
import ru.altevel.order.data.repository.OrderItemRepository_Factory;
import ru.altevel.order.data.repository.OrderItemServicePostAction;
import ru.altevel.order.data.repository.OrderItemServicePostAction_Factory;
import ru.altevel.order.data.repository.OrderItemServiceRepository;
import ru.altevel.order.data.repository.OrderItemServiceRepository_Factory;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.data.repository.QrcTipsRepository_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource_Factory;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper_Factory;
import ru.altevel.payment.data.mapper.DetailsMapper;
import ru.altevel.payment.data.mapper.DetailsMapper_Factory;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper_Factory;
import ru.altevel.payment.data.mapper.OrderDetailsMapper;
import ru.altevel.payment.data.mapper.OrderDetailsMapper_Factory;
import ru.altevel.payment.data.mapper.PaymentOperationMapper_Factory;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper_Factory;
import ru.altevel.payment.data.mapper.QrcDataMapper_Factory;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository_Factory;
import ru.altevel.payment.data.repository.PaymentOperationRepository_Factory;
import ru.altevel.payment.data.repository.PaymentScriptRepository_Factory;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository_Factory;
import ru.altevel.payment.data.repository.QrcDataRepository_Factory;
import ru.altevel.tables.data.BoardRepository;

public final class DaggerAppComponent {

  /**
   * This holds one Provider field per binding. A field wrapped in DoubleCheck.provider yields a
   * single instance that is built lazily and shared by all its consumers. A bare factory field
   * builds a new instance on every get().
   */
  private static final class AppComponentImpl implements AppComponent {

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<AgentDataMapper> agentDataMapperProvider;

    private Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<IWebSocketSubscriber> bindUpdateApkDelegateProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    private Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;

    private Provider<DetailServiceMapper> detailServiceMapperProvider;

    private Provider<DetailsMapper> detailsMapperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<DiscountMapper> discountMapperProvider;

    private Provider<ElectronicReceiptMapper> electronicReceiptMapperProvider;

    private Provider<ElectronicReceiptRepository> electronicReceiptRepositoryProvider;

    private Provider<EmployeeRepository> employeeRepositoryProvider;

    private Provider<ExpertiseMapper> expertiseMapperProvider;

    private Provider<LogPathsProviderFactory> logPathsProviderFactoryProvider;

    private Provider<LogUploadRepository> logUploadRepositoryProvider;

    private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

    private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;

    private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;

    private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

    private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

    private Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider;

    private Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider;

    private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

    private Provider<MarkingDataDataSource> markingDataDataSourceProvider;

    private Provider<MarkingDataMapper> markingDataMapperProvider;

    private Provider<MarkingDataRepository> markingDataRepositoryProvider;

    private Provider<MarkingRulesMapper> markingRulesMapperProvider;

    private Provider<MarkingRulesRepository> markingRulesRepositoryProvider;

    private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

    private Provider<MenuCategoryMapper> menuCategoryMapperProvider;

    private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;

    private Provider<MenuModifierAndGroupMapper> menuModifierAndGroupMapperProvider;

    private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

    private Provider<MenuProductMapper> menuProductMapperProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<MqttDelegate> mqttDelegateProvider;

    private Provider<INetworkDataSource> networkDataSourceProvider;

    private Provider<OrderDetailsMapper> orderDetailsMapperProvider;

    private Provider<OrderItemFiscalsMapper> orderItemFiscalsMapperProvider;

    private Provider<OrderItemFiscalsRepository> orderItemFiscalsRepositoryProvider;

    private Provider<OrderItemMapper> orderItemMapperProvider;

    private Provider<OrderItemPostAction> orderItemPostActionProvider;

    private Provider<OrderItemRepository> orderItemRepositoryProvider;

    private Provider<OrderItemServiceMapper> orderItemServiceMapperProvider;

    private Provider<OrderItemServicePostAction> orderItemServicePostActionProvider;

    private Provider<OrderItemServiceRepository> orderItemServiceRepositoryProvider;

    private Provider<OrderMapper> orderMapperProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<OrmLiteSpecialistDataSource> ormLiteSpecialistDataSourceProvider;

    private Provider<OrmSpecialistSchedulesDataSource> ormSpecialistSchedulesDataSourceProvider;

    private Provider<ProductVariationMapper> productVariationMapperProvider;

    // Wires loyalty, specialist, order item, payment, shift, marking, sync and log upload providers.
    private void initialize3(AppModule appModuleParam, DataModule dataModuleParam,
        DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
        ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
        UseCaseModule useCaseModuleParam, NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam, ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {
      // Every assignment in this method passes the current value of other provider fields. A field
      // must therefore be assigned before any line that passes it. A field that is still null at
      // that point stays null inside the factory, and the failure shows up only when an instance
      // is first requested. Here appointmentRepositoryProvider has to be set already. The
      // DoubleCheck wrapper builds the repository on the first get(), and every later get()
      // returns that same instance.
      this.provideAppointmentRepoProvider = DoubleCheck.provider((Provider) appointmentRepositoryProvider);

      // This is not wrapped in DoubleCheck, so each get() builds a new data source. The same holds
      // for the cumulative threshold data source and both repositories built on these two.
      this.loyaltyIdsLinkDataSourceProvider = LoyaltyIdsLinkDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.loyaltyIdsLinkRepositoryProvider = LoyaltyIdsLinkRepository_Factory.create(loyaltyIdsLinkDataSourceProvider);

      this.cumulativeThresholdDataSourceProvider = CumulativeThresholdDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.cumulativeThresholdRepositoryProvider = CumulativeThresholdRepository_Factory.create(cumulativeThresholdDataSourceProvider);

      // The loyalty campaign repository is cached, so its unscoped ids link and threshold
      // repositories are built once, on its first get(). Both of their providers are assigned just
      // above and must stay before this line.
      this.loyaltyCampaignRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignRepository_Factory.create(loyaltyIdsLinkRepositoryProvider, cumulativeThresholdRepositoryProvider, provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, loyaltyPreferencesHelperProvider));

      this.loyaltyCampaignSellPointRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignSellPointRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));

      this.ormLiteSpecialistDataSourceProvider = DoubleCheck.provider(OrmLiteSpecialistDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      // The raw (Provider) cast turns off the generic check for that argument. A provider of the
      // wrong type would still compile here and fail only at runtime. specialistRepositoryProvider
      // itself stays unscoped, so each get() on it builds a new repository.
      this.specialistRepositoryProvider = SpecialistRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormLiteSpecialistDataSourceProvider, specialistMapperProvider);

      // This caches the unscoped specialist repository factory, so everything reading
      // provideSpecialistRepoProvider shares one instance. Each provide*Repo field below follows
      // the same pattern over the bare *RepositoryProvider assigned just before it, so the bare
      // field must be set first.
      this.provideSpecialistRepoProvider = DoubleCheck.provider((Provider) specialistRepositoryProvider);

      this.ormSpecialistSchedulesDataSourceProvider = DoubleCheck.provider(OrmSpecialistSchedulesDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.specialistSchedulesMapperProvider = DoubleCheck.provider(SpecialistSchedulesMapper_Factory.create());

      this.specialistSchedulesRepositoryProvider = SpecialistSchedulesRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormSpecialistSchedulesDataSourceProvider, sellPointPreferencesHelperProvider, (Provider) specialistSchedulesMapperProvider);

      this.provideSpecialistSchedulesRepoProvider = DoubleCheck.provider((Provider) specialistSchedulesRepositoryProvider);

      this.specialistExpertiseLinkMapperProvider = DoubleCheck.provider(SpecialistExpertiseLinkMapper_Factory.create(expertiseMapperProvider, specialistMapperProvider));

      this.specialistExpertiseLinkRepositoryProvider = SpecialistExpertiseLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, (Provider) specialistExpertiseLinkMapperProvider);

      this.provideSpecialistExpertiseLinkRepoProvider = DoubleCheck.provider((Provider) specialistExpertiseLinkRepositoryProvider);

      // These mappers are built once and reused. markingDataMapperProvider goes to the order item,
      // details and order item fiscals mappers and to the marking data repository, so all of them
      // share one instance.
      this.markingDataMapperProvider = DoubleCheck.provider(MarkingDataMapper_Factory.create());

      this.menuModifierAndGroupMapperProvider = DoubleCheck.provider(MenuModifierAndGroupMapper_Factory.create());

      this.appliedLoyaltyCampaignInfoMapperProvider = DoubleCheck.provider(AppliedLoyaltyCampaignInfoMapper_Factory.create());

      // paymentMethodMapperProvider must be assigned before the order item mapper just below it.
      // It must also precede every later mapper that takes it: the order item service, details,
      // detail service and order item fiscals mappers.
      this.paymentMethodMapperProvider = DoubleCheck.provider(PaymentMethodMapper_Factory.create());

      // The order item mapper also takes orderMapperProvider, discountMapperProvider,
      // menuProductMapperProvider, productVariationMapperProvider and menuCategoryMapperProvider.
      // This method does not assign any of them, so they must already be set when it runs. The
      // four mappers assigned just above must also precede this line.
      this.orderItemMapperProvider = DoubleCheck.provider(OrderItemMapper_Factory.create(orderMapperProvider, discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider, menuCategoryMapperProvider, markingDataMapperProvider, menuModifierAndGroupMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, (Provider) paymentMethodMapperProvider));

      // The ServerDataSourcesModule method runs on the first get() only, using
      // serverDataSourcesModuleParam. Later calls return that same data source. The other
      // *CCSDataSource providers below behave the same way.
      this.provideOrderItemCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.orderItemPostActionProvider = DoubleCheck.provider(OrderItemPostAction_Factory.create(provideQaslDatabaseHelperProvider));

      // orderItemRepositoryProvider is unscoped, but its mapper, CCS data source and post action
      // are cached. Every order item repository built from it therefore shares those three
      // instances.
      this.orderItemRepositoryProvider = OrderItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemMapperProvider, provideOrderItemCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) orderItemPostActionProvider);

      this.provideOrderItemRepoProvider = DoubleCheck.provider((Provider) orderItemRepositoryProvider);

      this.orderItemServiceMapperProvider = DoubleCheck.provider(OrderItemServiceMapper_Factory.create(orderMapperProvider, serviceMapperProvider, specialistMapperProvider, discountMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));

      this.provideOrderItemServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.orderItemServicePostActionProvider = DoubleCheck.provider(OrderItemServicePostAction_Factory.create(provideQaslDatabaseHelperProvider));

      // As with order items, the service repository factory is unscoped while its mapper, data
      // source and post action are cached. orderItemServicePostActionProvider has to be assigned
      // first.
      this.orderItemServiceRepositoryProvider = OrderItemServiceRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemServiceMapperProvider, provideOrderItemServiceCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) orderItemServicePostActionProvider);

      this.provideOrderItemServiceRepoProvider = DoubleCheck.provider((Provider) orderItemServiceRepositoryProvider);

      this.paymentScriptRepositoryProvider = PaymentScriptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider);

      this.providePaymentScriptRepoProvider = DoubleCheck.provider((Provider) paymentScriptRepositoryProvider);

      // The payment operation data source is cached, but the payment script and printer error data
      // sources below are not. Each get() on those two builds a new instance.
      this.paymentOperationDataSourceProvider = DoubleCheck.provider(PaymentOperationDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.paymentScriptDataSourceProvider = PaymentScriptDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.printerPaymentErrorDataSourceProvider = PrinterPaymentErrorDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.providePaymentOperationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.paymentOperationDbDataSourceProvider = DoubleCheck.provider(PaymentOperationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.detailMenuModifierMapperProvider = DoubleCheck.provider(DetailMenuModifierMapper_Factory.create());

      this.detailsMapperProvider = DoubleCheck.provider(DetailsMapper_Factory.create(markingDataMapperProvider, paymentMethodMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, (Provider) detailMenuModifierMapperProvider));

      this.detailServiceMapperProvider = DoubleCheck.provider(DetailServiceMapper_Factory.create(appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));

      // The order details mapper takes the details and detail service mappers assigned just above.
      // The payment operation mapper then takes the order details mapper, so these four lines must
      // keep this order.
      this.orderDetailsMapperProvider = DoubleCheck.provider(OrderDetailsMapper_Factory.create(discountMapperProvider, detailsMapperProvider, (Provider) detailServiceMapperProvider));

      this.paymentOperationMapperProvider = DoubleCheck.provider(PaymentOperationMapper_Factory.create(orderMapperProvider, (Provider) orderDetailsMapperProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideCredentialsManagerProvider));

      // The payment operation repository is cached directly, with no separate provide*Repo
      // wrapper. The unscoped payment script and printer error data sources passed to it are
      // therefore built only once, on its first get(). menuAndProductsQueriesDbSourceProvider and
      // menuModifiersQueriesDbSourceProvider are not assigned in this method, so they must be set
      // before it runs.
      this.paymentOperationRepositoryProvider = DoubleCheck.provider(PaymentOperationRepository_Factory.create(syncPreferencesProvider, sellPointPreferencesHelperProvider, paymentOperationDataSourceProvider, paymentScriptDataSourceProvider, printerPaymentErrorDataSourceProvider, paymentOperationDataSourceProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, sigmaRetrofitProvider, providePaymentOperationCCSDataSourceProvider, paymentOperationDbDataSourceProvider, (Provider) paymentOperationMapperProvider));

      this.providePrinterPaymentErrorCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.printerPaymentsErrorMapperProvider = DoubleCheck.provider(PrinterPaymentsErrorMapper_Factory.create(deviceInfoPreferencesHelperProvider));

      this.printerPaymentErrorRepositoryProvider = DoubleCheck.provider(PrinterPaymentErrorRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, providePrinterPaymentErrorCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) printerPaymentsErrorMapperProvider));

      this.provideElectronicReceiptCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.electronicReceiptMapperProvider = DoubleCheck.provider(ElectronicReceiptMapper_Factory.create());

      this.electronicReceiptRepositoryProvider = DoubleCheck.provider(ElectronicReceiptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideElectronicReceiptCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) electronicReceiptMapperProvider));

      this.userNotificationDbDataSourceProvider = DoubleCheck.provider(UserNotificationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, accountInfoPreferencesHelperProvider));

      this.provideUserNotificationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.userNotificationMapperProvider = DoubleCheck.provider(UserNotificationMapper_Factory.create());

      this.userNotificationRepositoryProvider = DoubleCheck.provider(UserNotificationRepository_Factory.create(syncPreferencesProvider, userNotificationDbDataSourceProvider, provideUserNotificationCCSDataSourceProvider, sigmaRetrofitProvider, (Provider) userNotificationMapperProvider));

      this.markingDataDataSourceProvider = DoubleCheck.provider(MarkingDataDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.markingDataRepositoryProvider = MarkingDataRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, (Provider) markingDataDataSourceProvider, sigmaRetrofitProvider, markingDataMapperProvider);

      this.provideMarkingDataRepoProvider = DoubleCheck.provider((Provider) markingDataRepositoryProvider);

      this.markingRulesMapperProvider = DoubleCheck.provider(MarkingRulesMapper_Factory.create());

      this.markingRulesRepositoryProvider = MarkingRulesRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) markingRulesMapperProvider);

      this.provideMarkingRulesRepoProvider = DoubleCheck.provider((Provider) markingRulesRepositoryProvider);

      this.provideShiftCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.shiftCounterDbDataSourceProvider = DoubleCheck.provider(ShiftCounterDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      // The shift data source and the shift counter repository both receive this same cached
      // counter data source, so they work on one instance.
      this.shiftDbDataSourceProvider = DoubleCheck.provider(ShiftDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, (Provider) shiftCounterDbDataSourceProvider));

      this.shiftMapperProvider = DoubleCheck.provider(ShiftMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider));

      this.provideShiftCounterCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.shiftCounterMapperProvider = DoubleCheck.provider(ShiftCounterMapper_Factory.create());

      this.shiftCounterRepositoryProvider = ShiftCounterRepository_Factory.create(syncPreferencesProvider, provideShiftCounterCCSDataSourceProvider, sigmaRetrofitProvider, shiftCounterDbDataSourceProvider, (Provider) shiftCounterMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);

      this.provideShiftCounterRepoProvider = DoubleCheck.provider((Provider) shiftCounterRepositoryProvider);

      // This takes the cached provideShiftCounterRepoProvider rather than the bare factory. As a
      // result, the shift repository and the rest sync repo provider share one shift counter
      // repository. That is why the wrapper has to be assigned before this line.
      this.shiftRepositoryProvider = ShiftRepository_Factory.create(provideCredentialsManagerProvider, syncPreferencesProvider, provideShiftCCSDataSourceProvider, sigmaRetrofitProvider, shiftDbDataSourceProvider, shiftMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, (Provider) provideShiftCounterRepoProvider);

      this.provideShiftRepoProvider = DoubleCheck.provider((Provider) shiftRepositoryProvider);

      this.qrcDataMapperProvider = DoubleCheck.provider(QrcDataMapper_Factory.create());

      this.qrcDataRepositoryProvider = DoubleCheck.provider(QrcDataRepository_Factory.create(sigmaRetrofitProvider, syncPreferencesProvider, provideBaseDataSourceProvider, (Provider) qrcDataMapperProvider));

      this.qrcTipsMapperProvider = DoubleCheck.provider(QrcTipsMapper_Factory.create());

      this.qrcTipsRepositoryProvider = QrcTipsRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) qrcTipsMapperProvider);

      this.provideQrcTipsRepoProvider = DoubleCheck.provider((Provider) qrcTipsRepositoryProvider);

      this.agentDataMapperProvider = DoubleCheck.provider(AgentDataMapper_Factory.create());

      this.supplierDataMapperProvider = DoubleCheck.provider(SupplierDataMapper_Factory.create());

      this.orderItemFiscalsMapperProvider = DoubleCheck.provider(OrderItemFiscalsMapper_Factory.create(orderMapperProvider, paymentMethodMapperProvider, agentDataMapperProvider, (Provider) supplierDataMapperProvider, markingDataMapperProvider));

      this.orderItemFiscalsRepositoryProvider = OrderItemFiscalsRepository_Factory.create(syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) orderItemFiscalsMapperProvider);

      this.provideOrderItemFiscalsRepoProvider = DoubleCheck.provider((Provider) orderItemFiscalsRepositoryProvider);

      // SupplierMapper_Factory.create() is passed inline without caching, so every supplier
      // repository built from this factory gets a fresh mapper. Through
      // provideSupplierRepoProvider only one repository, and so one mapper, is ever built.
      this.supplierRepositoryProvider = SupplierRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, SupplierMapper_Factory.create());

      this.provideSupplierRepoProvider = DoubleCheck.provider((Provider) supplierRepositoryProvider);

      // This collects nearly every repository provider, so it has to come after all of them. The
      // arguments are positional and many are raw-cast, so their order must match the factory's
      // parameter list with no generic type check to catch a swap. A mismatch surfaces only at
      // runtime as a ClassCastException.
      this.restSyncRepoProvider = RestSyncRepoProvider_Factory.create((Provider) menuCategoryRepositoryProvider, provideUserRepoProvider, provideProductVariationTaxValueRepoProvider, provideProductUnitRepoProvider, loyaltyCardCategoryRepositoryProvider, provideOrderCancelReasonRepoProvider, provideOrderTypeRepoProvider, provideOrderWithdrawReasonRepoProvider, (Provider) menuRepositoryProvider, workshopRepositoryProvider, provideSellPointRepoProvider, (Provider) roomRepositoryProvider, (Provider) boardRepositoryProvider, provideBeerTapRepoProvider, (Provider) employeeRepositoryProvider, provideMenuProductRepoProvider, provideProductVariationRepoProvider, provideExpertiseRepoProvider, provideServiceRepoProvider, provideMenuItemRepoProvider, provideMenuItemMenuItemRepoProvider, provideMenuModifierGroupRepoProvider, provideMenuModifierRepoProvider, provideMenuModifierGroupLinkRepoProvider, provideMenuProductMenuModifierGroupLinkRepoProvider, cashBoxClientRepositoryProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, provideSpecialistRepoProvider, provideSpecialistSchedulesRepoProvider, provideSpecialistExpertiseLinkRepoProvider, provideOrderItemRepoProvider, provideOrderItemServiceRepoProvider, providePaymentScriptRepoProvider, (Provider) paymentOperationRepositoryProvider, printerPaymentErrorRepositoryProvider, electronicReceiptRepositoryProvider, userNotificationRepositoryProvider, provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideShiftRepoProvider, provideShiftCounterRepoProvider, qrcDataRepositoryProvider, provideQrcTipsRepoProvider, provideOrderItemFiscalsRepoProvider, (Provider) provideSupplierRepoProvider);

      // This is cached, so the unsupported entities manager, the rest sync use case and the save
      // and send data use cases below all share one rest sync repo provider.
      this.provideRestSyncRepoProvider = DoubleCheck.provider((Provider) restSyncRepoProvider);

      this.provideSyncOrderingProvider = DoubleCheck.provider(SyncOrderingProvider_Factory.create());

      this.synchronizationProblemResolverManagerProvider = DoubleCheck.provider(ManagerModule_SynchronizationProblemResolverManagerFactory.create(managerModuleParam));

      this.unsupportedCCSSyncHelperProvider = UnsupportedCCSSyncHelper_Factory.create(sharedPreferencesProvider);

      // unsupportedCCSSyncHelperProvider is unscoped, but the cached manager asks for it only
      // once. The rest sync use case and the synchronization use case receive this same manager.
      this.unsupportedEntitiesManagerProvider = DoubleCheck.provider(UnsupportedEntitiesManager_Factory.create(unsupportedCCSSyncHelperProvider, provideRestSyncRepoProvider));

      this.restSyncUseCaseProvider = RestSyncUseCase_Factory.create(networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, syncPreferencesProvider, provideRestSyncRepoProvider, provideSyncOrderingProvider, refreshTokenUseCaseProvider, synchronizationProblemResolverManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, loyaltyPreferencesHelperProvider, (Provider) unsupportedEntitiesManagerProvider);

      // restSyncUseCaseProvider builds a new use case on every get(). Only this cached wrapper,
      // which the dispatcher uses, keeps it to one instance.
      this.provideSyncUseCaseProvider = DoubleCheck.provider((Provider) restSyncUseCaseProvider);

      this.saveDataUseCaseProvider = DoubleCheck.provider(SaveDataUseCase_Factory.create(provideRestSyncRepoProvider));

      this.sendDataUseCaseProvider = DoubleCheck.provider(SendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));

      // The dispatcher takes the cached sync, save and send use cases, so it must come after all
      // three of those assignments.
      this.cCSSyncDispatcherProvider = DoubleCheck.provider(CCSSyncDispatcher_Factory.create(provideSyncUseCaseProvider, saveDataUseCaseProvider, (Provider) sendDataUseCaseProvider));

      // This needs the cached dispatcher and the unsupported entities manager assigned above. The
      // module method runs once, on the first get().
      this.synchronizationUseCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseFactory.create(useCaseModuleParam, networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, authorizationUseCaseProvider, provideFeatureHelperProvider, syncPreferencesProvider, (Provider) cCSSyncDispatcherProvider, unsupportedEntitiesManagerProvider));

      // This depends on synchronizationUseCaseProvider from the line above. Its module method also
      // runs once, on the first get().
      this.synchronizationUseCaseCommonCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseCommonCaseFactory.create(useCaseModuleParam, synchronizationUseCaseProvider));

      this.updateApkSubscriberProvider = UpdateApkSubscriber_Factory.create(providePreferencesManagerProvider, (Provider) buildInfoProvider);

      // This caches the update APK subscriber under the IWebSocketSubscriber field type, so one
      // subscriber exists however often it is requested. The bare factory just above would build a
      // new one each time.
      this.bindUpdateApkDelegateProvider = DoubleCheck.provider((Provider) updateApkSubscriberProvider);

      // This is assigned near the end of the method, yet it must still precede the log paths
      // factory just below, which captures it. The module method runs on the first get() only, so
      // the open helper is a single instance.
      this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideSQLiteOpenHelperFactory.create(dataBaseModuleParam, providesApplicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider));

      // The log paths factory and the log upload repository are unscoped. Each get() builds a new
      // instance, and each log upload repository gets its own log paths factory.
      this.logPathsProviderFactoryProvider = LogPathsProviderFactory_Factory.create(provideApplicationContextProvider, (Provider) provideSQLiteOpenHelperProvider, sharedPreferencesProvider, providePermissionsProvider);

      this.logUploadRepositoryProvider = LogUploadRepository_Factory.create(provideApplicationContextProvider, sigmaRetrofitProvider, logPathsProviderFactoryProvider, deviceInfoPreferencesHelperProvider, printerPreferencesHelperProvider);
    }
  }
}

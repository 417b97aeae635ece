package ru.altevel.app.di;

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

public final class DaggerSigmaAppComponent {

  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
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

    /**
     * Wires the synchronization layer: data sources, mappers, repositories, the rest-sync
     * aggregate, the use cases built on it, and log upload. Each create call stores the current
     * value of the provider fields it receives. So every field read here must already be set when
     * this method runs, including provideQaslDatabaseHelperProvider, syncPreferencesProvider,
     * sigmaRetrofitProvider and orderMapperProvider. Moving a use above its assignment hands the
     * factory a null provider, which only fails later on get().
     */
    private void initialize3(final SigmaAppModule sigmaAppModuleParam,
        final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam,
        final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam,
        final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam,
        final NetworkDataSourceModule networkDataSourceModuleParam,
        final InteractorModule interactorModuleParam,
        final ServerDataSourcesModule serverDataSourcesModuleParam,
        final ServiceModule serviceModuleParam, final UtilModule utilModuleParam,
        final PermissionsModule permissionsModuleParam) {
      // DoubleCheck.provider memoizes: the first get() builds the repository and every later get()
      // returns that one instance. The unwrapped appointmentRepositoryProvider still builds a new
      // object on each call.
      this.provideAppointmentRepoProvider = DoubleCheck.provider(appointmentRepositoryProvider);
      // These two data source and repository factories are unscoped. They build a fresh object per
      // get(), but they are only reached through the scoped campaign repository below, so in
      // practice they are built once.
      this.loyaltyIdsLinkDataSourceProvider = LoyaltyIdsLinkDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.loyaltyIdsLinkRepositoryProvider = LoyaltyIdsLinkRepository_Factory.create(loyaltyIdsLinkDataSourceProvider);
      this.cumulativeThresholdDataSourceProvider = CumulativeThresholdDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.cumulativeThresholdRepositoryProvider = CumulativeThresholdRepository_Factory.create(cumulativeThresholdDataSourceProvider);
      // The argument order must match the repository's constructor parameters. The factory is
      // positional and several arguments share a provider type, so a swap would still compile.
      this.loyaltyCampaignRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignRepository_Factory.create(loyaltyIdsLinkRepositoryProvider, cumulativeThresholdRepositoryProvider, provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, loyaltyPreferencesHelperProvider));
      this.loyaltyCampaignSellPointRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignSellPointRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
      // The data source is scoped, so the specialist repository and anything else that takes this
      // field share one instance.
      this.ormLiteSpecialistDataSourceProvider = DoubleCheck.provider(OrmLiteSpecialistDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // Repositories follow a two-field pattern: an unscoped factory field and a provide* field
      // that wraps it in DoubleCheck. Consumers given the provide* field share a single
      // repository, while anything given the raw field gets a new one each time. The rest-sync
      // aggregate below uses the provide* fields.
      this.specialistRepositoryProvider = SpecialistRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, ormLiteSpecialistDataSourceProvider, specialistMapperProvider);
      this.provideSpecialistRepoProvider = DoubleCheck.provider(specialistRepositoryProvider);
      this.ormSpecialistSchedulesDataSourceProvider = DoubleCheck.provider(OrmSpecialistSchedulesDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.specialistSchedulesMapperProvider = DoubleCheck.provider(SpecialistSchedulesMapper_Factory.create());
      // The raw Provider cast drops the generic type so the data source field fits the factory
      // parameter. Generics are erased, so the compiler does not check this; the object get()
      // returns must still be assignable to what the repository expects, or the mismatch surfaces
      // as a ClassCastException.
      this.specialistSchedulesRepositoryProvider = SpecialistSchedulesRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormSpecialistSchedulesDataSourceProvider, sellPointPreferencesHelperProvider, specialistSchedulesMapperProvider);
      this.provideSpecialistSchedulesRepoProvider = DoubleCheck.provider(specialistSchedulesRepositoryProvider);
      // specialistMapperProvider is the same mapper provider given to the specialist repository
      // above, so both build with the same mapper source.
      this.specialistExpertiseLinkMapperProvider = DoubleCheck.provider(SpecialistExpertiseLinkMapper_Factory.create(expertiseMapperProvider, specialistMapperProvider));
      this.specialistExpertiseLinkRepositoryProvider = SpecialistExpertiseLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, specialistExpertiseLinkMapperProvider);
      this.provideSpecialistExpertiseLinkRepoProvider = DoubleCheck.provider(specialistExpertiseLinkRepositoryProvider);
      // Stateless mappers are scoped so each one exists once and is shared by every mapper and
      // repository that depends on it.
      this.markingDataMapperProvider = DoubleCheck.provider(MarkingDataMapper_Factory.create());
      this.menuModifierAndGroupMapperProvider = DoubleCheck.provider(MenuModifierAndGroupMapper_Factory.create());
      this.appliedLoyaltyCampaignInfoMapperProvider = DoubleCheck.provider(AppliedLoyaltyCampaignInfoMapper_Factory.create());
      this.paymentMethodMapperProvider = DoubleCheck.provider(PaymentMethodMapper_Factory.create());
      // orderItemMapperProvider depends on the mappers assigned just above (marking data, modifier
      // group, applied campaign info, payment method). It also depends on orderMapperProvider,
      // discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider and
      // menuCategoryMapperProvider, which must already be set.
      this.orderItemMapperProvider = DoubleCheck.provider(OrderItemMapper_Factory.create(orderMapperProvider, discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider, menuCategoryMapperProvider, markingDataMapperProvider, menuModifierAndGroupMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      // Each module-backed data source calls its method on the one serverDataSourcesModuleParam
      // instance passed in. Because it is wrapped in DoubleCheck, that method runs at most once
      // per component.
      this.provideOrderItemCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.orderItemPostActionProvider = DoubleCheck.provider(OrderItemPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // The inner assignment stores the unscoped repository factory in orderItemRepositoryProvider
      // and wraps that same factory in one expression. Both fields refer to one factory, but only
      // the provide* field caches.
      this.provideOrderItemRepoProvider = DoubleCheck.provider(orderItemRepositoryProvider = OrderItemRepository_Factory.create(
              provideQaslDatabaseHelperProvider, syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemMapperProvider, provideOrderItemCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, orderItemPostActionProvider));
      this.orderItemServiceMapperProvider = DoubleCheck.provider(OrderItemServiceMapper_Factory.create(orderMapperProvider, serviceMapperProvider, specialistMapperProvider, discountMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      this.provideOrderItemServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.orderItemServicePostActionProvider = DoubleCheck.provider(OrderItemServicePostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // Unlike the order item repository, this factory takes no database helper; its storage comes
      // through the post action and the cloud cache data source.
      this.orderItemServiceRepositoryProvider = OrderItemServiceRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemServiceMapperProvider, provideOrderItemServiceCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, orderItemServicePostActionProvider);
      this.provideOrderItemServiceRepoProvider = DoubleCheck.provider(orderItemServiceRepositoryProvider);
      this.paymentScriptRepositoryProvider = PaymentScriptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider);
      this.providePaymentScriptRepoProvider = DoubleCheck.provider(paymentScriptRepositoryProvider);
      // The payment operation data source is scoped because the repository below receives it
      // twice, and both parameters then get the same instance.
      this.paymentOperationDataSourceProvider = DoubleCheck.provider(PaymentOperationDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The script and printer error data sources are unscoped. Each is consumed only by the
      // scoped payment operation repository, so each is built once through it.
      this.paymentScriptDataSourceProvider = PaymentScriptDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.printerPaymentErrorDataSourceProvider = PrinterPaymentErrorDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.providePaymentOperationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.paymentOperationDbDataSourceProvider = DoubleCheck.provider(PaymentOperationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.detailMenuModifierMapperProvider = DoubleCheck.provider(DetailMenuModifierMapper_Factory.create());
      // The details mapper reuses the scoped marking data, payment method and applied campaign
      // mappers. Those fields must be assigned above this line, which they are.
      this.detailsMapperProvider = DoubleCheck.provider(DetailsMapper_Factory.create(markingDataMapperProvider, paymentMethodMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, detailMenuModifierMapperProvider));
      this.detailServiceMapperProvider = DoubleCheck.provider(DetailServiceMapper_Factory.create(appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));
      // The order details mapper depends on both the item and service detail mappers assigned on
      // the two lines above.
      this.orderDetailsMapperProvider = DoubleCheck.provider(OrderDetailsMapper_Factory.create(discountMapperProvider, detailsMapperProvider, detailServiceMapperProvider));
      this.paymentOperationMapperProvider = DoubleCheck.provider(PaymentOperationMapper_Factory.create(orderMapperProvider, orderDetailsMapperProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideCredentialsManagerProvider));
      // paymentOperationDataSourceProvider appears in two positions of this positional call, so
      // both parameters receive the same scoped instance.
      this.paymentOperationRepositoryProvider = DoubleCheck.provider(PaymentOperationRepository_Factory.create(syncPreferencesProvider, sellPointPreferencesHelperProvider, paymentOperationDataSourceProvider, paymentScriptDataSourceProvider, printerPaymentErrorDataSourceProvider, paymentOperationDataSourceProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, sigmaRetrofitProvider, providePaymentOperationCCSDataSourceProvider, paymentOperationDbDataSourceProvider, paymentOperationMapperProvider));
      this.providePrinterPaymentErrorCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.printerPaymentsErrorMapperProvider = DoubleCheck.provider(PrinterPaymentsErrorMapper_Factory.create(deviceInfoPreferencesHelperProvider));
      this.printerPaymentErrorRepositoryProvider = DoubleCheck.provider(PrinterPaymentErrorRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, providePrinterPaymentErrorCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, printerPaymentsErrorMapperProvider));
      this.provideElectronicReceiptCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.electronicReceiptMapperProvider = DoubleCheck.provider(ElectronicReceiptMapper_Factory.create());
      this.electronicReceiptRepositoryProvider = DoubleCheck.provider(ElectronicReceiptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideElectronicReceiptCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, electronicReceiptMapperProvider));
      this.userNotificationDbDataSourceProvider = DoubleCheck.provider(UserNotificationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, accountInfoPreferencesHelperProvider));
      this.provideUserNotificationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.userNotificationMapperProvider = DoubleCheck.provider(UserNotificationMapper_Factory.create());
      this.userNotificationRepositoryProvider = DoubleCheck.provider(UserNotificationRepository_Factory.create(syncPreferencesProvider, userNotificationDbDataSourceProvider, provideUserNotificationCCSDataSourceProvider, sigmaRetrofitProvider, userNotificationMapperProvider));
      this.markingDataDataSourceProvider = DoubleCheck.provider(MarkingDataDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.markingDataRepositoryProvider = MarkingDataRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, markingDataDataSourceProvider, sigmaRetrofitProvider, markingDataMapperProvider);
      this.provideMarkingDataRepoProvider = DoubleCheck.provider(markingDataRepositoryProvider);
      this.markingRulesMapperProvider = DoubleCheck.provider(MarkingRulesMapper_Factory.create());
      this.markingRulesRepositoryProvider = MarkingRulesRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, markingRulesMapperProvider);
      this.provideMarkingRulesRepoProvider = DoubleCheck.provider(markingRulesRepositoryProvider);
      // The shift and shift counter data sources take their module parameters in different orders.
      // Argument order follows each module method's own signature, not a shared convention.
      this.provideShiftCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.shiftCounterDbDataSourceProvider = DoubleCheck.provider(ShiftCounterDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The shift database source receives the scoped counter source from the line above. Shift
      // and counter storage therefore share one counter data source instance.
      this.shiftDbDataSourceProvider = DoubleCheck.provider(ShiftDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, shiftCounterDbDataSourceProvider));
      this.shiftMapperProvider = DoubleCheck.provider(ShiftMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider));
      this.provideShiftCounterCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));
      this.shiftCounterMapperProvider = DoubleCheck.provider(ShiftCounterMapper_Factory.create());
      // The counter repository is built before the shift repository because the shift repository
      // below takes its scoped wrapper.
      this.shiftCounterRepositoryProvider = ShiftCounterRepository_Factory.create(syncPreferencesProvider, provideShiftCounterCCSDataSourceProvider, sigmaRetrofitProvider, shiftCounterDbDataSourceProvider, shiftCounterMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);
      this.provideShiftCounterRepoProvider = DoubleCheck.provider(shiftCounterRepositoryProvider);
      // The shift repository gets provideShiftCounterRepoProvider rather than the raw factory. It
      // therefore shares the single counter repository with the rest-sync aggregate instead of
      // building its own.
      this.shiftRepositoryProvider = ShiftRepository_Factory.create(provideCredentialsManagerProvider, syncPreferencesProvider, provideShiftCCSDataSourceProvider, sigmaRetrofitProvider, shiftDbDataSourceProvider, shiftMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideShiftCounterRepoProvider);
      this.provideShiftRepoProvider = DoubleCheck.provider(shiftRepositoryProvider);
      this.qrcDataMapperProvider = DoubleCheck.provider(QrcDataMapper_Factory.create());
      this.qrcDataRepositoryProvider = DoubleCheck.provider(QrcDataRepository_Factory.create(sigmaRetrofitProvider, syncPreferencesProvider, provideBaseDataSourceProvider, qrcDataMapperProvider));
      this.qrcTipsMapperProvider = DoubleCheck.provider(QrcTipsMapper_Factory.create());
      this.qrcTipsRepositoryProvider = QrcTipsRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, qrcTipsMapperProvider);
      this.provideQrcTipsRepoProvider = DoubleCheck.provider(qrcTipsRepositoryProvider);
      this.agentDataMapperProvider = DoubleCheck.provider(AgentDataMapper_Factory.create());
      this.supplierDataMapperProvider = DoubleCheck.provider(SupplierDataMapper_Factory.create());
      this.orderItemFiscalsMapperProvider = DoubleCheck.provider(OrderItemFiscalsMapper_Factory.create(orderMapperProvider, paymentMethodMapperProvider, agentDataMapperProvider, supplierDataMapperProvider, markingDataMapperProvider));
      this.orderItemFiscalsRepositoryProvider = OrderItemFiscalsRepository_Factory.create(syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, orderItemFiscalsMapperProvider);
      this.provideOrderItemFiscalsRepoProvider = DoubleCheck.provider(orderItemFiscalsRepositoryProvider);
      // The supplier mapper factory is created inline and not stored or scoped. Each new supplier
      // repository gets its own mapper, but the scoped wrapper below limits that to one.
      this.supplierRepositoryProvider = SupplierRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, SupplierMapper_Factory.create());
      this.provideSupplierRepoProvider = DoubleCheck.provider(supplierRepositoryProvider);
      // Builds the aggregate of every synchronizable repository. The argument list is positional
      // and must match the factory's parameter order one for one. Every provider here must be
      // assigned before this line; those set in this method appear above it. The raw casts let
      // concrete repository providers fill parameters of a different declared type.
      this.restSyncRepoProvider = RestSyncRepoProvider_Factory.create((Provider) menuCategoryRepositoryProvider, provideUserRepoProvider, provideProductVariationTaxValueRepoProvider, provideProductUnitRepoProvider, loyaltyCardCategoryRepositoryProvider, provideOrderCancelReasonRepoProvider, provideOrderTypeRepoProvider, provideOrderWithdrawReasonRepoProvider, (Provider) menuRepositoryProvider, workshopRepositoryProvider, provideSellPointRepoProvider, (Provider) roomRepositoryProvider, (Provider) boardRepositoryProvider, provideBeerTapRepoProvider, (Provider) employeeRepositoryProvider, provideMenuProductRepoProvider, provideProductVariationRepoProvider, provideExpertiseRepoProvider, provideServiceRepoProvider, provideMenuItemRepoProvider, provideMenuItemMenuItemRepoProvider, provideMenuModifierGroupRepoProvider, provideMenuModifierRepoProvider, provideMenuModifierGroupLinkRepoProvider, provideMenuProductMenuModifierGroupLinkRepoProvider, cashBoxClientRepositoryProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, provideSpecialistRepoProvider, provideSpecialistSchedulesRepoProvider, provideSpecialistExpertiseLinkRepoProvider, provideOrderItemRepoProvider, provideOrderItemServiceRepoProvider, providePaymentScriptRepoProvider, (Provider) paymentOperationRepositoryProvider, printerPaymentErrorRepositoryProvider, electronicReceiptRepositoryProvider, userNotificationRepositoryProvider, provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideShiftRepoProvider, provideShiftCounterRepoProvider, qrcDataRepositoryProvider, provideQrcTipsRepoProvider, provideOrderItemFiscalsRepoProvider, provideSupplierRepoProvider);
      // Scoping the aggregate makes the unsupported-entities manager, rest sync use case, save and
      // send use cases all share one repository set.
      this.provideRestSyncRepoProvider = DoubleCheck.provider(restSyncRepoProvider);
      this.provideSyncOrderingProvider = DoubleCheck.provider(SyncOrderingProvider_Factory.create());
      this.synchronizationProblemResolverManagerProvider = DoubleCheck.provider(ManagerModule_SynchronizationProblemResolverManagerFactory.create(managerModuleParam));
      // The helper is unscoped, but its only consumer here is the scoped manager on the next line,
      // so it is built once.
      this.unsupportedCCSSyncHelperProvider = UnsupportedCCSSyncHelper_Factory.create(sharedPreferencesProvider);
      this.unsupportedEntitiesManagerProvider = DoubleCheck.provider(UnsupportedEntitiesManager_Factory.create(unsupportedCCSSyncHelperProvider, provideRestSyncRepoProvider));
      // The rest sync use case takes the scoped aggregate, ordering provider, problem resolver and
      // unsupported-entities manager. Its view of repositories and unsupported entities is
      // therefore the same as that of the save, send and synchronization use cases.
      this.restSyncUseCaseProvider = RestSyncUseCase_Factory.create(networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, syncPreferencesProvider, provideRestSyncRepoProvider, provideSyncOrderingProvider, refreshTokenUseCaseProvider, synchronizationProblemResolverManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, loyaltyPreferencesHelperProvider, unsupportedEntitiesManagerProvider);
      this.provideSyncUseCaseProvider = DoubleCheck.provider(restSyncUseCaseProvider);
      this.saveDataUseCaseProvider = DoubleCheck.provider(SaveDataUseCase_Factory.create(provideRestSyncRepoProvider));
      this.sendDataUseCaseProvider = DoubleCheck.provider(SendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));
      // The dispatcher takes provideSyncUseCaseProvider, the scoped wrapper, so it drives the same
      // rest sync use case instance that other consumers of that field see.
      this.cCSSyncDispatcherProvider = DoubleCheck.provider(CCSSyncDispatcher_Factory.create(provideSyncUseCaseProvider, saveDataUseCaseProvider, sendDataUseCaseProvider));
      // Receives the same dispatcher and unsupported-entities manager singletons built above.
      // State kept by either is shared with the rest sync path. It must come after the dispatcher
      // assignment at 385.
      this.synchronizationUseCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseFactory.create(useCaseModuleParam, networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, authorizationUseCaseProvider, provideFeatureHelperProvider, syncPreferencesProvider, cCSSyncDispatcherProvider, unsupportedEntitiesManagerProvider));
      // Wraps the scoped synchronization use case, so both fields expose the same underlying
      // instance.
      this.synchronizationUseCaseCommonCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseCommonCaseFactory.create(useCaseModuleParam, synchronizationUseCaseProvider));
      // buildInfoProvider is cast to a raw Provider to fit the factory parameter type. The same
      // get()-time type rule as the other raw casts applies.
      this.updateApkSubscriberProvider = UpdateApkSubscriber_Factory.create(providePreferencesManagerProvider, (Provider) buildInfoProvider);
      // The field is typed as IWebSocketSubscriber, so consumers see the update subscriber only
      // through that interface. DoubleCheck keeps it to one instance.
      this.bindUpdateApkDelegateProvider = DoubleCheck.provider(updateApkSubscriberProvider);
      // The SQLite open helper is scoped and is assigned before the log paths factory on the next
      // line, which captures it. Swapping the two lines would capture a null provider.
      this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideSQLiteOpenHelperFactory.create(dataBaseModuleParam, providesApplicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider));
      // The log path and log upload factories are unscoped. Each get() builds a new object, but
      // the helper, preferences and retrofit they receive are whatever those fields provide.
      this.logPathsProviderFactoryProvider = LogPathsProviderFactory_Factory.create(provideApplicationContextProvider, provideSQLiteOpenHelperProvider, sharedPreferencesProvider, providePermissionsProvider);
      this.logUploadRepositoryProvider = LogUploadRepository_Factory.create(provideApplicationContextProvider, sigmaRetrofitProvider, logPathsProviderFactoryProvider, deviceInfoPreferencesHelperProvider, printerPreferencesHelperProvider);
    }

  }
}

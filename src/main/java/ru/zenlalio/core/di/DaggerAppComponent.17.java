package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.base.providers.SigmaUIProvider_Factory;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceRepositoryFactory;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.RetrofitModule_ProvidePicassoFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvideRateGoodsServiceFactory;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCalculatorInputUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideNewMenuUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.global.UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.di.service.ServiceModule_ProvidesSntpSynchronizerFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest_Factory;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper_Factory;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.shift.domain.usecase.BalanceManager_Factory;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase_Factory;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider_Factory;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest_Factory;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber_Factory;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager_Factory;
import ru.altevel.analytics.domain.logupload.LogZipArchiver_Factory;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase_Factory;
import ru.altevel.base.data.mqtt.MqttDispatcher_Factory;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.provider.SyncOrderingProvider_Factory;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase_Factory;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase_Factory;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.MqttSaveUseCase_Factory;
import ru.altevel.base.domain.usecase.SynchronizationManager_Factory;
import ru.altevel.base.utils.SntpTimeSyncer_Factory;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.base.utils.base64.Base64Encoder_Factory;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase_Factory;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoFauApiRepository_Factory;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor_Factory;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor_Factory;
import ru.altevel.fiscal.domain.helper.PrintHelper_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager_Factory;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper_Factory;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper_Factory;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository_Factory;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage_Factory;
import ru.altevel.kirgizia.domain.usecase.HashProvider_Factory;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase_Factory;
import ru.altevel.loyalty.domain.NewLoyaltyManager_Factory;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper_Factory;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource_Factory;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.data.repository.CreateProductRepository_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider_Factory;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase_Factory;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.BoardOrderUseCase;
import ru.altevel.order.domain.usecase.BoardOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase_Factory;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor_Factory;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase_Factory;
import ru.altevel.order.domain.usecase.QrcTipsUseCase_Factory;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.order.domain.utils.CisResponseValidator_Factory;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.ReceiptManager_Factory;
import ru.altevel.payment.domain.utils.AgentInfoFactory_Factory;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper_Factory;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.domain.BoardsManager;
import ru.altevel.tables.domain.BoardsManager_Factory;

/**
 * Application component. Its implementation keeps one Provider field per binding and wires them in
 * dependency order.
 */
public final class DaggerAppComponent {
  /**
   * Each field holds one of two things. A DoubleCheck-wrapped provider yields one instance for the
   * life of this component. A plain factory yields a new instance on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

    private Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;

    private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase>
        addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;

    private Provider<ApkRequest> apkRequestProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<Base64Encoder> base64EncoderProvider;

    /**
     * The bind* fields are typed by interface (BaseRequest, IWebSocketSubscriber) and hold the
     * shared, DoubleCheck-wrapped instance. The matching concrete fields, such as
     * apkRequestProvider, hold plain factories, so injecting the concrete type yields a different
     * object than the interface binding.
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

    private Provider<BoardOrderUseCase> boardOrderUseCaseProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase>
        calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

    private Provider<ChangesRequest> changesRequestProvider;

    private Provider<ChangesSubscriber> changesSubscriberProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<CisResponseValidator> cisResponseValidatorProvider;

    private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;

    private Provider<CreditCountUseCase> creditCountUseCaseProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;

    private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;

    private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

    private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;

    private Provider<FiscalInfoProvider> fiscalInfoProvider;

    private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

    private Provider<FiscalPrinterProvider> fiscalPrinterProvider;

    private Provider<FiscalStorage> fiscalStorageProvider;

    /**
     * Assigns provider fields in dependency order. Each create() call receives the Provider object
     * a field holds at that moment, not the field itself, so a field must be assigned above every
     * line that passes it. Moving an assignment below its first use hands the factory the field's
     * earlier value. Fields read here but never assigned here, such as mqttDelegateProvider,
     * cCSSyncDispatcherProvider, buildInfoProvider and bindUpdateApkDelegateProvider, must already
     * hold their providers when this method runs.
     */
    private void initialize4(AppModule appModuleParam, DataModule dataModuleParam,
        final DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
        ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
        UseCaseModule useCaseModuleParam, NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam,
        ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {
      // The nested assignment stores the plain factory in uploadLogsSubscriberProvider, while the
      // bound field gets the DoubleCheck wrapper. DoubleCheck.provider builds the instance on the
      // first get() and returns that same object afterwards, so everything resolved through the
      // IWebSocketSubscriber binding shares one subscriber. get() on uploadLogsSubscriberProvider
      // builds a new one each time. Every bind* field below follows the same split.
      this.bindUploadLogsDelegateProvider =
          DoubleCheck.provider(
              uploadLogsSubscriberProvider =
                  UploadLogsSubscriber_Factory.create(
                      logsUploadUseCaseProvider =
                          LogsUploadUseCase_Factory.create(
                              logUploadRepositoryProvider,
                              LogZipArchiver_Factory.create(),
                              providePermissionsProvider)));
      // Must be assigned before the resync subscriber is built, which takes this field as its
      // first dependency.
      this.forceSendDataUseCaseProvider =
          DoubleCheck.provider(
              ForceSendDataUseCase_Factory.create(
                  provideRestSyncRepoProvider,
                  provideSyncOrderingProvider,
                  mqttDelegateProvider));
      // SyncOrderingProvider here comes from a fresh unscoped factory. ForceSendDataUseCase above
      // draws from provideSyncOrderingProvider instead, so the two use cases do not take it from
      // the same provider.
      this.forceLoadDataUseCaseProvider =
          DoubleCheck.provider(
              ForceLoadDataUseCase_Factory.create(
                  provideRestSyncRepoProvider,
                  provideSyncUseCaseProvider,
                  SyncOrderingProvider_Factory.create()));
      // (Provider) is a raw cast. It lets a provider of one declared type go where another is
      // expected and turns off the generic check, so a mismatched binding would only surface as a
      // ClassCastException when the value is used. Every raw cast below works the same way.
      this.bindResyncDelegateProvider =
          DoubleCheck.provider(
              resyncSubscriberProvider =
                  ResyncSubscriber_Factory.create(
                      forceSendDataUseCaseProvider,
                      (Provider) forceLoadDataUseCaseProvider));
      this.bindChangesDelegateProvider =
          DoubleCheck.provider(
              changesSubscriberProvider =
                  ChangesSubscriber_Factory.create(provideSyncUseCaseProvider));
      this.bindSharedEventDelegateProvider =
          DoubleCheck.provider(
              sharedEventSubscriberProvider =
                  SharedEventSubscriber_Factory.create(
                      mqttSaveUseCaseProvider =
                          MqttSaveUseCase_Factory.create(
                              provideRestSyncRepoProvider,
                              deviceInfoPreferencesHelperProvider,
                              providePreferencesManagerProvider)));
      // Maps each topic to its subscriber, with five entries to match the size hint.
      // bindUpdateApkDelegateProvider is read here but not assigned in this method. The map
      // provider itself is not wrapped in DoubleCheck, but every value is, so each topic resolves
      // to one shared subscriber instance.
      this.mapOfTopicTypeAndIWebSocketSubscriberProvider =
          MapFactory.builder(5)
              .put(TopicType.APK_TOPIC, bindUpdateApkDelegateProvider)
              .put(TopicType.LOGS_TOPIC, bindUploadLogsDelegateProvider)
              .put(TopicType.RESYNC_TOPIC, bindResyncDelegateProvider)
              .put(TopicType.CHANGES_TOPIC, bindChangesDelegateProvider)
              .put(TopicType.SHARED_EVENTS_TOPIC, bindSharedEventDelegateProvider)
              .build();
      // Each outgoing request is built from device or account preferences. As with the
      // subscribers, the bound field holds the shared wrapper and the nested field holds the plain
      // factory.
      this.bindApkRequestProvider =
          DoubleCheck.provider(
              apkRequestProvider =
                  ApkRequest_Factory.create(deviceInfoPreferencesHelperProvider));
      this.bindLogRequestProvider =
          DoubleCheck.provider(
              logRequestProvider =
                  LogRequest_Factory.create(deviceInfoPreferencesHelperProvider));
      this.bindChangesRequestProvider =
          DoubleCheck.provider(
              changesRequestProvider =
                  ChangesRequest_Factory.create(accountInfoPreferencesHelperProvider));
      this.bindResyncRequestProvider =
          DoubleCheck.provider(
              resyncRequestProvider =
                  ResyncRequest_Factory.create(deviceInfoPreferencesHelperProvider));
      this.bindSharedEventRequestProvider =
          DoubleCheck.provider(
              sharedEventsRequestProvider =
                  SharedEventsRequest_Factory.create(
                      accountInfoPreferencesHelperProvider,
                      sellPointPreferencesHelperProvider));
      // Collects the five request bindings into a Set of BaseRequest: 5 individual providers and 0
      // collection providers. The local keeps the concrete SetFactory type for the dispatcher call
      // below, while the field holds the same object as a Provider.
      SetFactory setOfBaseRequestFactory =
          (SetFactory) (this.setOfBaseRequestProvider =
              SetFactory.builder(5, 0)
                  .addProvider(bindApkRequestProvider)
                  .addProvider(bindLogRequestProvider)
                  .addProvider(bindChangesRequestProvider)
                  .addProvider(bindResyncRequestProvider)
                  .addProvider(bindSharedEventRequestProvider)
                  .build());
      // Must follow both the topic map and the request set built above. mqttDelegateProvider is
      // the same provider passed to ForceSendDataUseCase and SynchronizationManager.
      this.mqttDispatcherProvider =
          DoubleCheck.provider(
              MqttDispatcher_Factory.create(
                  provideNetConfigRepositoryProvider,
                  mqttDelegateProvider,
                  deviceInfoPreferencesHelperProvider,
                  mapOfTopicTypeAndIWebSocketSubscriberProvider,
                  setOfBaseRequestFactory));
      // cCSSyncDispatcherProvider is shared with TransactionSessionFactory below.
      this.provideSyncManagerProvider =
          DoubleCheck.provider(
              synchronizationManagerProvider =
                  SynchronizationManager_Factory.create(
                      provideSyncUseCaseProvider,
                      synchronizationUseCaseCommonCaseProvider,
                      provideNetConfigRepositoryProvider,
                      provideFeatureHelperProvider,
                      cCSSyncDispatcherProvider,
                      provideFeatureEventManagerProvider,
                      mqttDelegateProvider));
      this.fiscalInfoProvider =
          DoubleCheck.provider(
              FiscalInfoProvider_Factory.create(printerPreferencesHelperProvider));
      this.alcoUtmApiRepositoryProvider =
          DoubleCheck.provider(AlcoUtmApiRepository_Factory.create(sigmaRetrofitProvider));
      this.alcoFauApiRepositoryProvider =
          DoubleCheck.provider(AlcoFauApiRepository_Factory.create(sigmaRetrofitProvider));
      // Both alco interactors read the same AlcoUtmApiRepository instance, because that provider
      // is scoped.
      this.alcoFauInteractorProvider =
          DoubleCheck.provider(AlcoFauInteractor_Factory.create(
              alcoSettingsPreferencesHelperProvider,
              alcoUtmApiRepositoryProvider,
              (Provider) alcoFauApiRepositoryProvider));
      this.alcoHubInteractorProvider =
          DoubleCheck.provider(AlcoHubInteractor_Factory.create(
              alcoSettingsPreferencesHelperProvider,
              alcoUtmApiRepositoryProvider));
      // Must follow fiscalInfoProvider and both alco interactors, which are assigned just above.
      this.kassaInfoManagerProvider =
          DoubleCheck.provider(
              KassaInfoManager_Factory.create(
                  fiscalInfoProvider,
                  collectKassaInfoUseCaseProvider,
                  sigmaRetrofitProvider,
                  accountInfoPreferencesHelperProvider,
                  alcoFauInteractorProvider,
                  (Provider) alcoHubInteractorProvider,
                  requestTokenUseCaseProvider));
      // AppInfoInterceptor is not scoped, so each get() builds a new interceptor. The local keeps
      // the concrete factory type to pass it to the scoped Picasso factory below, which is built
      // at most once.
      AppInfoInterceptor_Factory appInfoInterceptorFactory =
          (AppInfoInterceptor_Factory) (this.appInfoInterceptorProvider =
              AppInfoInterceptor_Factory.create(
                  (Provider) buildInfoProvider, provideAndroidHardwareProvider));
      // Module-backed factories take the module instance so that its provides method runs on it.
      // The same applies to every *ModuleParam passed below.
      this.providePicassoProvider =
          DoubleCheck.provider(
              RetrofitModule_ProvidePicassoFactory.create(
                  retrofitModuleParam,
                  provideApplicationContextProvider,
                  provideNetConfigRepositoryProvider,
                  appInfoInterceptorFactory));
      this.sigmaUIProvider =
          DoubleCheck.provider(
              SigmaUIProvider_Factory.create(provideApplicationContextProvider));
      this.provideRateGoodsServiceProvider =
          DoubleCheck.provider(
              RetrofitModule_ProvideRateGoodsServiceFactory.create(retrofitModuleParam));
      this.serverCreateProductDataSourceProvider =
          DoubleCheck.provider(
              ServerCreateProductDataSource_Factory.create(
                  provideRateGoodsServiceProvider,
                  accountInfoPreferencesHelperProvider));
      this.createProductRepositoryProvider =
          DoubleCheck.provider(
              CreateProductRepository_Factory.create(
                  menuAndProductsQueriesDbSourceProvider,
                  (Provider) serverCreateProductDataSourceProvider));
      this.provideNewMenuUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideNewMenuUseCaseFactory.create(
                  useCaseModuleParam,
                  (Provider) menuRepositoryProvider,
                  sellPointPreferencesHelperProvider,
                  ProductMenuItemModelMapper_Factory.create(),
                  mainMenuItemModelMapperProvider));
      this.kirgiziaNetworkDataSourceProvider =
          DoubleCheck.provider(
              NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory.create(
                  networkDataSourceModuleParam, networkDataSourceProvider));
      this.kirgiziaPreferencesHelperProvider =
          DoubleCheck.provider(
              KirgiziaPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // FiscalPrinterManager must be assigned before HashProvider and FiscalStorage, which both
      // take it. PrintHelper comes from a fresh unscoped factory.
      this.fiscalPrinterManagerProvider =
          DoubleCheck.provider(
              FiscalPrinterManager_Factory.create(
                  PrintHelper_Factory.create(),
                  printerPreferencesHelperProvider,
                  terminalPreferencesHelperProvider,
                  (Provider) buildInfoProvider,
                  fiscalPrinterProvider));
      this.base64EncoderProvider =
          DoubleCheck.provider(Base64Encoder_Factory.create());
      // HashProvider and FiscalStorage are unscoped and give a new object on each get(). Both wrap
      // the one shared FiscalPrinterManager, and HashProvider also wraps the shared Base64Encoder.
      this.hashProvider =
          HashProvider_Factory.create(
              fiscalPrinterManagerProvider, (Provider) base64EncoderProvider);
      FiscalStorage_Factory fiscalStorageFactory =
          (FiscalStorage_Factory) (this.fiscalStorageProvider =
              FiscalStorage_Factory.create(fiscalPrinterManagerProvider));
      this.kirgiziaRepositoryProvider =
          DoubleCheck.provider(
              KirgiziaRepository_Factory.create(
                  provideQaslDatabaseHelperProvider,
                  kirgiziaNetworkDataSourceProvider,
                  kirgiziaPreferencesHelperProvider,
                  accountInfoPreferencesHelperProvider,
                  hashProvider,
                  sigmaRetrofitProvider,
                  fiscalStorageFactory,
                  printerPreferencesHelperProvider));
      this.kirgiziaDataMapperProvider =
          DoubleCheck.provider(KirgiziaDataMapper_Factory.create());
      this.getTaxesUseCaseProvider =
          DoubleCheck.provider(
              GetTaxesUseCase_Factory.create(productVariationTaxValueRepositoryProvider));
      // TransactionSessionFactory is scoped and assigned before the order use cases. Almost every
      // sync use case below takes it, so they all share one factory instance.
      this.transactionSessionFactoryProvider =
          DoubleCheck.provider(
              TransactionSessionFactory_Factory.create(cCSSyncDispatcherProvider));
      // The scoped CurrentOrderProvider is shared by every order use case below. It has to be
      // assigned before OrderManagerActionsUseCase and everything after it.
      this.currentOrderProvider =
          DoubleCheck.provider(
              CurrentOrderProvider_Factory.create(settingsRepositoryProvider));
      this.orderManagerActionsUseCaseProvider =
          DoubleCheck.provider(
              OrderManagerActionsUseCase_Factory.create(
                  (Provider) orderRepositoryProvider,
                  subscriptionHelperProvider,
                  (Provider) currentOrderProvider,
                  provideCredentialsManagerProvider,
                  providePreferencesManagerProvider));
      this.boardOrderUseCaseProvider =
          DoubleCheck.provider(
              BoardOrderUseCase_Factory.create(
                  orderQueriesProvider,
                  (Provider) orderManagerActionsUseCaseProvider,
                  currentOrderProvider));
      this.boardsManagerProvider =
          DoubleCheck.provider(
              BoardsManager_Factory.create(
                  sellPointPreferencesHelperProvider,
                  (Provider) boardOrderUseCaseProvider,
                  boardRepositoryProvider,
                  roomRepositoryProvider));
      this.createOrderIfEmptySyncUseCaseProvider =
          DoubleCheck.provider(
              CreateOrderIfEmptySyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  provideCredentialsManagerProvider,
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  providePreferencesManagerProvider,
                  (Provider) boardsManagerProvider,
                  (Provider) buildInfoProvider));
      // The loyalty chain from here down to newLoyaltyManagerProvider is unscoped. Each get()
      // builds new CalculateGiftsUseCase, DiscountInfoUseCase, LoyaltyTariffHelper,
      // LoyaltyGetDiscountsUseCase and NewLoyaltyManager objects.
      // ConjunctionsCountUseCase_Factory.create() is called twice, so the gifts calculation and
      // the discounts use case never share a conjunctions counter.
      this.calculateGiftsUseCaseProvider =
          CalculateGiftsUseCase_Factory.create(ConjunctionsCountUseCase_Factory.create());
      this.discountInfoUseCaseProvider =
          DiscountInfoUseCase_Factory.create(
              calculateGiftsUseCaseProvider,
              loyaltyCardDiscountValueRepositoryProvider);
      this.loyaltyTariffHelperProvider =
          LoyaltyTariffHelper_Factory.create(subscriptionHelperProvider);
      LoyaltyGetDiscountsUseCase_Factory loyaltyGetDiscountsUseCaseFactory =
          (LoyaltyGetDiscountsUseCase_Factory) (this.loyaltyGetDiscountsUseCaseProvider =
              LoyaltyGetDiscountsUseCase_Factory.create(
                  loyaltyCampaignRepositoryProvider,
                  loyaltyCampaignSellPointRepositoryProvider,
                  loyaltyCardRepositoryProvider,
                  loyaltyCardDiscountValueRepositoryProvider,
                  sellPointPreferencesHelperProvider,
                  LoyaltyChecker_Factory.create(),
                  loyaltyTariffHelperProvider,
                  discountInfoUseCaseProvider,
                  ConjunctionsCountUseCase_Factory.create()));
      this.newLoyaltyManagerProvider =
          NewLoyaltyManager_Factory.create(
              discountInfoUseCaseProvider, loyaltyGetDiscountsUseCaseFactory);
      this.applyLoyaltyDiscountUseCaseProvider =
          DoubleCheck.provider(
              ApplyLoyaltyDiscountUseCase_Factory.create(
                  provideProductVariationRepoProvider,
                  provideServiceRepoProvider,
                  currentOrderProvider,
                  settingsRepositoryProvider));
      this.databaseDiffUtilSyncUseCaseProvider =
          DoubleCheck.provider(
              DatabaseDiffUtilSyncUseCase_Factory.create(
                  currentOrderProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.addLoyaltyCardToOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              AddLoyaltyCardToOrderSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  currentOrderProvider,
                  (Provider) orderRepositoryProvider));
      // Passes the unscoped newLoyaltyManagerProvider into a scoped use case, so every get() this
      // use case makes on it builds a new NewLoyaltyManager. This assignment must stay after
      // applyLoyaltyDiscountUseCaseProvider, databaseDiffUtilSyncUseCaseProvider and
      // addLoyaltyCardToOrderSyncUseCaseProvider, which are assigned just above.
      this.updatePriceCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdatePriceCurrentOrderSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  newLoyaltyManagerProvider,
                  currentOrderProvider,
                  (Provider) orderRepositoryProvider,
                  orderManagerActionsUseCaseProvider,
                  applyLoyaltyDiscountUseCaseProvider,
                  databaseDiffUtilSyncUseCaseProvider,
                  (Provider) addLoyaltyCardToOrderSyncUseCaseProvider));
      this.getOrderSnoUseCaseProvider =
          DoubleCheck.provider(
              GetOrderSnoUseCase_Factory.create(
                  (Provider) orderRepositoryProvider, printerPreferencesHelperProvider, currentOrderProvider));
      this.kirgiziaUseCaseProvider =
          KirgiziaUseCase_Factory.create(
              kirgiziaRepositoryProvider,
              kirgiziaDataMapperProvider,
              accountInfoPreferencesHelperProvider);
      this.checkDataMatrixStatusUseCaseProvider =
          DoubleCheck.provider(CheckDataMatrixStatusUseCase_Factory.create());
      // Depends on createOrderIfEmptySyncUseCaseProvider and
      // updatePriceCurrentOrderSyncUseCaseProvider, assigned above. It also takes
      // kirgiziaUseCaseProvider, which is unscoped, so each get() on that provider builds a new
      // KirgiziaUseCase.
      this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory.create(
                  createOrderIfEmptySyncUseCaseProvider,
                  updatePriceCurrentOrderSyncUseCaseProvider,
                  provideProductVariationRepoProvider,
                  orderManagerActionsUseCaseProvider,
                  currentOrderProvider,
                  provideMenuItemRepoProvider,
                  (Provider) transactionSessionFactoryProvider,
                  getOrderSnoUseCaseProvider,
                  (Provider) buildInfoProvider,
                  kirgiziaUseCaseProvider,
                  (Provider) checkDataMatrixStatusUseCaseProvider));
      this.removeOffsetAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              RemoveOffsetAdvanceSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider, currentOrderProvider));
      this.creditCountUseCaseProvider =
          DoubleCheck.provider(
              CreditCountUseCase_Factory.create(
                  currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      // CisResponseValidator and CheckDataMatrixUseCase are unscoped. The order manager below
      // receives the plain checkDataMatrixUseCaseProvider, while CheckDataMatrixStatusUseCase
      // above is scoped.
      this.cisResponseValidatorProvider =
          CisResponseValidator_Factory.create(settingsRepositoryProvider);
      this.checkDataMatrixUseCaseProvider =
          CheckDataMatrixUseCase_Factory.create(
              sigmaRetrofitProvider,
              (Provider) transactionSessionFactoryProvider,
              subscriptionHelperProvider,
              settingsRepositoryProvider,
              printerPreferencesHelperProvider,
              MilkDataMatrixParser_Factory.create(),
              cisResponseValidatorProvider,
              provideFeatureHelperProvider);
      // The free-price repository wraps the data source built just before it. Both come from
      // RepositoryModule methods run on repositoryModuleParam.
      this.provideNewFreePriceDataSourceProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideNewFreePriceDataSourceFactory.create(
                  repositoryModuleParam,
                  provideQaslDatabaseHelperProvider,
                  sellPointPreferencesHelperProvider));
      this.provideNewFreePriceRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideNewFreePriceRepositoryFactory.create(
                  repositoryModuleParam, provideNewFreePriceDataSourceProvider));
      this.addAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              AddAdvanceSyncUseCase_Factory.create(
                  currentOrderProvider,
                  boardsManagerProvider,
                  (Provider) provideNewFreePriceRepositoryProvider,
                  subscriptionHelperProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.sendAllOrderDataToServerSyncUseCaseProvider =
          DoubleCheck.provider(
              SendAllOrderDataToServerSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  provideFeatureHelperProvider));
      this.deferCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              DeferCurrentOrderSyncUseCase_Factory.create(
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  (Provider) sendAllOrderDataToServerSyncUseCaseProvider));
      this.updatePrepaymentAmountSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdatePrepaymentAmountSyncUseCase_Factory.create(
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.updateOffsetPrepaymentSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdateOffsetPrepaymentSyncUseCase_Factory.create(
                  currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.changeOffsetAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              ChangeOffsetAdvanceSyncUseCase_Factory.create(
                  currentOrderProvider,
                  (Provider) transactionSessionFactoryProvider,
                  settingsRepositoryProvider));
      this.applyManualItemDiscountUseCaseProvider =
          DoubleCheck.provider(
              ApplyManualItemDiscountUseCase_Factory.create(
                  currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider));
      this.activeOrdersUseCaseProvider =
          DoubleCheck.provider(
              ActiveOrdersUseCase_Factory.create(
                  boardsManagerProvider,
                  (Provider) orderRepositoryProvider,
                  subscriptionHelperProvider,
                  sellPointPreferencesHelperProvider,
                  currentOrderProvider));
      // Seventeen of the providers passed here are assigned earlier in this method, so this
      // assignment has to stay after the last of them, activeOrdersUseCaseProvider.
      // DividedBySnoOrdersInteractor, further down, in turn needs this provider.
      this.provideOrderManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideOrderManagerFactory.create(
                  managerModuleParam,
                  (Provider) orderRepositoryProvider,
                  providePreferencesManagerProvider,
                  printerPreferencesHelperProvider,
                  subscriptionHelperProvider,
                  removeOffsetAdvanceSyncUseCaseProvider,
                  createOrderIfEmptySyncUseCaseProvider,
                  creditCountUseCaseProvider,
                  applyLoyaltyDiscountUseCaseProvider,
                  checkDataMatrixUseCaseProvider,
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  updatePriceCurrentOrderSyncUseCaseProvider,
                  addAdvanceSyncUseCaseProvider,
                  deferCurrentOrderSyncUseCaseProvider,
                  checkDataMatrixStatusUseCaseProvider,
                  updatePrepaymentAmountSyncUseCaseProvider,
                  updateOffsetPrepaymentSyncUseCaseProvider,
                  changeOffsetAdvanceSyncUseCaseProvider,
                  applyManualItemDiscountUseCaseProvider,
                  getTaxesUseCaseProvider,
                  (Provider) activeOrdersUseCaseProvider));
      this.calculateTotalPriceForOrderItemUseCaseProvider =
          DoubleCheck.provider(
              CalculateTotalPriceForOrderItemUseCase_Factory.create(
                  orderManagerActionsUseCaseProvider));
      this.provideCalculatorInputUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideCalculatorInputUseCaseFactory.create(useCaseModuleParam));
      this.provideOnRepeatSnoDialogSubjectProvider =
          DoubleCheck.provider(
              UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory.create(utilModuleParam));
      // CheckSnoUseCase is unscoped. The local keeps its concrete factory type for the interactor
      // call below.
      CheckSnoUseCase_Factory checkSnoUseCaseFactory =
          (CheckSnoUseCase_Factory) (this.checkSnoUseCaseProvider =
              CheckSnoUseCase_Factory.create(printerPreferencesHelperProvider));
      // Must come after provideOrderManagerProvider and provideOnRepeatSnoDialogSubjectProvider,
      // both passed in. checkSnoUseCaseFactory is unscoped, so the interactor's get() calls on it
      // build a new CheckSnoUseCase each time.
      this.dividedBySnoOrdersInteractorProvider =
          DoubleCheck.provider(
              DividedBySnoOrdersInteractor_Factory.create(
                  (Provider) orderRepositoryProvider,
                  boardsManagerProvider,
                  printerPreferencesHelperProvider,
                  provideOrderManagerProvider,
                  orderManagerActionsUseCaseProvider,
                  currentOrderProvider,
                  getOrderSnoUseCaseProvider,
                  provideOnRepeatSnoDialogSubjectProvider,
                  (Provider) transactionSessionFactoryProvider,
                  checkSnoUseCaseFactory));
      this.reduceClientBonusesSyncUseCaseProvider =
          ReduceClientBonusesSyncUseCase_Factory
              .create((Provider) transactionSessionFactoryProvider, cashBoxClientRepositoryProvider);
      this.balanceManagerProvider =
          DoubleCheck.provider(BalanceManager_Factory.create(providePreferencesManagerProvider));
      this.shiftPreferencesHelperProvider =
          ShiftPreferencesHelper_Factory.create(sharedPreferencesProvider);
      // PaymentObjectTypeHelper is unscoped. The local keeps the concrete type to pass it to the
      // receipt item factory below.
      PaymentObjectTypeHelper_Factory paymentObjectTypeHelperFactory =
          (PaymentObjectTypeHelper_Factory) (this.paymentObjectTypeHelperProvider =
              PaymentObjectTypeHelper_Factory.create(printerPreferencesHelperProvider));
      // base64EncoderProvider is the same scoped encoder that HashProvider uses, and
      // AgentInfoFactory comes from a fresh unscoped factory.
      this.createReceiptItemUseCaseProvider =
          DoubleCheck.provider(
              CreateReceiptItemUseCase_Factory.create(
                  printerPreferencesHelperProvider,
                  menuModifiersQueriesDbSourceProvider,
                  menuAndProductsQueriesDbSourceProvider,
                  base64EncoderProvider,
                  (Provider) buildInfoProvider,
                  paymentObjectTypeHelperFactory,
                  supplierRepositoryProvider,
                  AgentInfoFactory_Factory.create()));
      // QrcTipsUseCase is unscoped. The local keeps its concrete factory type for ReceiptManager
      // below.
      QrcTipsUseCase_Factory qrcTipsUseCaseFactory =
          (QrcTipsUseCase_Factory) (this.qrcTipsUseCaseProvider =
              QrcTipsUseCase_Factory.create(
                  accountInfoPreferencesHelperProvider, qrcTipsRepositoryProvider));
      // Must be assigned before ShiftUseCase, which takes receiptManagerProvider.
      this.receiptManagerProvider =
          DoubleCheck.provider(
              ReceiptManager_Factory.create(
                  sellPointPreferencesHelperProvider,
                  transportPreferencesHelperProvider,
                  printerPreferencesHelperProvider,
                  provideCredentialsManagerProvider,
                  deviceInfoPreferencesHelperProvider,
                  providePreferencesManagerProvider,
                  createReceiptItemUseCaseProvider,
                  provideResourceProvider,
                  (Provider) buildInfoProvider,
                  terminalPreferencesHelperProvider,
                  currentOrderProvider,
                  subscriptionHelperProvider,
                  provideFeatureHelperProvider,
                  qrcTipsUseCaseFactory));
      this.providesSntpSynchronizerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvidesSntpSynchronizerFactory.create(
                  serviceModuleParam, sntpSynchronizerProvider));
      // The SNTP synchronizer is scoped, but SntpTimeSyncer is not, so every syncer built wraps
      // the same synchronizer.
      this.sntpTimeSyncerProvider =
          SntpTimeSyncer_Factory.create(
              provideApplicationContextProvider,
              (Provider) providesSntpSynchronizerProvider);
      this.provideCLeanOldMarkingDataUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory.create(
                  useCaseModuleParam, provideMarkingDataRepoProvider));
      // receiptManagerProvider, sntpTimeSyncerProvider and
      // provideCLeanOldMarkingDataUseCaseProvider are assigned just above and must stay above.
      // shiftPreferencesHelperProvider and kirgiziaUseCaseProvider are unscoped.
      this.shiftUseCaseProvider =
          DoubleCheck.provider(
              ShiftUseCase_Factory.create(
                  fiscalPrinterManagerProvider,
                  terminalManagerProvider,
                  providePreferencesManagerProvider,
                  entityGlobalAlertUseCaseProvider,
                  printerPreferencesHelperProvider,
                  provideShiftRepoProvider,
                  shiftPreferencesHelperProvider,
                  (Provider) buildInfoProvider,
                  (Provider) receiptManagerProvider,
                  provideCredentialsManagerProvider,
                  (Provider) transactionSessionFactoryProvider,
                  kirgiziaUseCaseProvider,
                  subscriptionHelperProvider,
                  sntpTimeSyncerProvider,
                  (Provider) provideCLeanOldMarkingDataUseCaseProvider));
      // orderRepositoryProvider is passed here without the raw cast that the other use cases apply
      // to it.
      this.paymentOperationCreateSyncUseCaseProvider =
          DoubleCheck.provider(
              PaymentOperationCreateSyncUseCase_Factory.create(
                  orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
    }
  }
}

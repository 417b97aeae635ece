package ru.altevel.app.di;
import com.altevel.beertap.BeerTapModule;
import com.altevel.beertap.BeerTapModule_Factory;
import com.altevel.pvz.PvzModule_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceRepositoryFactory;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule;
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
import ru.zenlalio.operations.OperationsModule_Factory;
import ru.zenlalio.shift.ShiftModule_Factory;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper_Factory;
import ru.altevel.account.AccountModule;
import ru.altevel.account.AccountModule_Factory;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider_Factory;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest_Factory;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber_Factory;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager_Factory;
import ru.altevel.analytics.domain.logupload.LogZipArchiver_Factory;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase_Factory;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.appointment.AppointmentsModule_Factory;
import ru.altevel.auth.AuthModule;
import ru.altevel.auth.AuthModule_Factory;
import ru.altevel.base.data.mqtt.MqttDispatcher_Factory;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper_Factory;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.provider.SyncOrderingProvider_Factory;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase_Factory;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase_Factory;
import ru.altevel.base.domain.usecase.MqttSaveUseCase_Factory;
import ru.altevel.base.domain.usecase.SynchronizationManager_Factory;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.base.utils.base64.Base64Encoder_Factory;
import ru.altevel.clients.ClientsModule;
import ru.altevel.clients.ClientsModule_Factory;
import ru.altevel.egais.EgaisModule;
import ru.altevel.egais.EgaisModule_Factory;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoFauApiRepository_Factory;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor_Factory;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor_Factory;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.fiscal.FiscalModule_Factory;
import ru.altevel.fiscal.domain.helper.PrintHelper_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager_Factory;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper_Factory;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper_Factory;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository_Factory;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage_Factory;
import ru.altevel.kirgizia.domain.usecase.HashProvider;
import ru.altevel.kirgizia.domain.usecase.HashProvider_Factory;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase_Factory;
import ru.altevel.loyalty.LoyaltyModule_Factory;
import ru.altevel.loyalty.domain.NewLoyaltyManager_Factory;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper_Factory;
import ru.altevel.mainmenu.MainMenuModule_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase_Factory;
import ru.altevel.order.OrderModule_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider_Factory;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase_Factory;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.BoardOrderUseCase;
import ru.altevel.order.domain.usecase.BoardOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase_Factory;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase_Factory;
import ru.altevel.order.domain.usecase.QrcTipsUseCase_Factory;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.order.domain.utils.CisResponseValidator_Factory;
import ru.altevel.payment.PaymentModule_Factory;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase_Factory;
import ru.altevel.payment.domain.usecase.ReceiptManager_Factory;
import ru.altevel.payment.domain.utils.AgentInfoFactory_Factory;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper_Factory;
import ru.altevel.paymenthistory.PaymentHistoryModule_Factory;
import ru.altevel.settings.SettingsModule_Factory;
import ru.altevel.support.SupportModule_Factory;
import ru.altevel.tables.TablesModule_Factory;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.domain.BoardsManager;
import ru.altevel.tables.domain.BoardsManager_Factory;
import ru.altevel.transport.TransportModule_Factory;
import ru.altevel.upd.UpdModule_Factory;

/**
 * Holds the SigmaAppComponent implementation that builds and owns the application's object graph.
 */
public final class DaggerSigmaAppComponent {

    /**
     * Holds the whole object graph as Provider fields. Fields wrapped in DoubleCheck yield one
     * lazily created instance per component. Plain factories yield a new instance on every get().
     */
    private static final class SigmaAppComponentImpl implements SigmaAppComponent {
        /**
         * Each field is assigned only once, during the initialize steps, in dependency order. A
         * field that is read before its assignment is still null, and the consumer keeps that
         * null.
         */
        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;
        private Provider<AccountModule> accountModuleProvider;
        private Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;
        private Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;
        private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;
        private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;
        private Provider<AlcoFauInteractor> alcoFauInteractorProvider;
        private Provider<AlcoHubInteractor> alcoHubInteractorProvider;
        private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;
        private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;
        private Provider<ApkRequest> apkRequestProvider;
        private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;
        private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;
        private Provider<AppointmentsModule> appointmentsModuleProvider;
        private Provider<AuthModule> authModuleProvider;
        private Provider<Base64Encoder> base64EncoderProvider;
        private Provider<BeerTapModule> beerTapModuleProvider;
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
        private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;
        private Provider<ChangesRequest> changesRequestProvider;
        private Provider<ChangesSubscriber> changesSubscriberProvider;
        private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;
        private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;
        private Provider<CisResponseValidator> cisResponseValidatorProvider;
        private Provider<ClientsModule> clientsModuleProvider;
        private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;
        private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;
        private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;
        private Provider<CreditCountUseCase> creditCountUseCaseProvider;
        private Provider<CurrentOrderProvider> currentOrderProvider;
        private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;
        private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;
        private Provider<EgaisModule> egaisModuleProvider;
        private Provider<FiscalInfoProvider> fiscalInfoProvider;
        private Provider<FiscalModule> fiscalModuleProvider;
        private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;
        private Provider<FiscalStorage> fiscalStorageProvider;
        private Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;
        private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;
        private Provider<GetTaxesUseCase> getTaxesUseCaseProvider;
        private Provider<HashProvider> hashProvider;
        private Provider<KassaInfoManager> kassaInfoManagerProvider;
        private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;

        // Wires the MQTT subscribers and requests, feature modules, order use cases, receipts and Kirgizia providers.
        private void initialize4(SigmaAppModule module, DataModule module1, DataBaseModule module2,
                RetrofitModule module3, ManagerModule module4, RepositoryModule module5, UseCaseModule module6,
                NetworkDataSourceModule module7, InteractorModule module8, ServerDataSourcesModule module9,
                ServiceModule module10, UtilModule module11, PermissionsModule module12) {
            // Unscoped, so each get() builds a new use case with its own LogZipArchiver.
            logsUploadUseCaseProvider = LogsUploadUseCase_Factory.create(logUploadRepositoryProvider, LogZipArchiver_Factory.create(), providePermissionsProvider);
            uploadLogsSubscriberProvider = UploadLogsSubscriber_Factory.create(logsUploadUseCaseProvider);
            // DoubleCheck makes the subscriber bound under LOGS_TOPIC a single instance for the
            // component's life, even though uploadLogsSubscriberProvider itself builds a new
            // UploadLogsSubscriber on every get(). The raw Provider cast is needed because Java
            // generics are not covariant: a Provider<UploadLogsSubscriber> cannot be passed as a
            // Provider<IWebSocketSubscriber> without it.
            bindUploadLogsDelegateProvider = DoubleCheck.provider((Provider) uploadLogsSubscriberProvider);
            forceSendDataUseCaseProvider = DoubleCheck.provider(ForceSendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));
            forceLoadDataUseCaseProvider = DoubleCheck.provider(ForceLoadDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncUseCaseProvider, SyncOrderingProvider_Factory.create()));
            // Both force use cases must be assigned first. They are scoped, so the resync
            // subscriber and any other consumer share the same ForceSendDataUseCase and
            // ForceLoadDataUseCase.
            resyncSubscriberProvider = ResyncSubscriber_Factory.create(forceSendDataUseCaseProvider, forceLoadDataUseCaseProvider);
            bindResyncDelegateProvider = DoubleCheck.provider((Provider) resyncSubscriberProvider);
            changesSubscriberProvider = ChangesSubscriber_Factory.create(provideSyncUseCaseProvider);
            bindChangesDelegateProvider = DoubleCheck.provider((Provider) changesSubscriberProvider);
            // Unscoped. The shared-events subscriber gets a new MqttSaveUseCase each time it is
            // built.
            mqttSaveUseCaseProvider = MqttSaveUseCase_Factory.create(provideRestSyncRepoProvider, deviceInfoPreferencesHelperProvider, providePreferencesManagerProvider);
            sharedEventSubscriberProvider = SharedEventSubscriber_Factory.create(mqttSaveUseCaseProvider);
            bindSharedEventDelegateProvider = DoubleCheck.provider((Provider) sharedEventSubscriberProvider);
            // The map is sized for exactly the five topics put below.
            // bindUpdateApkDelegateProvider is only read here, never assigned in this method, so
            // it must already be set before initialize4 runs. Otherwise the APK_TOPIC entry would
            // hold null.
            mapOfTopicTypeAndIWebSocketSubscriberProvider = MapFactory.<TopicType, IWebSocketSubscriber>builder(5)
                    .put(TopicType.APK_TOPIC, bindUpdateApkDelegateProvider)
                    .put(TopicType.LOGS_TOPIC, bindUploadLogsDelegateProvider)
                    .put(TopicType.RESYNC_TOPIC, bindResyncDelegateProvider)
                    .put(TopicType.CHANGES_TOPIC, bindChangesDelegateProvider)
                    .put(TopicType.SHARED_EVENTS_TOPIC, bindSharedEventDelegateProvider).build();
            // Each request is wrapped in DoubleCheck, so the request set always contains the same
            // five request objects rather than new ones per read.
            apkRequestProvider = ApkRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindApkRequestProvider = DoubleCheck.provider((Provider) apkRequestProvider);
            logRequestProvider = LogRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindLogRequestProvider = DoubleCheck.provider((Provider) logRequestProvider);
            // The changes and shared-events requests read account preferences. The APK, log and
            // resync requests read device info preferences instead.
            changesRequestProvider = ChangesRequest_Factory.create(accountInfoPreferencesHelperProvider);
            bindChangesRequestProvider = DoubleCheck.provider((Provider) changesRequestProvider);
            resyncRequestProvider = ResyncRequest_Factory.create(deviceInfoPreferencesHelperProvider);
            bindResyncRequestProvider = DoubleCheck.provider((Provider) resyncRequestProvider);
            sharedEventsRequestProvider = SharedEventsRequest_Factory.create(accountInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);
            bindSharedEventRequestProvider = DoubleCheck.provider((Provider) sharedEventsRequestProvider);
            // builder(5, 0) sizes the set for five individual request providers and no collection
            // providers. Keep these counts in step with the addProvider calls when a request is
            // added or removed.
            setOfBaseRequestProvider = SetFactory.<BaseRequest>builder(5, 0)
                    .addProvider(bindApkRequestProvider).addProvider(bindLogRequestProvider)
                    .addProvider(bindChangesRequestProvider).addProvider(bindResyncRequestProvider)
                    .addProvider(bindSharedEventRequestProvider).build();
            // This must come after the topic map and the request set, because the dispatcher
            // factory keeps the provider references it is given. Because the dispatcher is scoped,
            // it is built once, so the map and set are read only when that first instance is
            // created.
            mqttDispatcherProvider = DoubleCheck.provider(MqttDispatcher_Factory.create(provideNetConfigRepositoryProvider, mqttDelegateProvider, deviceInfoPreferencesHelperProvider, mapOfTopicTypeAndIWebSocketSubscriberProvider, setOfBaseRequestProvider));
            // SynchronizationManager is unscoped here. It becomes a single instance only through
            // provideSyncManagerProvider on the next line.
            synchronizationManagerProvider = SynchronizationManager_Factory.create(provideSyncUseCaseProvider, synchronizationUseCaseCommonCaseProvider, provideNetConfigRepositoryProvider, provideFeatureHelperProvider, cCSSyncDispatcherProvider, provideFeatureEventManagerProvider, mqttDelegateProvider);
            provideSyncManagerProvider = DoubleCheck.provider((Provider) synchronizationManagerProvider);
            // Assigned before KassaInfoManager, which takes it as its first dependency.
            fiscalInfoProvider = DoubleCheck.provider(FiscalInfoProvider_Factory.create(printerPreferencesHelperProvider));
            alcoUtmApiRepositoryProvider = DoubleCheck.provider(AlcoUtmApiRepository_Factory.create(sigmaRetrofitProvider));
            alcoFauApiRepositoryProvider = DoubleCheck.provider(AlcoFauApiRepository_Factory.create(sigmaRetrofitProvider));
            // The FAU interactor needs both the UTM and FAU repositories. The hub interactor below
            // needs only UTM.
            alcoFauInteractorProvider = DoubleCheck.provider(AlcoFauInteractor_Factory.create(alcoSettingsPreferencesHelperProvider, alcoUtmApiRepositoryProvider, alcoFauApiRepositoryProvider));
            alcoHubInteractorProvider = DoubleCheck.provider(AlcoHubInteractor_Factory.create(alcoSettingsPreferencesHelperProvider, alcoUtmApiRepositoryProvider));
            // This needs fiscalInfoProvider and both alco interactors from the lines above, so it
            // must stay after them.
            kassaInfoManagerProvider = DoubleCheck.provider(KassaInfoManager_Factory.create(fiscalInfoProvider, collectKassaInfoUseCaseProvider, sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider, requestTokenUseCaseProvider));
            // This one migration helper instance is shared by every feature module built below. It
            // must be assigned before the first of them, LoyaltyModule.
            migrationPreferencesHelperProvider = DoubleCheck.provider(MigrationPreferencesHelper_Factory.create(sharedPreferencesProvider));
            loyaltyModuleProvider = DoubleCheck.provider(LoyaltyModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            updModuleProvider = DoubleCheck.provider(UpdModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // Unlike the other feature modules, this one also takes the device manager and both
            // printer providers.
            fiscalModuleProvider = DoubleCheck.provider(FiscalModule_Factory.create(sigmaRetrofitProvider, provideDeviceManagerProvider, fiscalPrinterProvider, workshopPrinterManagerProvider, migrationPreferencesHelperProvider));
            supportModuleProvider = DoubleCheck.provider(SupportModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            operationsModuleProvider = DoubleCheck.provider(OperationsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            settingsModuleProvider = DoubleCheck.provider(SettingsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider, settingsPreferencesHelperProvider));
            egaisModuleProvider = DoubleCheck.provider(EgaisModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            clientsModuleProvider = DoubleCheck.provider(ClientsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            appointmentsModuleProvider = DoubleCheck.provider(AppointmentsModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            mainMenuModuleProvider = DoubleCheck.provider(MainMenuModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // This is a single TransactionSessionFactory shared by all the *SyncUseCase bindings
            // below. The raw casts let its Provider be passed where a differently typed Provider
            // is declared.
            transactionSessionFactoryProvider = DoubleCheck.provider(TransactionSessionFactory_Factory.create(cCSSyncDispatcherProvider));
            // This is one shared instance, so every order use case below reads and changes the
            // same current order. Giving any of them its own CurrentOrderProvider would split the
            // order state.
            currentOrderProvider = DoubleCheck.provider(CurrentOrderProvider_Factory.create(settingsRepositoryProvider));
            removeOffsetAdvanceSyncUseCaseProvider = DoubleCheck.provider(RemoveOffsetAdvanceSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
            // Assigned before the board, create-order, defer, prepayment and active-orders use
            // cases, which all take it.
            orderManagerActionsUseCaseProvider = DoubleCheck.provider(OrderManagerActionsUseCase_Factory.create((Provider) orderRepositoryProvider, subscriptionHelperProvider, currentOrderProvider, provideCredentialsManagerProvider, providePreferencesManagerProvider));
            boardOrderUseCaseProvider = DoubleCheck.provider(BoardOrderUseCase_Factory.create(orderQueriesProvider, orderManagerActionsUseCaseProvider, currentOrderProvider));
            // BoardsManager must exist before CreateOrderIfEmpty, AddAdvance and ActiveOrders,
            // which depend on it.
            boardsManagerProvider = DoubleCheck.provider(BoardsManager_Factory.create(sellPointPreferencesHelperProvider, boardOrderUseCaseProvider, boardRepositoryProvider, roomRepositoryProvider));
            createOrderIfEmptySyncUseCaseProvider = DoubleCheck.provider(CreateOrderIfEmptySyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideCredentialsManagerProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, providePreferencesManagerProvider, boardsManagerProvider, (Provider) buildInfoProvider));
            creditCountUseCaseProvider = DoubleCheck.provider(CreditCountUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            applyLoyaltyDiscountUseCaseProvider = DoubleCheck.provider(ApplyLoyaltyDiscountUseCase_Factory.create(provideProductVariationRepoProvider, provideServiceRepoProvider, currentOrderProvider, settingsRepositoryProvider));
            // The validator and CheckDataMatrixUseCase are unscoped, so each get() builds a new
            // one. The scoped order manager holds the single instance it receives.
            cisResponseValidatorProvider = CisResponseValidator_Factory.create(settingsRepositoryProvider);
            checkDataMatrixUseCaseProvider = CheckDataMatrixUseCase_Factory.create(sigmaRetrofitProvider, (Provider) transactionSessionFactoryProvider, subscriptionHelperProvider, settingsRepositoryProvider, printerPreferencesHelperProvider, MilkDataMatrixParser_Factory.create(), cisResponseValidatorProvider, provideFeatureHelperProvider);
            // Each ConjunctionsCountUseCase_Factory.create() call is a separate unscoped factory.
            // Gifts and discount lookups therefore never share one instance.
            calculateGiftsUseCaseProvider = CalculateGiftsUseCase_Factory.create(ConjunctionsCountUseCase_Factory.create());
            discountInfoUseCaseProvider = DiscountInfoUseCase_Factory.create(calculateGiftsUseCaseProvider, loyaltyCardDiscountValueRepositoryProvider);
            loyaltyTariffHelperProvider = LoyaltyTariffHelper_Factory.create(subscriptionHelperProvider);
            loyaltyGetDiscountsUseCaseProvider = LoyaltyGetDiscountsUseCase_Factory.create(loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, sellPointPreferencesHelperProvider, LoyaltyChecker_Factory.create(), loyaltyTariffHelperProvider, discountInfoUseCaseProvider, ConjunctionsCountUseCase_Factory.create());
            // NewLoyaltyManager is unscoped. The scoped UpdatePriceCurrentOrderSyncUseCase below
            // keeps the one instance it gets.
            newLoyaltyManagerProvider = NewLoyaltyManager_Factory.create(discountInfoUseCaseProvider, loyaltyGetDiscountsUseCaseProvider);
            // The diff and loyalty-card use cases must be assigned before
            // UpdatePriceCurrentOrderSyncUseCase, which takes both.
            databaseDiffUtilSyncUseCaseProvider = DoubleCheck.provider(DatabaseDiffUtilSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            addLoyaltyCardToOrderSyncUseCaseProvider = DoubleCheck.provider(AddLoyaltyCardToOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, (Provider) orderRepositoryProvider));
            updatePriceCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(UpdatePriceCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, newLoyaltyManagerProvider, currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, applyLoyaltyDiscountUseCaseProvider, databaseDiffUtilSyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider));
            // The data source must precede the repository on the next line. Both use the
            // RepositoryModule instance module5.
            provideNewFreePriceDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideNewFreePriceDataSourceFactory.create(module5, provideQaslDatabaseHelperProvider, sellPointPreferencesHelperProvider));
            provideNewFreePriceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNewFreePriceRepositoryFactory.create(module5, provideNewFreePriceDataSourceProvider));
            addAdvanceSyncUseCaseProvider = DoubleCheck.provider(AddAdvanceSyncUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, (Provider) transactionSessionFactoryProvider));
            sendAllOrderDataToServerSyncUseCaseProvider = DoubleCheck.provider(SendAllOrderDataToServerSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideFeatureHelperProvider));
            // SendAllOrderDataToServerSyncUseCase is assigned just above because the defer use
            // case depends on it.
            deferCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeferCurrentOrderSyncUseCase_Factory.create(currentOrderProvider, orderManagerActionsUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
            checkDataMatrixStatusUseCaseProvider = DoubleCheck.provider(CheckDataMatrixStatusUseCase_Factory.create());
            updatePrepaymentAmountSyncUseCaseProvider = DoubleCheck.provider(UpdatePrepaymentAmountSyncUseCase_Factory.create(currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            updateOffsetPrepaymentSyncUseCaseProvider = DoubleCheck.provider(UpdateOffsetPrepaymentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            changeOffsetAdvanceSyncUseCaseProvider = DoubleCheck.provider(ChangeOffsetAdvanceSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider, settingsRepositoryProvider));
            // This depends on updatePriceCurrentOrderSyncUseCaseProvider, so it must stay below
            // that assignment.
            applyManualItemDiscountUseCaseProvider = DoubleCheck.provider(ApplyManualItemDiscountUseCase_Factory.create(currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider));
            getTaxesUseCaseProvider = DoubleCheck.provider(GetTaxesUseCase_Factory.create(productVariationTaxValueRepositoryProvider));
            activeOrdersUseCaseProvider = DoubleCheck.provider(ActiveOrdersUseCase_Factory.create(boardsManagerProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, sellPointPreferencesHelperProvider, currentOrderProvider));
            // Every use case passed here must be assigned above this line, because a provider
            // passed while still null is stored as null. Moving any of these assignments below
            // this point breaks the order manager.
            provideOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderManagerFactory.create(module4, (Provider) orderRepositoryProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, removeOffsetAdvanceSyncUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, creditCountUseCaseProvider, applyLoyaltyDiscountUseCaseProvider, checkDataMatrixUseCaseProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, addAdvanceSyncUseCaseProvider, deferCurrentOrderSyncUseCaseProvider, checkDataMatrixStatusUseCaseProvider, updatePrepaymentAmountSyncUseCaseProvider, updateOffsetPrepaymentSyncUseCaseProvider, changeOffsetAdvanceSyncUseCaseProvider, applyManualItemDiscountUseCaseProvider, getTaxesUseCaseProvider, activeOrdersUseCaseProvider));
            // Comes after the order manager, which it takes as a dependency.
            orderModuleProvider = DoubleCheck.provider(OrderModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider, provideOrderManagerProvider));
            tablesModuleProvider = DoubleCheck.provider(TablesModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            transportModuleProvider = DoubleCheck.provider(TransportModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            accountModuleProvider = DoubleCheck.provider(AccountModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            shiftModuleProvider = DoubleCheck.provider(ShiftModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            authModuleProvider = DoubleCheck.provider(AuthModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            paymentModuleProvider = DoubleCheck.provider(PaymentModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            paymentHistoryModuleProvider = DoubleCheck.provider(PaymentHistoryModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            pvzModuleProvider = DoubleCheck.provider(PvzModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            beerTapModuleProvider = DoubleCheck.provider(BeerTapModule_Factory.create(sigmaRetrofitProvider, migrationPreferencesHelperProvider));
            // Assigned before HashProvider and FiscalStorage, which both wrap it.
            fiscalPrinterManagerProvider = DoubleCheck.provider(FiscalPrinterManager_Factory.create(PrintHelper_Factory.create(), printerPreferencesHelperProvider, terminalPreferencesHelperProvider, (Provider) buildInfoProvider, fiscalPrinterProvider));
            shiftPreferencesHelperProvider = ShiftPreferencesHelper_Factory.create(sharedPreferencesProvider);
            // This single encoder instance is shared by the receipt item use case and
            // HashProvider.
            base64EncoderProvider = DoubleCheck.provider(Base64Encoder_Factory.create());
            paymentObjectTypeHelperProvider = PaymentObjectTypeHelper_Factory.create(printerPreferencesHelperProvider);
            // Must precede ReceiptManager. qrcTipsUseCaseProvider must also be assigned before
            // ReceiptManager.
            createReceiptItemUseCaseProvider = DoubleCheck.provider(CreateReceiptItemUseCase_Factory.create(printerPreferencesHelperProvider, menuModifiersQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, base64EncoderProvider, (Provider) buildInfoProvider, paymentObjectTypeHelperProvider, supplierRepositoryProvider, AgentInfoFactory_Factory.create()));
            qrcTipsUseCaseProvider = QrcTipsUseCase_Factory.create(accountInfoPreferencesHelperProvider, qrcTipsRepositoryProvider);
            receiptManagerProvider = DoubleCheck.provider(ReceiptManager_Factory.create(sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, printerPreferencesHelperProvider, provideCredentialsManagerProvider, deviceInfoPreferencesHelperProvider, providePreferencesManagerProvider, createReceiptItemUseCaseProvider, provideResourceProvider, (Provider) buildInfoProvider, terminalPreferencesHelperProvider, currentOrderProvider, subscriptionHelperProvider, provideFeatureHelperProvider, qrcTipsUseCaseProvider));
            // Built from the NetworkDataSourceModule instance module7.
            kirgiziaNetworkDataSourceProvider = DoubleCheck.provider(NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory.create(module7, networkDataSourceProvider));
            kirgiziaPreferencesHelperProvider = DoubleCheck.provider(KirgiziaPreferencesHelper_Factory.create(sharedPreferencesProvider));
            // HashProvider and FiscalStorage are unscoped. The scoped KirgiziaRepository below
            // receives one of each when it is first created.
            hashProvider = HashProvider_Factory.create(fiscalPrinterManagerProvider, base64EncoderProvider);
            fiscalStorageProvider = FiscalStorage_Factory.create(fiscalPrinterManagerProvider);
            kirgiziaRepositoryProvider = DoubleCheck.provider(KirgiziaRepository_Factory.create(provideQaslDatabaseHelperProvider, kirgiziaNetworkDataSourceProvider, kirgiziaPreferencesHelperProvider, accountInfoPreferencesHelperProvider, hashProvider, sigmaRetrofitProvider, fiscalStorageProvider, printerPreferencesHelperProvider));
            kirgiziaDataMapperProvider = DoubleCheck.provider(KirgiziaDataMapper_Factory.create());
            // Unscoped, so each get() returns a new use case. All of them share the single scoped
            // repository and mapper.
            kirgiziaUseCaseProvider = KirgiziaUseCase_Factory.create(kirgiziaRepositoryProvider, kirgiziaDataMapperProvider, accountInfoPreferencesHelperProvider);
        }
    }
}

package ru.altevel.app.di;
import com.altevel.beertap.BeerTapModule;
import com.altevel.beertap.data.BeerTapRepository;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.appointment.AppointmentsModule;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.auth.AuthModule;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.clients.ClientsModule;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.egais.EgaisModule;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoSettingsRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;
import ru.altevel.fiscal.FiscalModule;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.HashProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.order.data.mapper.AgentDataMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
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
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper;
import ru.altevel.payment.data.mapper.DetailsMapper;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.settings.data.utils.ConfigurationManager;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.mapper.BoardMapper;
import ru.altevel.tables.domain.BoardsManager;

/**
 * Holder of the application's object graph; all state lives in the nested implementation class,
 * and the outer class adds no fields of its own.
 */
public final class DaggerSigmaAppComponent {
  /**
   * Each binding is kept as a javax.inject.Provider rather than a ready instance, so an object is
   * only built when get() is called. Whether repeated get() calls return one shared instance or a
   * new one depends on each provider, not on this field.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    /**
     * None of these fields is final or initialised where it is declared, so each one is null until
     * it is assigned.
     */
    private Provider<ApkRequest> apkRequestProvider;

    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<DownloaderRepository> downloaderRepositoryProvider;

    /**
     * Several fields share the type Provider<IWebSocketSubscriber> (update APK, resync, upload
     * logs, changes, shared event). Type alone cannot tell them apart, so code must use the field
     * by name. Swapping two of them still compiles but wires the wrong handler.
     */
    private Provider<IWebSocketSubscriber> bindUpdateApkDelegateProvider;

    /**
     * The same applies to the Provider<BaseRequest> fields: apk, resync, changes, log and shared
     * event requests all have one declared type. Only the field name ties each request to its
     * subscriber.
     */
    private Provider<BaseRequest> bindApkRequestProvider;

    /**
     * The concrete ChangesRequest and ChangesSubscriber are held next to the interface-typed
     * bindChanges* fields. A caller holding one of these fields sees the concrete type, while
     * callers of the bind fields see only the interface.
     */
    private Provider<ChangesRequest> changesRequestProvider;

    private Provider<ChangesSubscriber> changesSubscriberProvider;

    private Provider<IWebSocketSubscriber> bindResyncDelegateProvider;

    private Provider<BaseRequest> bindResyncRequestProvider;

    private Provider<BaseRequest> bindChangesRequestProvider;

    private Provider<LogRequest> logRequestProvider;

    private Provider<IWebSocketSubscriber> bindUploadLogsDelegateProvider;

    private Provider<BaseRequest> bindLogRequestProvider;

    private Provider<IWebSocketSubscriber> bindChangesDelegateProvider;

    private Provider<IWebSocketSubscriber> bindSharedEventDelegateProvider;

    private Provider<BaseRequest> bindSharedEventRequestProvider;

    private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;

    private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;

    private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;

    private Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    private Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private Provider<DiscountMapper> discountMapperProvider;

    private Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

    private Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

    private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;

    /**
     * Only the IGlobalAlertSubscriptions interface type is exposed here. Consumers of this field
     * cannot reach members of the class that backs it.
     */
    private Provider<IGlobalAlertSubscriptions> globalAlertsSubscriptionsProvider;

    private Provider<InfoDialogHandler> infoDialogHandlerProvider;

    /**
     * Two related types have separate fields: this one yields the IGlobalAlertUseCase interface,
     * and entityGlobalAlertUseCaseProvider yields the concrete GlobalAlertUseCase. Nothing in
     * these declarations makes the two return the same object.
     */
    private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

    private Provider<AppNotificationEvents> appNotificationEventsProvider;

    private Provider<AppDialogHandler> appDialogHandlerProvider;

    private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;

    private Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;

    private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<ExpertiseMapper> expertiseMapperProvider;

    private Provider<ExpertiseRepository> expertiseRepositoryProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;

    /**
     * Module classes such as EgaisModule, ClientsModule, AppointmentsModule, AuthModule,
     * FiscalModule and BeerTapModule are held as provided objects themselves, next to the bindings
     * that belong to them.
     */
    private Provider<EgaisModule> egaisModuleProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;

    private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;

    private Provider<AlcoSettingsRepository> alcoSettingsRepositoryProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

    /**
     * The field name drops the type's second "Provider": this is a
     * Provider<AlcoInteractorProvider>, so getting the interactor takes one get() on the field and
     * then whatever AlcoInteractorProvider offers.
     */
    private Provider<AlcoInteractorProvider> alcoInteractorProvider;

    private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;

    private Provider<GetTaxesUseCase> getTaxesUseCaseProvider;

    private Provider<ClientsModule> clientsModuleProvider;

    private Provider<ClientsInteractor> clientsInteractorProvider;

    private Provider<FFD12UseCase> fFD12UseCaseProvider;

    private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;

    private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;

    private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;

    private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;

    /**
     * This field is a Provider<CurrentOrderProvider>, not the order provider itself; get() yields
     * the CurrentOrderProvider instance. buildInfoProvider, fiscalInfoProvider,
     * fiscalPrinterProvider and hashProvider are named the same way.
     */
    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;

    private Provider<DetailServiceMapper> detailServiceMapperProvider;

    private Provider<ElectronicReceiptMapper> electronicReceiptMapperProvider;

    private Provider<DetailsMapper> detailsMapperProvider;

    private Provider<ElectronicReceiptRepository> electronicReceiptRepositoryProvider;

    private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;

    private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;

    private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;

    private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

    private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<AgentDataMapper> agentDataMapperProvider;

    private Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<BoardOrderUseCase> boardOrderUseCaseProvider;

    private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CisResponseValidator> cisResponseValidatorProvider;

    /**
     * Typed as Provider<BuildInfoProvider>; one get() returns the BuildInfoProvider, not build
     * data directly.
     */
    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<Base64Encoder> base64EncoderProvider;

    private Provider<FeatureHelper> featureHelperProvider;

    private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

    private Provider<AppointmentsModule> appointmentsModuleProvider;

    private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;

    private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;

    private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;

    private Provider<AppointmentUseCase> appointmentUseCaseProvider;

    private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

    private Provider<CreditCountUseCase> creditCountUseCaseProvider;

    private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

    private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;

    private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

    private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<FiscalInfoProvider> fiscalInfoProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;

    private Provider<EmployeeMapper> employeeMapperProvider;

    private Provider<EmployeeDataSource> employeeDataSourceProvider;

    private Provider<EmployeeRepository> employeeRepositoryProvider;

    private Provider<KassaInfoManager> kassaInfoManagerProvider;

    private Provider<BoardMapper> boardMapperProvider;

    private Provider<BoardsDataSource> boardsDataSourceProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    private Provider<AuthModule> authModuleProvider;

    private Provider<AuthDbDataSource> authDbDataSourceProvider;

    private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

    private Provider<FiscalModule> fiscalModuleProvider;

    /**
     * Typed as Provider<FiscalPrinterProvider>. FiscalPrinterManager, two fields below, is held in
     * a separate field, and these declarations do not link the two.
     */
    private Provider<FiscalPrinterProvider> fiscalPrinterProvider;

    private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;

    private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

    private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

    private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

    private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

    private Provider<LogPathsProviderFactory> logPathsProviderFactoryProvider;

    private Provider<LogUploadRepository> logUploadRepositoryProvider;

    private Provider<LogsUploadUseCase> logsUploadUseCaseProvider;

    /**
     * Typed as Provider<HashProvider>; one get() returns the HashProvider object.
     */
    private Provider<HashProvider> hashProvider;

    private Provider<ExternalStorageHelper> externalStorageHelperProvider;

    private Provider<FiscalStorage> fiscalStorageProvider;

    private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

    private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;

    /**
     * Only the IKirgiziaNetworkDataSource interface is declared here, so callers depend on the
     * interface and not on the class that implements it.
     */
    private Provider<IKirgiziaNetworkDataSource> kirgiziaNetworkDataSourceProvider;

    private Provider<KirgiziaPreferencesHelper> kirgiziaPreferencesHelperProvider;

    private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;

    private Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

    private Provider<BeerTapModule> beerTapModuleProvider;

    /**
     * BeerTapRepository sits beside beerTapModuleProvider, and both stay null until assigned, like
     * every other field in this class.
     */
    private Provider<BeerTapRepository> beerTapRepositoryProvider;

  }
}

package ru.zenlalio.core.di;
import java.util.Map;

import javax.inject.Provider;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator;
import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.domain.usecase.MqttSaveUseCase;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.HashProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository;
import ru.altevel.loyalty.domain.NewLoyaltyManager;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuProductRepository;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.offer.data.OfferManager;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper;
import ru.altevel.order.data.mapper.OrderItemMapper;
import ru.altevel.order.data.mapper.OrderItemServiceMapper;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.repository.OrderCancelReasonRepository;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository;
import ru.altevel.order.data.repository.OrderItemPostAction;
import ru.altevel.order.data.repository.OrderItemRepository;
import ru.altevel.order.data.repository.OrderItemServicePostAction;
import ru.altevel.order.data.repository.OrderItemServiceRepository;
import ru.altevel.order.data.repository.OrderPostAction;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase;
import ru.altevel.order.domain.usecase.OrderHelperUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase;
import ru.altevel.order.domain.usecase.OrderSplitUseCase;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper;
import ru.altevel.payment.data.mapper.DetailsMapper;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.mapper.OrderDetailsMapper;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.settings.data.NetConfigRepository;

/**
 * Outer holder for the component. It declares no members of its own; everything is reached through
 * the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * The only AppComponent implementation in this file. Being private and static, it keeps no
     * reference to an outer instance and cannot be named outside DaggerAppComponent. Every field
     * is a javax.inject.Provider, so an object is built only when get() is called. Reading a field
     * gives the factory, never the dependency itself.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These fields are not final and have no initializer, so each stays null until it is
         * assigned. Calling get() on one before that throws NullPointerException. Whether get()
         * returns a new object or the same one each time depends on the Provider assigned, not on
         * the field type. Code that stores a result should not assume either.
         */
        private Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;
        private Provider<GetTaxesUseCase> getTaxesUseCaseProvider;
        private Provider<MenuItemMapper> menuItemMapperProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;
        private Provider<MenuMapper> menuMapperProvider;
        private Provider<MenuProductMapper> menuProductMapperProvider;
        private Provider<MenuProductMenuModifierGroupLinkMapper> menuProductMenuModifierGroupLinkMapperProvider;
        private Provider<MenuModifierGroupLinkMapper> menuModifierGroupLinkMapperProvider;
        private Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;
        private Provider<MenuModifierMapper> menuModifierMapperProvider;
        private Provider<ExpertiseMapper> expertiseMapperProvider;
        private Provider<MarkingRulesMapper> markingRulesMapperProvider;
        private Provider<MarkingDataMapper> markingDataMapperProvider;
        private Provider<MenuItemRepository> menuItemRepositoryProvider;
        private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;
        private Provider<MenuItemMenuItemRepository> menuItemMenuItemRepositoryProvider;
        private Provider<MenuRepository> menuRepositoryProvider;
        private Provider<MenuProductRepository> menuProductRepositoryProvider;
        private Provider<MenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepositoryProvider;
        private Provider<MenuModifierGroupLinkRepository> menuModifierGroupLinkRepositoryProvider;
        private Provider<MenuModifierGroupRepository> menuModifierGroupRepositoryProvider;
        private Provider<MenuModifierRepository> menuModifierRepositoryProvider;
        private Provider<ExpertiseRepository> expertiseRepositoryProvider;
        private Provider<MarkingRulesRepository> markingRulesRepositoryProvider;
        private Provider<MarkingDataRepository> markingDataRepositoryProvider;
        private Provider<MarkingDataDataSource> markingDataDataSourceProvider;
        private Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;
        private Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;
        private Provider<MenuModifierDataSource> menuModifierDataSourceProvider;
        private Provider<OrderMapper> orderMapperProvider;
        private Provider<OrderItemMapper> orderItemMapperProvider;
        private Provider<OrderItemServiceMapper> orderItemServiceMapperProvider;
        private Provider<OrderItemFiscalsMapper> orderItemFiscalsMapperProvider;
        private Provider<OrderCancelReasonMapper> orderCancelReasonMapperProvider;
        private Provider<DiscountMapper> discountMapperProvider;
        /**
         * The order, order item and order item service repositories each sit next to a PostAction
         * provider. The fiscals and cancel reason repositories have no PostAction field here. Each
         * is still its own Provider, so assigning one never sets its neighbour.
         */
        private Provider<OrderRepository> orderRepositoryProvider;
        private Provider<OrderPostAction> orderPostActionProvider;
        private Provider<OrderItemRepository> orderItemRepositoryProvider;
        private Provider<OrderItemPostAction> orderItemPostActionProvider;
        private Provider<OrderItemServiceRepository> orderItemServiceRepositoryProvider;
        private Provider<OrderItemServicePostAction> orderItemServicePostActionProvider;
        private Provider<OrderItemFiscalsRepository> orderItemFiscalsRepositoryProvider;
        private Provider<OrderCancelReasonRepository> orderCancelReasonRepositoryProvider;
        /**
         * Named hashProvider, but the type is Provider<HashProvider>: get() returns a
         * HashProvider, not the Provider. Don't pass this field where a HashProvider is expected.
         * The same applies to fiscalInfoProvider and fiscalPrinterProvider below.
         */
        private Provider<HashProvider> hashProvider;
        private Provider<FiscalStorage> fiscalStorageProvider;
        private Provider<DetailsMapper> detailsMapperProvider;
        private Provider<OrderDetailsMapper> orderDetailsMapperProvider;
        private Provider<InfoDialogHandler> infoDialogHandlerProvider;
        private Provider<EmployeeDataSource> employeeDataSourceProvider;
        private Provider<EmployeeMapper> employeeMapperProvider;
        private Provider<EmployeeRepository> employeeRepositoryProvider;
        private Provider<NumberEmojiHelper> numberEmojiHelperProvider;
        /**
         * Three fields cover global alerts. Two are typed by the interfaces IGlobalAlertUseCase
         * and IGlobalAlertSubscriptions, and one by the class GlobalAlertUseCase. Callers of the
         * first two see only the interface members. Nothing in these declarations makes the three
         * yield the same object, so state held by one cannot be assumed visible through another.
         */
        private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;
        private Provider<IGlobalAlertSubscriptions> globalAlertsSubscriptionsProvider;
        private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;
        private Provider<ExternalStorageHelper> externalStorageHelperProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<LogPathsProviderFactory> logPathsProviderFactoryProvider;
        private Provider<LogRequest> logRequestProvider;
        private Provider<KassaInfoManager> kassaInfoManagerProvider;
        private Provider<LogUploadRepository> logUploadRepositoryProvider;
        private Provider<LogsUploadUseCase> logsUploadUseCaseProvider;
        /**
         * Provider<FiscalInfoProvider>; get() yields the FiscalInfoProvider, one step removed from
         * the field itself.
         */
        private Provider<FiscalInfoProvider> fiscalInfoProvider;
        /**
         * Provider<FiscalPrinterProvider>. It is a separate field and type from
         * fiscalPrinterManagerProvider on the next line, so one cannot be passed in place of the
         * other.
         */
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;
        private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;
        private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;
        private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;
        private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;
        private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;
        private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;
        private Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider;
        private Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider;
        private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;
        private Provider<LoyaltyCardDiscountValueMapper> loyaltyCardDiscountValueMapperProvider;
        private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;
        private Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider;
        private Provider<LoyaltyCardMapper> loyaltyCardMapperProvider;
        private Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider;
        private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;
        private Provider<NewLoyaltyManager> newLoyaltyManagerProvider;
        private Provider<OfferManager> offerManagerProvider;
        private Provider<FeatureHelper> featureHelperProvider;
        /**
         * Typed by the interface INetworkDataSource, so any implementation can be assigned.
         * Callers through this field reach only the interface members.
         */
        private Provider<INetworkDataSource> networkDataSourceProvider;
        private Provider<DownloaderRepository> downloaderRepositoryProvider;
        private Provider<MqttDelegate> mqttDelegateProvider;
        /**
         * A Map keeps one value per key, so at most one IWebSocketSubscriber is held per
         * TopicType. A second subscriber for the same topic cannot sit beside the first. Each
         * get() returns a Map that may or may not be the same object as last time. Lookups that
         * belong together should use one result rather than mixing maps from separate calls.
         */
        private Provider<Map<TopicType, IWebSocketSubscriber>> mapOfTopicTypeAndIWebSocketSubscriberProvider;
        private Provider<MqttDispatcher> mqttDispatcherProvider;
        private Provider<MqttSaveUseCase> mqttSaveUseCaseProvider;
        private Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;
        private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;
        private Provider<LoyaltyOrderUseCase> loyaltyOrderUseCaseProvider;
        private Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider;
        private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;
        private Provider<FFD12UseCase> fFD12UseCaseProvider;
        private Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;
        private Provider<OrderHelperUseCase> orderHelperUseCaseProvider;
        private Provider<OrderSplitUseCase> orderSplitUseCaseProvider;
        private Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;
        private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;
        private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;
        private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;
        private Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;
        private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;
        private Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;
        private Provider<MenuModifierAndGroupMapper> menuModifierAndGroupMapperProvider;
        private Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;
        /**
         * Order, menu modifier and menu-and-products queries each come with a matching DbSource
         * field. The query and its DbSource are independent Providers, so replacing one leaves the
         * other's field unchanged.
         */
        private Provider<OrderQueries> orderQueriesProvider;
        private Provider<OrderQueriesDbSource> orderQueriesDbSourceProvider;
        private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;
        private Provider<MenuModifiersQueries> menuModifiersQueriesProvider;
        private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;
        private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;
        private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;
        private Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;
        private Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider;
        private Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider;
        private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;
        private Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider;
        private Provider<OperationsPreferencesHelper> operationsPreferencesHelperProvider;
        private Provider<NdsTaxCalculator> ndsTaxCalculatorProvider;
        private Provider<ElectronicReceiptMapper> electronicReceiptMapperProvider;
        private Provider<ElectronicReceiptRepository> electronicReceiptRepositoryProvider;
        private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;
        private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;
        private Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;
        private Provider<DetailServiceMapper> detailServiceMapperProvider;
        private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;
        private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;
        private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;
        private Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;
        private Provider<NetConfigRepository> netConfigRepositoryProvider;
        /**
         * Among the Kirgizia fields, only the network data source is typed by an interface. The
         * mapper, preferences helper, repository and use case fields name concrete classes, so
         * only the data source can be swapped without changing a field type.
         */
        private Provider<IKirgiziaNetworkDataSource> kirgiziaNetworkDataSourceProvider;
        private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;
        private Provider<KirgiziaPreferencesHelper> kirgiziaPreferencesHelperProvider;
        private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;
        private Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;
    }
}

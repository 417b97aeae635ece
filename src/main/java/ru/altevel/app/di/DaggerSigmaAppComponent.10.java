package ru.altevel.app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.base.providers.SigmaUIProvider_Factory;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.InteractorModule_ProvideOperationsFrRecalculateInteractorFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.RetrofitModule_ProvidePicassoFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvideRateGoodsServiceFactory;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_PrintOutSubjectProviderFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCalculatorInputUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideModuleShiftUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideNewMenuUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.global.UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideErrorManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideFiscalManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOperationsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderReceiptManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePaymentManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsOrderManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsReceiptManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.di.service.ServiceModule_ProvidesSntpSynchronizerFactory;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper_Factory;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper_Factory;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator_Factory;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.shift.domain.usecase.BalanceManager_Factory;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase_Factory;
import ru.zenlalio.terminal.domain.validators.TerminalValidator_Factory;
import ru.altevel.account.domain.helpers.TariffStateHelper_Factory;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.appointment.domain.AppointmentUseCase_Factory;
import ru.altevel.base.data.mapper.MonitoringEventMapper_Factory;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.repository.MonitoringEventRepository_Factory;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator_Factory;
import ru.altevel.base.utils.SntpTimeSyncer_Factory;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.clients.domain.ClientsInteractor_Factory;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase_Factory;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase_Factory;
import ru.altevel.egais.data.AlcoSettingsRepository;
import ru.altevel.egais.data.AlcoSettingsRepository_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider_Factory;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource_Factory;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper_Factory;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.data.repository.CreateProductRepository_Factory;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor_Factory;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase_Factory;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase_Factory;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper_Factory;
import ru.altevel.payment.data.repository.PayFlowRepository_Factory;
import ru.altevel.payment.data.repository.PrintReceiptRepository_Factory;
import ru.altevel.payment.data.repository.QrPaymentsRepository_Factory;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate_Factory;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase_Factory;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.PayFlowManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOrderSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase_Factory;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper_Factory;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator_Factory;
import ru.altevel.settings.domain.SettingsInteractor_Factory;
import ru.altevel.support.data.SupportRepository_Factory;
import ru.altevel.support.domain.SupportManager_Factory;
import ru.altevel.tables.domain.BoardsManager;
import ru.altevel.transport.data.TransportNumberRepository_Factory;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource_Factory;
import ru.altevel.transport.domain.usecase.RoutesInteractor_Factory;
import ru.altevel.upd.domain.utils.UpdEventDispatcher_Factory;

/**
 * Entry point for the component implementation. Its provider fields connect each dependency to the
 * factory that builds it.
 */
public final class DaggerSigmaAppComponent {

/**
 * Holds one Provider field per binding. A field wrapped in DoubleCheck.provider creates its
 * instance on the first get(), under a lock, and returns that same instance afterwards. A bare
 * factory creates a new instance on every get(). Wrapping or unwrapping a field therefore changes
 * whether consumers share state.
 */
private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoInteractorProvider> alcoInteractorProvider;

    private Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoSettingsRepository> alcoSettingsRepositoryProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;

    private Provider<AppointmentUseCase> appointmentUseCaseProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

    private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<ClientsInteractor> clientsInteractorProvider;

    private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;

    private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

    private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

    private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

    private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

    private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;

    private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;

    private Provider<FFD12UseCase> fFD12UseCaseProvider;

    private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;

    private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;

    private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;

    private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

    private Provider<FiscalPrinterProvider> fiscalPrinterProvider;

    private Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;

    private Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

    private Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;

    /**
     * Assigns a block of provider fields. Order matters because each create(...) receives the
     * current value of the fields passed to it. Every field read here must already hold its
     * provider. It is either assigned earlier in this method or must be set before this method
     * runs: fiscalPrinterManagerProvider, currentOrderProvider, transactionSessionFactoryProvider,
     * buildInfoProvider, orderRepositoryProvider and the other fields read but not written here. A
     * field that is still null is stored as null in the factory. The error then shows up as a
     * NullPointerException when an instance is first requested, not during this method. The module
     * arguments are the instances whose provide methods the module factories call.
     */
    private void initialize5(final SigmaAppModule sigmaAppModule, final DataModule dataModule,
        final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
        final ManagerModule managerModule, final RepositoryModule repositoryModule,
        final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
        final InteractorModule interactorModule,
        final ServerDataSourcesModule serverDataSourcesModule, final ServiceModule serviceModule,
        final UtilModule utilModule, final PermissionsModule permissionsModule) {
      // Scoped, so the time syncer and every other reader share one synchronizer.
      // sntpSynchronizerProvider is passed to the payment manager module separately, and the two
      // are distinct bindings.
      this.providesSntpSynchronizerProvider = DoubleCheck.provider(ServiceModule_ProvidesSntpSynchronizerFactory.create(serviceModule, sntpSynchronizerProvider));
      // Unscoped, so each get() builds a new SntpTimeSyncer. It must be assigned before the
      // ShiftUseCase binding, which takes it as an argument.
      this.sntpTimeSyncerProvider = SntpTimeSyncer_Factory.create(provideApplicationContextProvider, providesSntpSynchronizerProvider);
      this.provideCLeanOldMarkingDataUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory.create(useCaseModule, provideMarkingDataRepoProvider));
      // Scoped. The module payment manager, PaymentShiftUseCase, the module shift use case, the
      // cash/card/combo/operation/QR payment use cases, the pay-flow manager and the recalculate
      // interactor all receive this provider, so they share one ShiftUseCase. The raw (Provider)
      // casts bypass the generic check. The bound object must really be usable as the parameter's
      // type; otherwise the failure is a ClassCastException at use, not a compile error.
      this.shiftUseCaseProvider = DoubleCheck.provider(ShiftUseCase_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, providePreferencesManagerProvider, entityGlobalAlertUseCaseProvider, printerPreferencesHelperProvider, provideShiftRepoProvider, shiftPreferencesHelperProvider, (Provider) buildInfoProvider, (Provider) receiptManagerProvider, provideCredentialsManagerProvider, (Provider) transactionSessionFactoryProvider, kirgiziaUseCaseProvider, subscriptionHelperProvider, sntpTimeSyncerProvider, provideCLeanOldMarkingDataUseCaseProvider));
      // The assignment inside the argument runs first, so printReceiptRepositoryProvider is both
      // stored as a field and passed in. PrinterPaymentErrorSyncUseCase is unscoped, so the print
      // manager and each payment use case get a new instance per get().
      this.printerPaymentErrorSyncUseCaseProvider = PrinterPaymentErrorSyncUseCase_Factory.create(printReceiptRepositoryProvider = PrintReceiptRepository_Factory.create(paymentScriptDataSourceProvider, menuAndProductsQueriesDbSourceProvider, printerPaymentErrorDataSourceProvider), (Provider) transactionSessionFactoryProvider);
      this.paymentOperationSuccessUseCaseProvider = DoubleCheck.provider(PaymentOperationSuccessUseCase_Factory.create());
      // Needs printerPaymentErrorSyncUseCaseProvider and paymentOperationSuccessUseCaseProvider
      // from just above. boardsManagerProvider and sellPointDataSourceProvider must be set before
      // this method.
      this.providePrintManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePrintManagerFactory.create(managerModule, receiptManagerProvider, provideCredentialsManagerProvider, sellPointPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, paymentOperationSuccessUseCaseProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, sellPointDataSourceProvider, provideFeatureHelperProvider, boardsManagerProvider));
      this.provideErrorManagerProvider = DoubleCheck.provider(ManagerModule_ProvideErrorManagerFactory.create(managerModule, globalAlertUseCaseProvider, fiscalPrinterManagerProvider));
      this.updEventDispatcherProvider = DoubleCheck.provider(UpdEventDispatcher_Factory.create());
      // The mapper is unscoped and must be assigned before the monitoring repository that takes
      // it.
      this.monitoringEventMapperProvider = MonitoringEventMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, (Provider) buildInfoProvider);
      this.monitoringEventRepositoryProvider = DoubleCheck.provider(MonitoringEventRepository_Factory.create(provideQaslDatabaseHelperProvider, mqttDelegateProvider, monitoringEventMapperProvider));
      this.singleAppMigratorProvider = DoubleCheck.provider(SingleAppMigrator_Factory.create(provideApplicationContextProvider, provideQaslDatabaseHelperProvider, (Provider) buildInfoProvider, providePermissionsProvider, deviceInfoPreferencesHelperProvider, sharedPreferencesProvider, providePreferencesManagerProvider));
      this.appInfoInterceptorProvider = AppInfoInterceptor_Factory.create((Provider) buildInfoProvider, provideAndroidHardwareProvider);
      // The interceptor assigned just above must exist before this scoped Picasso binding is
      // created.
      this.providePicassoProvider = DoubleCheck.provider(RetrofitModule_ProvidePicassoFactory.create(retrofitModule, provideApplicationContextProvider, provideNetConfigRepositoryProvider, appInfoInterceptorProvider));
      this.sigmaUIProvider = DoubleCheck.provider(SigmaUIProvider_Factory.create(provideApplicationContextProvider));
      // provideRateGoodsServiceProvider is assigned inline and scoped. The field is set before the
      // data source factory receives it.
      this.serverCreateProductDataSourceProvider = DoubleCheck.provider(ServerCreateProductDataSource_Factory.create(provideRateGoodsServiceProvider = DoubleCheck.provider(RetrofitModule_ProvideRateGoodsServiceFactory.create(retrofitModule)), accountInfoPreferencesHelperProvider));
      this.createProductRepositoryProvider = DoubleCheck.provider(CreateProductRepository_Factory.create(menuAndProductsQueriesDbSourceProvider, serverCreateProductDataSourceProvider));
      // ProductMenuItemModelMapper_Factory.create() makes a factory used only by this binding, and
      // the mapper it yields is unscoped.
      this.provideNewMenuUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewMenuUseCaseFactory.create(useCaseModule, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider, ProductMenuItemModelMapper_Factory.create(), mainMenuItemModelMapperProvider));
      // Must be assigned before the add-item, divided-by-SNO, add-service and free-price use
      // cases, which all take it.
      this.getOrderSnoUseCaseProvider = DoubleCheck.provider(GetOrderSnoUseCase_Factory.create((Provider) orderRepositoryProvider, printerPreferencesHelperProvider, currentOrderProvider));
      // createOrderIfEmptySyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider and
      // checkDataMatrixStatusUseCaseProvider are read here but not assigned. They must be set
      // before this method.
      this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideProductVariationRepoProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, provideMenuItemRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, (Provider) buildInfoProvider, kirgiziaUseCaseProvider, checkDataMatrixStatusUseCaseProvider));
      this.calculateTotalPriceForOrderItemUseCaseProvider = DoubleCheck.provider(CalculateTotalPriceForOrderItemUseCase_Factory.create(orderManagerActionsUseCaseProvider));
      this.provideCalculatorInputUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCalculatorInputUseCaseFactory.create(useCaseModule));
      this.provideOnRepeatSnoDialogSubjectProvider = DoubleCheck.provider(UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory.create(utilModule));
      // Unscoped. The divided-by-SNO interactor receives the provider, not a shared instance.
      this.checkSnoUseCaseProvider = CheckSnoUseCase_Factory.create(printerPreferencesHelperProvider);
      this.dividedBySnoOrdersInteractorProvider = DoubleCheck.provider(DividedBySnoOrdersInteractor_Factory.create((Provider) orderRepositoryProvider, boardsManagerProvider, printerPreferencesHelperProvider, provideOrderManagerProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, getOrderSnoUseCaseProvider, provideOnRepeatSnoDialogSubjectProvider, (Provider) transactionSessionFactoryProvider, checkSnoUseCaseProvider));
      this.reduceClientBonusesSyncUseCaseProvider = ReduceClientBonusesSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, cashBoxClientRepositoryProvider);
      this.balanceManagerProvider = DoubleCheck.provider(BalanceManager_Factory.create(providePreferencesManagerProvider));
      this.paymentOperationCreateSyncUseCaseProvider = DoubleCheck.provider(PaymentOperationCreateSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Wraps the scoped ShiftUseCase above, so it must follow it.
      this.paymentShiftUseCaseProvider = DoubleCheck.provider(PaymentShiftUseCase_Factory.create(shiftUseCaseProvider));
      // The three fill helpers are unscoped, so each get() on them builds a new helper. They must
      // be assigned before the module payment manager that takes them.
      this.fillOrderDetailsHelperProvider = FillOrderDetailsHelper_Factory.create((Provider) paymentOperationRepositoryProvider, sellPointPreferencesHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider, paymentObjectTypeHelperProvider);
      // This FurDataMatrixParser factory is separate from the one given to the data-matrix
      // interactor. The parsers are unscoped, so the two never share an instance.
      this.fillOrderFiscalsDetailHelperProvider = FillOrderFiscalsDetailHelper_Factory.create(currentOrderProvider, paymentObjectTypeHelperProvider, FurDataMatrixParser_Factory.create(), kirgiziaUseCaseProvider);
      this.fillOrderServiceDetailsHelperProvider = FillOrderServiceDetailsHelper_Factory.create(kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider);
      // Arguments are positional and must match the module method's parameter order.
      // sntpSynchronizerProvider, not the module-provided synchronizer above, is the one passed
      // here.
      this.providePaymentManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentManagerFactory.create(managerModule, (Provider) paymentOperationRepositoryProvider, providePreferencesManagerProvider, balanceManagerProvider, provideCredentialsManagerProvider, sntpSynchronizerProvider, shiftUseCaseProvider, deviceInfoPreferencesHelperProvider, paymentOperationCreateSyncUseCaseProvider, provideMarkingDataRepoProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCaseProvider, fillOrderDetailsHelperProvider, fillOrderFiscalsDetailHelperProvider, fillOrderServiceDetailsHelperProvider));
      // PaymentManager and the module payment manager are separate scoped objects. PaymentManager
      // takes the module one as a dependency, so providePaymentManagerProvider must be assigned
      // first. The operations manager further down also wraps providePaymentManagerProvider.
      this.paymentManagerProvider = DoubleCheck.provider(PaymentManager_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, provideMarkingDataRepoProvider, provideOrderManagerProvider, dividedBySnoOrdersInteractorProvider, reduceClientBonusesSyncUseCaseProvider, providePaymentManagerProvider));
      this.payFlowRepositoryProvider = PayFlowRepository_Factory.create(paymentScriptDataSourceProvider, sellPointPreferencesHelperProvider);
      this.payFlowOperationValidatorProvider = PayFlowOperationValidator_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, subscriptionHelperProvider);
      this.electronicReceiptCreateSyncUseCaseProvider = DoubleCheck.provider(ElectronicReceiptCreateSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
      // alcoFauInteractorProvider, alcoHubInteractorProvider and
      // alcoSettingsPreferencesHelperProvider must be set before this method.
      this.alcoInteractorProvider = DoubleCheck.provider(AlcoInteractorProvider_Factory.create(alcoSettingsPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider));
      this.payFlowPreferencesHelperProvider = DoubleCheck.provider(PayFlowPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.fixPrinterPaymentErrorSyncUseCaseProvider = DoubleCheck.provider(FixPrinterPaymentErrorSyncUseCase_Factory.create((Provider) paymentOperationRepositoryProvider, (Provider) transactionSessionFactoryProvider));
      // Depends on paymentManagerProvider and providePrintManagerProvider, assigned above. The
      // clear-queue binding further down wraps this provider, so it must come after.
      this.printReceiptDelegateProvider = DoubleCheck.provider(PrintReceiptDelegate_Factory.create(paymentManagerProvider, providePrintManagerProvider, payFlowPreferencesHelperProvider, fixPrinterPaymentErrorSyncUseCaseProvider, fiscalPrinterManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider));
      this.updateRemindersSyncUseCaseProvider = DoubleCheck.provider(UpdateRemindersSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, menuAndProductsQueriesProvider));
      this.updateAppointmentStatusSyncUseCaseProvider = DoubleCheck.provider(UpdateAppointmentStatusSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideAppointmentRepoProvider));
      this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteWorkshopItemsFromOrderSyncUseCase_Factory.create((Provider) buildInfoProvider, (Provider) orderRepositoryProvider));
      // Requires the reminders, appointment-status and workshop-delete use cases assigned just
      // above. sendAllOrderDataToServerSyncUseCaseProvider must be set before this method.
      this.paymentOrderSyncUseCaseProvider = DoubleCheck.provider(PaymentOrderSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updateRemindersSyncUseCaseProvider, updateAppointmentStatusSyncUseCaseProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
      // The cash, card, combo, operation and QR payment use cases are unscoped, so each get()
      // yields a new use case. All of them take the same scoped shift use case, payment manager,
      // print manager and print delegate, so state held in those objects is shared across every
      // payment type.
      this.cashPaymentUseCaseProvider = CashPaymentUseCase_Factory.create(shiftUseCaseProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, paymentOrderSyncUseCaseProvider, subscriptionHelperProvider);
      this.cardPaymentUseCaseProvider = CardPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, settingsRepositoryProvider);
      this.comboPaymentUseCaseProvider = ComboPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider);
      this.operationPaymentUseCaseProvider = OperationPaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
      this.electronicReceiptUseCaseProvider = DoubleCheck.provider(ElectronicReceiptUseCase_Factory.create(printerPreferencesHelperProvider, subscriptionHelperProvider, provideOrderManagerProvider));
      this.qrCodePaymentUseCaseProvider = QrCodePaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
      // Must come after every payment use-case provider it takes. qrcDataRepositoryProvider and
      // paymentOperationRepositoryProvider must be set before this method.
      this.payFlowManagerProvider = DoubleCheck.provider(PayFlowManager_Factory.create(paymentManagerProvider, payFlowRepositoryProvider, shiftUseCaseProvider, currentOrderProvider, payFlowOperationValidatorProvider, cashPaymentUseCaseProvider, cardPaymentUseCaseProvider, comboPaymentUseCaseProvider, operationPaymentUseCaseProvider, electronicReceiptUseCaseProvider, paymentOrderSyncUseCaseProvider, qrCodePaymentUseCaseProvider, payFlowPreferencesHelperProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, qrcDataRepositoryProvider, (Provider) paymentOperationRepositoryProvider));
      this.printOutSubjectProvider = DoubleCheck.provider(UseCaseModule_PrintOutSubjectProviderFactory.create(useCaseModule, entityGlobalAlertUseCaseProvider));
      // Wraps the scoped print delegate, so the queue it exposes belongs to that one delegate
      // instance.
      this.providePrintReceiptDelegateClearQueueProvider = DoubleCheck.provider(ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory.create(managerModule, printReceiptDelegateProvider));
      this.qrPaymentsRepositoryProvider = DoubleCheck.provider(QrPaymentsRepository_Factory.create(sigmaRetrofitProvider, qrcDataRepositoryProvider));
      this.qrCodePaymentsUseCaseProvider = DoubleCheck.provider(QrCodePaymentsUseCase_Factory.create(qrPaymentsRepositoryProvider, fiscalPrinterManagerProvider, deviceInfoPreferencesHelperProvider));
      this.updateStatusOrderSyncUseCaseProvider = DoubleCheck.provider(UpdateStatusOrderSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.provideOrderReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderReceiptManagerFactory.create(managerModule, receiptManagerProvider));
      this.cancelPrecheckSyncUseCaseProvider = DoubleCheck.provider(CancelPrecheckSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
      // Needs the status-update, order-receipt-manager and cancel-precheck providers assigned just
      // above.
      this.orderPrecheckUseCaseProvider = DoubleCheck.provider(OrderPrecheckUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, updateStatusOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, provideOrderReceiptManagerProvider, cancelPrecheckSyncUseCaseProvider));
      this.supportRepositoryProvider = SupportRepository_Factory.create(sigmaRetrofitProvider);
      this.supportManagerProvider = DoubleCheck.provider(SupportManager_Factory.create(supportRepositoryProvider, supportPreferencesHelperProvider));
      this.tariffStateHelperProvider = DoubleCheck.provider(TariffStateHelper_Factory.create(tariffsPreferencesHelperProvider));
      this.provideModuleShiftUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideModuleShiftUseCaseFactory.create(useCaseModule, shiftUseCaseProvider));
      this.provideFiscalManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFiscalManagerFactory.create(managerModule, fiscalPrinterManagerProvider));
      this.provideOperationsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOperationsManagerFactory.create(managerModule, providePaymentManagerProvider));
      this.operationsPreferencesHelperProvider = DoubleCheck.provider(OperationsPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.ndsTaxCalculatorProvider = DoubleCheck.provider(NdsTaxCalculator_Factory.create());
      // The recalculate interactor shares the scoped ShiftUseCase with the payment flow.
      this.provideOperationsFrRecalculateInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideOperationsFrRecalculateInteractorFactory.create(interactorModule, fiscalPrinterManagerProvider, shiftUseCaseProvider, receiptManagerProvider, provideCredentialsManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, menuAndProductsQueriesProvider));
      this.alcoSettingsRepositoryProvider = DoubleCheck.provider(AlcoSettingsRepository_Factory.create(sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoSettingsPreferencesHelperProvider));
      this.alcoSettingsInteractorProvider = DoubleCheck.provider(AlcoSettingsInteractor_Factory.create(alcoSettingsRepositoryProvider));
      this.saveClientSyncUseCaseProvider = DoubleCheck.provider(SaveClientSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
      this.clientsInteractorProvider = DoubleCheck.provider(ClientsInteractor_Factory.create(cashBoxClientRepositoryProvider, loyaltyCardRepositoryProvider, saveClientSyncUseCaseProvider));
      this.calculateDiscountsUseCaseProvider = DoubleCheck.provider(CalculateDiscountsUseCase_Factory.create(currentOrderProvider));
      this.loyaltyOrderUseCaseProvider = DoubleCheck.provider(LoyaltyOrderUseCase_Factory.create(loyaltyCampaignRepositoryProvider, provideProductVariationRepoProvider, provideServiceRepoProvider, loyaltyCardCategoryRepositoryProvider, provideMenuItemRepoProvider, currentOrderProvider, calculateDiscountsUseCaseProvider, applyManualItemDiscountUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider));
      this.provideSettingsOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsOrderManagerFactory.create(managerModule, provideOrderManagerProvider));
      this.provideSettingsReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsReceiptManagerFactory.create(managerModule, receiptManagerProvider));
      this.terminalValidatorProvider = DoubleCheck.provider(TerminalValidator_Factory.create(terminalManagerProvider));
      this.settingsInteractorProvider = DoubleCheck.provider(SettingsInteractor_Factory.create(settingsRepositoryProvider));
      // DoubleCheck.provider returns its argument unchanged when that argument is already a
      // DoubleCheck, in which case both fields yield the same instance. Otherwise this field
      // caches its own single instance, independent of what registrationInteractorProvider yields.
      this.provideSettingsResetRegistrationProvider = DoubleCheck.provider(registrationInteractorProvider);
      this.deviceConnectionHelperProvider = DoubleCheck.provider(DeviceConnectionHelper_Factory.create());
      this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrderItemServiceInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, loyaltyCardRepositoryProvider, provideServiceRepoProvider, provideSpecialistRepoProvider, provideAppointmentRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, currentOrderProvider, settingsRepositoryProvider));
      this.appointmentOrderUseCaseProvider = DoubleCheck.provider(AppointmentOrderUseCase_Factory.create(orderQueriesProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider));
      this.appointmentUseCaseProvider = DoubleCheck.provider(AppointmentUseCase_Factory.create(provideAppointmentRepoProvider, appointmentOrderUseCaseProvider));
      this.getSpecialistScheduleUseCaseProvider = DoubleCheck.provider(GetSpecialistScheduleUseCase_Factory.create(provideSpecialistSchedulesRepoProvider));
      // The transport data source and repository are unscoped. Only the routes interactor built
      // from them is scoped.
      this.transportNumberDataSourceProvider = TransportNumberDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.transportNumberRepositoryProvider = TransportNumberRepository_Factory.create(transportNumberDataSourceProvider);
      this.routesInteractorProvider = DoubleCheck.provider(RoutesInteractor_Factory.create(provideSellPointRepoProvider, sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, provideModuleShiftUseCaseProvider, deviceInfoPreferencesHelperProvider, transportNumberRepositoryProvider));
      // cashPaymentUseCaseProvider is unscoped, so this wrapper caches one CashPaymentUseCase.
      // That instance is not the one the pay-flow manager obtains from the unwrapped provider. The
      // main menu product use case receives this cached instance. Must follow the cash payment
      // assignment.
      this.provideOrderPaymentUseCaseProvider = DoubleCheck.provider(cashPaymentUseCaseProvider);
      // Must be assigned before the delete-data-matrix and main menu product use cases that take
      // it.
      this.fFD12UseCaseProvider = DoubleCheck.provider(FFD12UseCase_Factory.create(printerPreferencesHelperProvider, settingsRepositoryProvider, fiscalPrinterProvider, currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      // The parser factories are positional and must stay in the order the interactor's factory
      // declares. The interactor is unscoped, so the free-price use case and the main menu product
      // use case each get their own instance.
      this.dataMatrixInteractorProvider = DataMatrixInteractor_Factory.create(provideNewMenuUseCaseProvider, CigarettesDataMatrixParser_Factory.create(), CigarettesBlockDataMatrixParser_Factory.create(), ShoesDataMatrixParser_Factory.create(), MilkDataMatrixParser_Factory.create(), AltTobaccoDataMatrixParser_Factory.create(), LightIndustryDataMatrixParser_Factory.create(), PerfumeryDataMatrixParser_Factory.create(), PhotoEquipmentDataMatrixParser_Factory.create(), TiresDataMatrixParser_Factory.create(), WaterDataMatrixParser_Factory.create(), BeerDataMatrixParser_Factory.create(), FurDataMatrixParser_Factory.create(), NcpDataMatrixParser_Factory.create(), SoftDrinksDataMatrixParser_Factory.create(), BioDataMatrixParser_Factory.create(), AntisepticDataMatrixParser_Factory.create(), provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideFeatureHelperProvider, (Provider) menuRepositoryProvider, subscriptionHelperProvider);
      this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddFreePriceItemInCurrentOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, boardsManagerProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, dataMatrixInteractorProvider, checkDataMatrixStatusUseCaseProvider));
      this.deleteOrderItemSyncUseCaseProvider = DoubleCheck.provider(DeleteOrderItemSyncUseCase_Factory.create(orderManagerActionsUseCaseProvider, currentOrderProvider, (Provider) orderRepositoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) transactionSessionFactoryProvider));
      // Needs the delete-order-item and FFD12 providers assigned just above. Unscoped, so each
      // get() builds a new use case.
      this.deleteDataMatrixUseCaseProvider = DeleteDataMatrixUseCase_Factory.create(deleteOrderItemSyncUseCaseProvider, fFD12UseCaseProvider, currentOrderProvider, orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider);
      this.mainMenuPreferencesHelperProvider = DoubleCheck.provider(MainMenuPreferencesHelper_Factory.create(sharedPreferencesProvider));
      this.beerMainMenuUseCaseProvider = BeerMainMenuUseCase_Factory.create(provideMarkingDataRepoProvider);
      // Must be the last binding here that reads them: it takes the divided-by-SNO, routes,
      // order-payment, add-item, free-price, data-matrix, delete-data-matrix, main-menu
      // preferences and beer providers assigned earlier in this method.
      // provideScannersManagerProvider must be set before this method.
      this.mainMenuProductUseCaseProvider = DoubleCheck.provider(MainMenuProductUseCase_Factory.create(provideNewMenuUseCaseProvider, dividedBySnoOrdersInteractorProvider, alcoInteractorProvider, routesInteractorProvider, settingsRepositoryProvider, provideOrderPaymentUseCaseProvider, currentOrderProvider, fFD12UseCaseProvider, (Provider) buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider, dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider, provideScannersManagerProvider, mainMenuPreferencesHelperProvider, beerMainMenuUseCaseProvider));
      // Shares the scoped add-service use case with the appointment order use case.
      this.mainMenuServiceUseCaseProvider = DoubleCheck.provider(MainMenuServiceUseCase_Factory.create(dividedBySnoOrdersInteractorProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, currentOrderProvider));
    }

}
}

package ru.zenlalio.core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.InteractorModule_ProvideMenuInteractorFactory;
import ru.zenlalio.core.di.global.InteractorModule_ProvideOperationsFrRecalculateInteractorFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertsSubscriptionsFactory;
import ru.zenlalio.core.di.global.UseCaseModule_PrintOutSubjectProviderFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideModuleShiftUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_UsualTariffDialogClickSubjectProviderFactory;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideFiscalManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOperationsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderReceiptManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePaymentManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsOrderManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsReceiptManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper_Factory;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper_Factory;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator_Factory;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.terminal.domain.validators.TerminalValidator_Factory;
import ru.altevel.account.domain.UnauthorisedEventHandler_Factory;
import ru.altevel.account.domain.helpers.TariffStateHelper_Factory;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.appointment.domain.AppointmentUseCase_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper_Factory;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppDialogHandler_Factory;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator_Factory;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler_Factory;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.clients.domain.ClientsInteractor_Factory;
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
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper_Factory;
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
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase_Factory;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.marketing.data.BannersPreferencesHelper_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase_Factory;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase_Factory;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase_Factory;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase_Factory;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderHelperUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderSplitUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderStatesUseCase_Factory;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase_Factory;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ScannerUseCase_Factory;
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
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.PayFlowManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentManager_Factory;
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
 * Holds the object graph for the application. Every binding is exposed as a javax.inject.Provider,
 * so nothing is built until get() is first called on it.
 */
public final class DaggerAppComponent {

    /**
     * Keeps one Provider field per binding. Each field is assigned once, during initialization,
     * and never reassigned. A field that feeds a factory must already be non-null when that
     * factory is created. Java passes the field's current value, so a factory never sees a later
     * reassignment.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Fields wrapped by DoubleCheck hand out one shared instance per component. Fields holding
         * a bare factory build a new object on every get().
         */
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
        private Provider<AppDialogHandler> appDialogHandlerProvider;
        private Provider<AppNotificationEvents> appNotificationEventsProvider;
        private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;
        private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;
        private Provider<AppointmentUseCase> appointmentUseCaseProvider;
        private Provider<BalanceManager> balanceManagerProvider;
        private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;
        private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;
        private Provider<BoardsManager> boardsManagerProvider;
        private Provider<BuildInfoProvider> buildInfoProvider;
        private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;
        private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;
        private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;
        private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;
        private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;
        private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;
        private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;
        private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;
        private Provider<ClientsInteractor> clientsInteractorProvider;
        private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;
        private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;
        /**
         * This field is a Provider of a CurrentOrderProvider object, named after the bound type.
         * Nearly every order and payment binding here depends on it, so it must be assigned before
         * this method runs.
         */
        private Provider<CurrentOrderProvider> currentOrderProvider;
        private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;
        private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;
        private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;
        private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;
        private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;
        private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;
        private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;
        private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;
        private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;
        /**
         * This single GlobalAlertUseCase binding feeds the print-out subject, the global alert
         * subscriptions and the usual-tariff dialog subject. All three therefore observe the same
         * alert use case instance.
         */
        private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;
        private Provider<ExternalStorageHelper> externalStorageHelperProvider;
        private Provider<FFD12UseCase> fFD12UseCaseProvider;
        private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;
        private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;
        private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;

        /**
         * Wires the payment, printing, order, menu, alcohol, client, appointment and dialog
         * bindings. The order of the statements is the dependency order: each line may only pass
         * fields that are assigned above it, or that are assigned before this method is called.
         * Examples of the second kind are currentOrderProvider, buildInfoProvider,
         * boardsManagerProvider, checkDataMatrixStatusUseCaseProvider and fiscalPrinterProvider.
         * Moving a line above the line that assigns one of its inputs hands the factory a null
         * provider, and the failure only shows up at get(). The raw (Provider) casts erase the
         * generic argument. This lets a provider of one declared type fill a factory parameter
         * whose declared type differs. The compiler does not check these casts, and neither does
         * anything at runtime when a field's type is changed.
         */
        private void initialize5(final AppModule appModuleParam, final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam, final NetworkDataSourceModule networkDataSourceModuleParam, final InteractorModule interactorModuleParam, final ServerDataSourcesModule serverDataSourcesModuleParam, final ServiceModule serviceModuleParam, final UtilModule utilModuleParam, final PermissionsModule permissionsModuleParam) {
            // Must precede providePaymentManagerProvider, which receives this scoped provider.
            // Every consumer gets the same payment-shift use case.
            this.paymentShiftUseCaseProvider = DoubleCheck.provider(PaymentShiftUseCase_Factory.create(shiftUseCaseProvider));
            // Unscoped: each get() builds a new helper. The three fill helpers must all be
            // assigned before the payment manager line below, which takes all of them.
            this.fillOrderDetailsHelperProvider = FillOrderDetailsHelper_Factory.create((Provider) paymentOperationRepositoryProvider, sellPointPreferencesHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider, paymentObjectTypeHelperProvider);
            // A fresh FurDataMatrixParser factory is created here. Because it is unscoped, the
            // parser this helper receives is not the one held by the data matrix interactor
            // further down.
            this.fillOrderFiscalsDetailHelperProvider = FillOrderFiscalsDetailHelper_Factory.create(currentOrderProvider, paymentObjectTypeHelperProvider, FurDataMatrixParser_Factory.create(), kirgiziaUseCaseProvider);
            this.fillOrderServiceDetailsHelperProvider = FillOrderServiceDetailsHelper_Factory.create(kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider);
            // This is the module-provided payment manager. It is a different binding from
            // paymentManagerProvider on the next line, which takes this one as its last argument.
            // It also feeds the operations manager and the drop-current-order use case below, so
            // it has to stay above all three.
            this.providePaymentManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentManagerFactory.create(managerModuleParam, (Provider) paymentOperationRepositoryProvider, providePreferencesManagerProvider, balanceManagerProvider, provideCredentialsManagerProvider, sntpSynchronizerProvider, shiftUseCaseProvider, deviceInfoPreferencesHelperProvider, paymentOperationCreateSyncUseCaseProvider, provideMarkingDataRepoProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCaseProvider, fillOrderDetailsHelperProvider, fillOrderFiscalsDetailHelperProvider, fillOrderServiceDetailsHelperProvider));
            // Must come after providePaymentManagerProvider, or the PaymentManager factory would
            // capture null. All card, cash, combo, operation and QR payment use cases, plus the
            // print receipt delegate and the pay-flow manager, share this single scoped instance.
            this.paymentManagerProvider = DoubleCheck.provider(PaymentManager_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, provideMarkingDataRepoProvider, provideOrderManagerProvider, dividedBySnoOrdersInteractorProvider, reduceClientBonusesSyncUseCaseProvider, (Provider) providePaymentManagerProvider));
            this.payFlowRepositoryProvider = PayFlowRepository_Factory.create(paymentScriptDataSourceProvider, sellPointPreferencesHelperProvider);
            this.payFlowOperationValidatorProvider = PayFlowOperationValidator_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, subscriptionHelperProvider);
            this.electronicReceiptCreateSyncUseCaseProvider = DoubleCheck.provider(ElectronicReceiptCreateSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
            // Chooses among the FAU and hub interactors using the alcohol settings preferences.
            // All three inputs must already be assigned.
            this.alcoInteractorProvider = DoubleCheck.provider(AlcoInteractorProvider_Factory.create(alcoSettingsPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider));
            this.printReceiptRepositoryProvider = PrintReceiptRepository_Factory.create(paymentScriptDataSourceProvider, menuAndProductsQueriesDbSourceProvider, printerPaymentErrorDataSourceProvider);
            // Depends on printReceiptRepositoryProvider from the previous line. It is itself
            // unscoped, so the print manager and each payment use case get separate instances.
            this.printerPaymentErrorSyncUseCaseProvider = PrinterPaymentErrorSyncUseCase_Factory.create(printReceiptRepositoryProvider, (Provider) transactionSessionFactoryProvider);
            // Has no dependencies. Scoping makes it one shared instance for the print manager.
            this.paymentOperationSuccessUseCaseProvider = DoubleCheck.provider(PaymentOperationSuccessUseCase_Factory.create());
            // Requires printerPaymentErrorSyncUseCaseProvider and
            // paymentOperationSuccessUseCaseProvider, both assigned just above.
            this.providePrintManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePrintManagerFactory.create(managerModuleParam, receiptManagerProvider, provideCredentialsManagerProvider, sellPointPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, paymentOperationSuccessUseCaseProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, sellPointDataSourceProvider, provideFeatureHelperProvider, boardsManagerProvider));
            this.payFlowPreferencesHelperProvider = DoubleCheck.provider(PayFlowPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.fixPrinterPaymentErrorSyncUseCaseProvider = DoubleCheck.provider(FixPrinterPaymentErrorSyncUseCase_Factory.create((Provider) paymentOperationRepositoryProvider, (Provider) transactionSessionFactoryProvider));
            // The single print receipt delegate. It is built from the payment manager, print
            // manager, pay-flow preferences and fix-error use case, and all four must be assigned
            // first. Every payment use case below receives this same scoped instance.
            this.printReceiptDelegateProvider = DoubleCheck.provider(PrintReceiptDelegate_Factory.create(paymentManagerProvider, providePrintManagerProvider, payFlowPreferencesHelperProvider, fixPrinterPaymentErrorSyncUseCaseProvider, fiscalPrinterManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider));
            this.updateRemindersSyncUseCaseProvider = DoubleCheck.provider(UpdateRemindersSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, menuAndProductsQueriesProvider));
            this.updateAppointmentStatusSyncUseCaseProvider = DoubleCheck.provider(UpdateAppointmentStatusSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideAppointmentRepoProvider));
            this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteWorkshopItemsFromOrderSyncUseCase_Factory.create((Provider) buildInfoProvider, (Provider) orderRepositoryProvider));
            // Takes the reminders, appointment-status and workshop-deletion use cases assigned in
            // the three lines above. It is scoped, so the cash payment use case and the pay-flow
            // manager share one instance.
            this.paymentOrderSyncUseCaseProvider = DoubleCheck.provider(PaymentOrderSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updateRemindersSyncUseCaseProvider, updateAppointmentStatusSyncUseCaseProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
            // Unscoped: each get() builds a new cash payment use case. The separately scoped
            // provideOrderPaymentUseCaseProvider further down wraps this same factory, so that
            // binding holds one cached instance while this field keeps producing new ones.
            this.cashPaymentUseCaseProvider = CashPaymentUseCase_Factory.create(shiftUseCaseProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, paymentOrderSyncUseCaseProvider, subscriptionHelperProvider);
            // Card and combo take the same core inputs as cash. Card also takes
            // kirgiziaUseCaseProvider, buildInfoProvider and settingsRepositoryProvider, so those
            // must already be assigned.
            this.cardPaymentUseCaseProvider = CardPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, settingsRepositoryProvider);
            this.comboPaymentUseCaseProvider = ComboPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider);
            this.operationPaymentUseCaseProvider = OperationPaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
            this.electronicReceiptUseCaseProvider = DoubleCheck.provider(ElectronicReceiptUseCase_Factory.create(printerPreferencesHelperProvider, subscriptionHelperProvider, provideOrderManagerProvider));
            this.qrCodePaymentUseCaseProvider = QrCodePaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
            // Consumes all five payment use cases, the electronic receipt use case, the validator
            // and the pay-flow repository. It must stay below every one of them. Because it is
            // scoped, the unscoped payment use case factories are asked for instances only when
            // this manager is built.
            this.payFlowManagerProvider = DoubleCheck.provider(PayFlowManager_Factory.create(paymentManagerProvider, payFlowRepositoryProvider, shiftUseCaseProvider, currentOrderProvider, payFlowOperationValidatorProvider, cashPaymentUseCaseProvider, cardPaymentUseCaseProvider, comboPaymentUseCaseProvider, operationPaymentUseCaseProvider, electronicReceiptUseCaseProvider, paymentOrderSyncUseCaseProvider, qrCodePaymentUseCaseProvider, payFlowPreferencesHelperProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, qrcDataRepositoryProvider, (Provider) paymentOperationRepositoryProvider));
            this.printOutSubjectProvider = DoubleCheck.provider(UseCaseModule_PrintOutSubjectProviderFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            // Derived from the same scoped printReceiptDelegateProvider that the payment use cases
            // receive. The clear-queue binding therefore refers to the delegate those use cases
            // print through.
            this.providePrintReceiptDelegateClearQueueProvider = DoubleCheck.provider(ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory.create(managerModuleParam, printReceiptDelegateProvider));
            this.qrPaymentsRepositoryProvider = DoubleCheck.provider(QrPaymentsRepository_Factory.create(sigmaRetrofitProvider, qrcDataRepositoryProvider));
            this.qrCodePaymentsUseCaseProvider = DoubleCheck.provider(QrCodePaymentsUseCase_Factory.create(qrPaymentsRepositoryProvider, fiscalPrinterManagerProvider, deviceInfoPreferencesHelperProvider));
            this.updateStatusOrderSyncUseCaseProvider = DoubleCheck.provider(UpdateStatusOrderSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            this.provideOrderReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderReceiptManagerFactory.create(managerModuleParam, receiptManagerProvider));
            this.cancelPrecheckSyncUseCaseProvider = DoubleCheck.provider(CancelPrecheckSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            // Needs updateStatusOrderSyncUseCaseProvider, provideOrderReceiptManagerProvider and
            // cancelPrecheckSyncUseCaseProvider, all assigned in the lines just above.
            this.orderPrecheckUseCaseProvider = DoubleCheck.provider(OrderPrecheckUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, updateStatusOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, provideOrderReceiptManagerProvider, cancelPrecheckSyncUseCaseProvider));
            this.supportRepositoryProvider = SupportRepository_Factory.create(sigmaRetrofitProvider);
            this.supportManagerProvider = DoubleCheck.provider(SupportManager_Factory.create(supportRepositoryProvider, supportPreferencesHelperProvider));
            this.tariffStateHelperProvider = DoubleCheck.provider(TariffStateHelper_Factory.create(tariffsPreferencesHelperProvider));
            // UpdEventDispatcher, NdsTaxCalculator and DeviceConnectionHelper take no
            // dependencies. Scoping is the only thing that makes each of them a single instance
            // per component.
            this.updEventDispatcherProvider = DoubleCheck.provider(UpdEventDispatcher_Factory.create());
            // Must stay above routesInteractorProvider, which receives this module shift use case
            // rather than shiftUseCaseProvider directly.
            this.provideModuleShiftUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideModuleShiftUseCaseFactory.create(useCaseModuleParam, shiftUseCaseProvider));
            this.provideFiscalManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFiscalManagerFactory.create(managerModuleParam, fiscalPrinterManagerProvider));
            // Wraps providePaymentManagerProvider, so the operations manager is built from the
            // same payment manager instance the other consumers use.
            this.provideOperationsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOperationsManagerFactory.create(managerModuleParam, providePaymentManagerProvider));
            this.operationsPreferencesHelperProvider = DoubleCheck.provider(OperationsPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.ndsTaxCalculatorProvider = DoubleCheck.provider(NdsTaxCalculator_Factory.create());
            this.provideOperationsFrRecalculateInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideOperationsFrRecalculateInteractorFactory.create(interactorModuleParam, fiscalPrinterManagerProvider, shiftUseCaseProvider, receiptManagerProvider, provideCredentialsManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, menuAndProductsQueriesProvider));
            this.alcoSettingsRepositoryProvider = DoubleCheck.provider(AlcoSettingsRepository_Factory.create(sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoSettingsPreferencesHelperProvider));
            this.alcoSettingsInteractorProvider = DoubleCheck.provider(AlcoSettingsInteractor_Factory.create(alcoSettingsRepositoryProvider));
            this.saveClientSyncUseCaseProvider = DoubleCheck.provider(SaveClientSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
            this.clientsInteractorProvider = DoubleCheck.provider(ClientsInteractor_Factory.create(cashBoxClientRepositoryProvider, loyaltyCardRepositoryProvider, saveClientSyncUseCaseProvider));
            this.calculateDiscountsUseCaseProvider = DoubleCheck.provider(CalculateDiscountsUseCase_Factory.create(currentOrderProvider));
            this.loyaltyOrderUseCaseProvider = DoubleCheck.provider(LoyaltyOrderUseCase_Factory.create(loyaltyCampaignRepositoryProvider, provideProductVariationRepoProvider, provideServiceRepoProvider, loyaltyCardCategoryRepositoryProvider, provideMenuItemRepoProvider, currentOrderProvider, calculateDiscountsUseCaseProvider, applyManualItemDiscountUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider));
            this.provideSettingsOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsOrderManagerFactory.create(managerModuleParam, provideOrderManagerProvider));
            this.singleAppMigratorProvider = DoubleCheck.provider(SingleAppMigrator_Factory.create(provideApplicationContextProvider, provideQaslDatabaseHelperProvider, (Provider) buildInfoProvider, providePermissionsProvider, deviceInfoPreferencesHelperProvider, sharedPreferencesProvider, providePreferencesManagerProvider));
            this.provideSettingsReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsReceiptManagerFactory.create(managerModuleParam, receiptManagerProvider));
            this.terminalValidatorProvider = DoubleCheck.provider(TerminalValidator_Factory.create(terminalManagerProvider));
            this.settingsInteractorProvider = DoubleCheck.provider(SettingsInteractor_Factory.create(settingsRepositoryProvider));
            // An alias binding. The settings reset-registration provider is the registration
            // interactor provider, wrapped for caching. If that provider is already a DoubleCheck,
            // DoubleCheck.provider returns it unchanged and both fields yield the same object.
            this.provideSettingsResetRegistrationProvider = DoubleCheck.provider(registrationInteractorProvider);
            this.deviceConnectionHelperProvider = DoubleCheck.provider(DeviceConnectionHelper_Factory.create());
            this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrderItemServiceInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, loyaltyCardRepositoryProvider, provideServiceRepoProvider, provideSpecialistRepoProvider, provideAppointmentRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, currentOrderProvider, settingsRepositoryProvider));
            this.appointmentOrderUseCaseProvider = DoubleCheck.provider(AppointmentOrderUseCase_Factory.create(orderQueriesProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider));
            this.appointmentUseCaseProvider = DoubleCheck.provider(AppointmentUseCase_Factory.create(provideAppointmentRepoProvider, appointmentOrderUseCaseProvider));
            this.getSpecialistScheduleUseCaseProvider = DoubleCheck.provider(GetSpecialistScheduleUseCase_Factory.create(provideSpecialistSchedulesRepoProvider));
            this.transportNumberDataSourceProvider = TransportNumberDataSource_Factory.create(provideQaslDatabaseHelperProvider);
            this.transportNumberRepositoryProvider = TransportNumberRepository_Factory.create(transportNumberDataSourceProvider);
            // Needs transportNumberRepositoryProvider, which in turn needs
            // transportNumberDataSourceProvider. Both are unscoped and assigned in the two lines
            // above.
            this.routesInteractorProvider = DoubleCheck.provider(RoutesInteractor_Factory.create(provideSellPointRepoProvider, sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, provideModuleShiftUseCaseProvider, deviceInfoPreferencesHelperProvider, transportNumberRepositoryProvider));
            // Binds the order payment use case to a cached cash payment use case. The main menu
            // product use case receives this instance, not a fresh one from
            // cashPaymentUseCaseProvider.
            this.provideOrderPaymentUseCaseProvider = DoubleCheck.provider(cashPaymentUseCaseProvider);
            this.fFD12UseCaseProvider = DoubleCheck.provider(FFD12UseCase_Factory.create(printerPreferencesHelperProvider, settingsRepositoryProvider, fiscalPrinterProvider, currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            // Unscoped. Each consumer that calls get() receives its own interactor with its own
            // set of parsers, since the parser factories are unscoped too. The parser arguments
            // follow the parameter order of DataMatrixInteractor_Factory.create, so swapping two
            // of them would not fail at compile time if their types match. It must be assigned
            // before addFreePrice, mainMenuProduct and scanner use the field.
            this.dataMatrixInteractorProvider = DataMatrixInteractor_Factory.create(provideNewMenuUseCaseProvider, CigarettesDataMatrixParser_Factory.create(), CigarettesBlockDataMatrixParser_Factory.create(), ShoesDataMatrixParser_Factory.create(), MilkDataMatrixParser_Factory.create(), AltTobaccoDataMatrixParser_Factory.create(), LightIndustryDataMatrixParser_Factory.create(), PerfumeryDataMatrixParser_Factory.create(), PhotoEquipmentDataMatrixParser_Factory.create(), TiresDataMatrixParser_Factory.create(), WaterDataMatrixParser_Factory.create(), BeerDataMatrixParser_Factory.create(), FurDataMatrixParser_Factory.create(), NcpDataMatrixParser_Factory.create(), SoftDrinksDataMatrixParser_Factory.create(), BioDataMatrixParser_Factory.create(), AntisepticDataMatrixParser_Factory.create(), provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideFeatureHelperProvider, (Provider) menuRepositoryProvider, subscriptionHelperProvider);
            // Uses dataMatrixInteractorProvider from the line above, along with
            // createOrderIfEmptySyncUseCaseProvider and checkDataMatrixStatusUseCaseProvider,
            // which must already be set.
            this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddFreePriceItemInCurrentOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, boardsManagerProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, dataMatrixInteractorProvider, checkDataMatrixStatusUseCaseProvider));
            this.deleteOrderItemSyncUseCaseProvider = DoubleCheck.provider(DeleteOrderItemSyncUseCase_Factory.create(orderManagerActionsUseCaseProvider, currentOrderProvider, (Provider) orderRepositoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            // Unscoped. It needs deleteOrderItemSyncUseCaseProvider, assigned on the previous
            // line, and fFD12UseCaseProvider, assigned above.
            this.deleteDataMatrixUseCaseProvider = DeleteDataMatrixUseCase_Factory.create(deleteOrderItemSyncUseCaseProvider, fFD12UseCaseProvider, currentOrderProvider, orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider);
            this.mainMenuPreferencesHelperProvider = DoubleCheck.provider(MainMenuPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.beerMainMenuUseCaseProvider = BeerMainMenuUseCase_Factory.create(provideMarkingDataRepoProvider);
            // One of the widest consumers in this method. It needs
            // provideOrderPaymentUseCaseProvider, fFD12UseCaseProvider,
            // dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider,
            // mainMenuPreferencesHelperProvider and beerMainMenuUseCaseProvider, all assigned
            // above, plus routesInteractorProvider.
            this.mainMenuProductUseCaseProvider = DoubleCheck.provider(MainMenuProductUseCase_Factory.create(provideNewMenuUseCaseProvider, dividedBySnoOrdersInteractorProvider, alcoInteractorProvider, routesInteractorProvider, settingsRepositoryProvider, provideOrderPaymentUseCaseProvider, currentOrderProvider, fFD12UseCaseProvider, (Provider) buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider, dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider, provideScannersManagerProvider, mainMenuPreferencesHelperProvider, beerMainMenuUseCaseProvider));
            this.mainMenuServiceUseCaseProvider = DoubleCheck.provider(MainMenuServiceUseCase_Factory.create(dividedBySnoOrdersInteractorProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, currentOrderProvider));
            this.checkDataMatrixInOrderUseCaseProvider = CheckDataMatrixInOrderUseCase_Factory.create(currentOrderProvider, orderRepositoryProvider);
            this.checkBeerInLitresInOtherOrderItemUseCaseProvider = CheckBeerInLitresInOtherOrderItemUseCase_Factory.create(currentOrderProvider);
            this.weightBarcodeUseCaseProvider = DoubleCheck.provider(WeightBarcodeUseCase_Factory.create(subscriptionHelperProvider, settingsRepositoryProvider));
            // Needs the two check use cases and the weight barcode use case from the lines
            // directly above. The check use cases are unscoped, so this scanner use case gets its
            // own instances.
            this.scannerUseCaseProvider = DoubleCheck.provider(ScannerUseCase_Factory.create(loyaltyCardRepositoryProvider, provideNewMenuUseCaseProvider, checkDataMatrixInOrderUseCaseProvider, checkBeerInLitresInOtherOrderItemUseCaseProvider, cashBoxClientRepositoryProvider, dataMatrixInteractorProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, (Provider) menuRepositoryProvider, settingsRepositoryProvider, weightBarcodeUseCaseProvider, fFD12UseCaseProvider, provideOrderManagerProvider));
            this.provideMenuInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMenuInteractorFactory.create(interactorModuleParam, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider));
            this.orderHelperUseCaseProvider = OrderHelperUseCase_Factory.create(currentOrderProvider, provideOrderManagerProvider);
            // Caches the otherwise unscoped order helper use case. This binding always returns one
            // instance, while orderHelperUseCaseProvider returns a new one per get().
            this.provideMainMenuOrderUseCaseProvider = DoubleCheck.provider(orderHelperUseCaseProvider);
            this.externalStorageHelperProvider = DoubleCheck.provider(ExternalStorageHelper_Factory.create(provideApplicationContextProvider));
            this.bannersPreferencesHelperProvider = DoubleCheck.provider(BannersPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.globalAlertsSubscriptionsProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertsSubscriptionsFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            this.unauthorisedEventHandlerProvider = DoubleCheck.provider(UnauthorisedEventHandler_Factory.create(unauthorizedAlertUseCaseProvider, accountInfoPreferencesHelperProvider, refreshTokenUseCaseProvider));
            this.infoDialogHandlerProvider = DoubleCheck.provider(InfoDialogHandler_Factory.create(appNotificationEventsProvider));
            // The two numbers give the count of single-element contributions (1) and collection
            // contributions (0). They must match the addProvider and addCollectionProvider calls
            // that follow. The set holds only the info dialog handler. The result is cast raw so
            // it can be stored in the field whatever element type SetFactory infers.
            this.setOfIAppDialogHandlerProvider = (Provider) SetFactory.builder(1, 0).addProvider(infoDialogHandlerProvider).build();
            // Scoped, so the dialog set is collected once, when the handler is first created.
            this.appDialogHandlerProvider = DoubleCheck.provider(AppDialogHandler_Factory.create(setOfIAppDialogHandlerProvider));
            this.usualTariffDialogClickSubjectProvider = DoubleCheck.provider(UseCaseModule_UsualTariffDialogClickSubjectProviderFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            this.menuOptionsUseCaseProvider = MenuOptionsUseCase_Factory.create(provideFeatureHelperProvider, subscriptionHelperProvider, settingsRepositoryProvider, resourceProvider, (Provider) buildInfoProvider);
            this.modifyItemInOrderSyncUseCaseProvider = DoubleCheck.provider(ModifyItemInOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) buildInfoProvider));
            // Needs modifyItemInOrderSyncUseCaseProvider from the previous line and
            // provideOrderReceiptManagerProvider from above. It must be assigned before both the
            // order states and drop-current-order use cases.
            this.printWorkshopReceiptUseCaseProvider = DoubleCheck.provider(PrintWorkshopReceiptUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, boardsManagerProvider, menuAndProductsQueriesDbSourceProvider, modifyItemInOrderSyncUseCaseProvider, workshopPrinterManagerProvider, provideOrderReceiptManagerProvider, (Provider) buildInfoProvider));
            this.orderSplitUseCaseProvider = DoubleCheck.provider(OrderSplitUseCase_Factory.create(currentOrderProvider));
            // Takes menuOptionsUseCaseProvider, which is unscoped. This use case therefore holds
            // its own menu options instance. It also needs provideMenuInteractorProvider,
            // printWorkshopReceiptUseCaseProvider and orderSplitUseCaseProvider, all assigned
            // earlier in this method.
            this.orderStatesUseCaseProvider = DoubleCheck.provider(OrderStatesUseCase_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, provideFeatureHelperProvider, boardsManagerProvider, provideCredentialsManagerProvider, menuOptionsUseCaseProvider, provideMenuInteractorProvider, printWorkshopReceiptUseCaseProvider, (Provider) orderRepositoryProvider, workshopPrinterManagerProvider, sellPointPreferencesHelperProvider, calculateDiscountsUseCaseProvider, orderSplitUseCaseProvider, orderManagerActionsUseCaseProvider, provideSupplierRepoProvider));
            // Uses the module-provided payment manager, not PaymentManager, along with the
            // workshop print and workshop deletion use cases. All of these are assigned above.
            this.dropCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DropCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) providePaymentManagerProvider, updateAppointmentStatusSyncUseCaseProvider, (Provider) orderRepositoryProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, printWorkshopReceiptUseCaseProvider));
            this.saveCommentSyncUseCaseProvider = DoubleCheck.provider(SaveCommentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            this.deleteCommentFromCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteCommentFromCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
            this.moveOrderToAnotherBoardSyncUseCaseProvider = DoubleCheck.provider(MoveOrderToAnotherBoardSyncUseCase_Factory.create((Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
        }
    }
}

/*
 * Wires the app's long-lived managers into the Dagger graph, binding each interface either to a
 * new implementation built from injected dependencies or to an instance that is already provided,
 * re-exposed under another type. Every provider is @PerApp, so each binding is built once per
 * scoped component and the same object reaches every injection site. Several interfaces share one
 * object: ReceiptManager serves two receipt contracts, IDeviceManager also serves the device-list
 * subject, IOrderManager serves settings, and IPaymentOperationManager serves operations. No call
 * order is needed, because Dagger resolves the dependency graph itself.
 */
package ru.zenlalio.core.di.manager

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager
import ru.zenlalio.core.manager.impl.ErrorManager
import ru.zenlalio.core.manager.impl.PaymentOperationManager
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase
import ru.zenlalio.core.manager.impl.ScannersManager
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager
import ru.zenlalio.core.service.sntp.SntpSynchronizer
import ru.zenlalio.hardware.IDeviceListSubjectProvider
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.hardware.domain.usecase.DeviceManager
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.zenlalio.operations.domain.manager.IOperationsManager
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper
import ru.zenlalio.shift.domain.usecase.BalanceManager
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.data.db.datasource.SellPointDataSource
import ru.altevel.account.data.db.datasource.UserDataSource
import ru.altevel.account.data.mapper.SellPointMapper
import ru.altevel.account.domain.CredentialsManager
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.ITariffModuleUpdates
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.usecase.SyncTariffsUseCase
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.fiscal.domain.usecase.IFiscalManager
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase
import ru.altevel.order.contract.IOrderReceiptManager
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.OrderManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase
import ru.altevel.order.domain.usecase.CreditCountUseCase
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue
import ru.altevel.payment.domain.printer.PrintReceiptDelegate
import ru.altevel.payment.domain.usecase.IPaymentOperationManager
import ru.altevel.payment.domain.usecase.IPrintReceiptManager
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase
import ru.altevel.payment.domain.usecase.PrintReceiptManager
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase
import ru.altevel.payment.domain.usecase.ReceiptManager
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper
import ru.altevel.scales.domain.IScaleManager
import ru.altevel.scales.domain.ScaleManager
import ru.altevel.settings.contract.ISettingsOrderManager
import ru.altevel.settings.contract.ISettingsReceiptManager
import ru.altevel.support.data.prefs.SupportPreferencesHelper
import ru.altevel.tables.domain.BoardsManager

/**
 * The module holds no fields or constructor arguments, so Dagger can create it without the
 * component being handed an instance.
 */
@Module
class ManagerModule {

    /**
     * Builds DeviceManager from the Context alone; the scanner and scale providers below both take
     * IDeviceManager, so they share this one scoped instance.
     */
    @Provides
    @PerApp
    fun provideDeviceManager(
        context: Context
    ): IDeviceManager = DeviceManager(context)

    /**
     * Injects the concrete FiscalPrinterManager and returns it as IFiscalManager, which compiles
     * only because that class implements the interface; other providers here ask for
     * FiscalPrinterManager directly.
     */
    @Provides
    @PerApp
    fun provideFiscalManager(
        manager: FiscalPrinterManager
    ): IFiscalManager = manager

    /**
     * Returns the scoped IDeviceManager under IDeviceListSubjectProvider, so whoever watches the
     * device list sees the same object that the scanner and scale managers use.
     */
    @Provides
    @PerApp
    fun provideDeviceListSubjectProvider(
        deviceManager: IDeviceManager
    ): IDeviceListSubjectProvider = deviceManager

    /**
     * Aliases the scoped IOrderManager for the settings side, so settings and order screens work
     * on one OrderManager and its state rather than two copies.
     */
    @Provides
    @PerApp
    fun provideSettingsOrderManager(
        manager: IOrderManager
    ): ISettingsOrderManager = manager

    /**
     * ReceiptManager is injected as a concrete class and returned as ISettingsReceiptManager; the
     * next provider returns the same class as IOrderReceiptManager.
     */
    @Provides
    @PerApp
    fun provideSettingsReceiptManager(
        manager: ReceiptManager
    ): ISettingsReceiptManager = manager

    @Provides
    @PerApp
    fun provideOrderReceiptManager(
        manager: ReceiptManager
    ): IOrderReceiptManager = manager

    /**
     * Arguments are passed positionally in the same order as the parameter list, so adding or
     * moving a dependency means changing both lists and the OrderManager constructor together.
     * CreditCountUseCase arrives under the name creditInteractor but is an ordinary use case
     * dependency.
     */
    @Provides
    @PerApp
    fun provideOrderManager(
        orderRepository: IOrderRepository,
        preferencesManager: PreferencesManager,
        printerPreferencesHelper: PrinterPreferencesHelper,
        subscriptionHelper: SubscriptionHelper,
        removeOffsetAdvanceSyncUseCase: RemoveOffsetAdvanceSyncUseCase,
        createOrderIfEmptySyncUseCase: CreateOrderIfEmptySyncUseCase,
        creditInteractor: CreditCountUseCase,
        applyLoyaltyDiscountUseCase: ApplyLoyaltyDiscountUseCase,
        checkDataMatrixUseCase: CheckDataMatrixUseCase,
        currentOrderProvider: CurrentOrderProvider,
        orderManagerActionsUseCase: OrderManagerActionsUseCase,
        updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
        addAdvanceSyncUseCase: AddAdvanceSyncUseCase,
        deferCurrentOrderSyncUseCase: DeferCurrentOrderSyncUseCase,
        checkDataMatrixStatusUseCase: CheckDataMatrixStatusUseCase,
        updatePrepaymentAmountSyncUseCase: UpdatePrepaymentAmountSyncUseCase,
        updateOffsetPrepaymentSyncUseCase: UpdateOffsetPrepaymentSyncUseCase,
        changeOffsetAdvanceSyncUseCase: ChangeOffsetAdvanceSyncUseCase,
        applyManualItemDiscountUseCase: ApplyManualItemDiscountUseCase,
        getTaxesUseCase: GetTaxesUseCase,
        activeOrdersUseCase: ActiveOrdersUseCase,
    ): IOrderManager = OrderManager(
        orderRepository,
        preferencesManager,
        printerPreferencesHelper,
        subscriptionHelper,
        removeOffsetAdvanceSyncUseCase,
        createOrderIfEmptySyncUseCase,
        creditInteractor,
        applyLoyaltyDiscountUseCase,
        checkDataMatrixUseCase,
        currentOrderProvider,
        orderManagerActionsUseCase,
        updatePriceCurrentOrderSyncUseCase,
        addAdvanceSyncUseCase,
        deferCurrentOrderSyncUseCase,
        checkDataMatrixStatusUseCase,
        updatePrepaymentAmountSyncUseCase,
        updateOffsetPrepaymentSyncUseCase,
        changeOffsetAdvanceSyncUseCase,
        applyManualItemDiscountUseCase,
        getTaxesUseCase,
        activeOrdersUseCase,
    )

    @Provides
    @PerApp
    fun providePaymentManager(
        paymentOperationRepository: IPaymentOperationRepository,
        preferencesManager: PreferencesManager,
        balanceManager: BalanceManager,
        credentialsManager: ICredentialsManager,
        sntpSynchronizer: SntpSynchronizer,
        shiftUseCase: ShiftUseCase,
        deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
        paymentOperationCreateSyncUseCase: PaymentOperationCreateSyncUseCase,
        markingDataRepository: IMarkingDataRepository,
        fiscalPrinterManager: FiscalPrinterManager,
        receiptManager: ReceiptManager,
        paymentShiftUseCase: PaymentShiftUseCase,
        fillOrderDetailsHelper: FillOrderDetailsHelper,
        fillOrderFiscalsDetailHelper: FillOrderFiscalsDetailHelper,
        fillOrderServiceDetailsHelper: FillOrderServiceDetailsHelper,
    ): IPaymentOperationManager = PaymentOperationManager(
        paymentOperationRepository,
        preferencesManager,
        balanceManager,
        credentialsManager,
        sntpSynchronizer,
        shiftUseCase,
        deviceInfoPreferencesHelper,
        paymentOperationCreateSyncUseCase,
        markingDataRepository,
        fiscalPrinterManager,
        receiptManager,
        paymentShiftUseCase,
        fillOrderDetailsHelper,
        fillOrderFiscalsDetailHelper,
        fillOrderServiceDetailsHelper,
    )

    /**
     * The constructor call passes buildInfoProvider and sellPointRepository before userDataSource,
     * which is a different order from the parameter list. Because the arguments are positional,
     * any edit has to follow the CredentialsManager constructor's order rather than the order of
     * these parameters.
     */
    @Provides
    @PerApp
    fun provideCredentialsManager(
        accountInfoPrefs: AccountInfoPreferencesHelper,
        deviceInfoPrefs: DeviceInfoPreferencesHelper,
        assistancePrefs: SupportPreferencesHelper,
        sellPointPrefs: SellPointPreferencesHelper,
        userDataSource: UserDataSource,
        buildInfoProvider: IBuildInfoProvider,
        sellPointRepository: SellPointDataSource,
        mapper: SellPointMapper,
        tariffUpdates: ITariffModuleUpdates,
    ): ICredentialsManager = CredentialsManager(
        accountInfoPrefs,
        deviceInfoPrefs,
        assistancePrefs,
        sellPointPrefs,
        buildInfoProvider,
        sellPointRepository,
        userDataSource,
        mapper,
        tariffUpdates
    )

    /**
     * Exposes SyncTariffsUseCase as ITariffModuleUpdates, which is what CredentialsManager above
     * receives as tariffUpdates, so credential code reaches tariff sync only through this
     * interface.
     */
    @Provides
    @PerApp
    fun provideTariffModuleUpdates(
        useCase: SyncTariffsUseCase
    ): ITariffModuleUpdates = useCase

    /**
     * Assembles the receipt printing flow from the receipt manager, credentials, sell point prefs
     * and data source, the fiscal printer, the payment error and success use cases, the feature
     * flags and the table boards. Changing a dependency here means keeping the parameter list, the
     * argument list and the PrintReceiptManager constructor in step.
     */
    @Provides
    @PerApp
    fun providePrintManager(
        receiptManager: ReceiptManager,
        credentialsManager: ICredentialsManager,
        sellPointPreferencesHelper: SellPointPreferencesHelper,
        printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
        paymentOperationSuccessUseCase: PaymentOperationSuccessUseCase,
        subscriptionHelper: SubscriptionHelper,
        fiscalPrinterManager: FiscalPrinterManager,
        sellPointDataSource: SellPointDataSource,
        featureHelper: IFeatureHelper,
        boardsManager: BoardsManager,
    ): IPrintReceiptManager = PrintReceiptManager(
        receiptManager,
        credentialsManager,
        sellPointPreferencesHelper,
        printerPaymentErrorSyncUseCase,
        paymentOperationSuccessUseCase,
        subscriptionHelper,
        fiscalPrinterManager,
        sellPointDataSource,
        featureHelper,
        boardsManager,
    )

    /**
     * Returns the same scoped payment manager, so code that depends on IOperationsManager shares
     * that manager's state instead of getting a second PaymentOperationManager.
     */
    @Provides
    @PerApp
    fun provideOperationsManager(manager: IPaymentOperationManager): IOperationsManager = manager

    /**
     * ScannersManager gets the Context and the shared IDeviceManager and UsbHelper, along with
     * scanner prefs and SubscriptionHelper. The scale manager below uses the same device manager
     * and USB helper.
     */
    @Provides
    @PerApp
    fun provideScannersManager(
        context: Context,
        deviceManager: IDeviceManager,
        usbHelper: UsbHelper,
        scannerPreferencesHelper: ScannerPreferencesHelper,
        subscriptionHelper: SubscriptionHelper,
    ): IScannersManager = ScannersManager(
        context,
        deviceManager,
        usbHelper,
        scannerPreferencesHelper,
        subscriptionHelper
    )

    /**
     * Dagger ignores method names, so this provider works even though its name lacks the provide
     * prefix. It takes no dependencies and builds one resolver per scoped component.
     */
    @Provides
    @PerApp
    fun synchronizationProblemResolverManager(): ISynchronizationProblemResolverManager =
        SynchronizationProblemResolverManager()

    /**
     * The binding is the concrete ErrorManager type rather than an interface, so injection sites
     * must request ErrorManager itself. It is built from the global alert use case and the fiscal
     * printer manager.
     */
    @Provides
    @PerApp
    fun provideErrorManager(
        globalAlertUseCase: IGlobalAlertUseCase,
        fiscalPrinterManager: FiscalPrinterManager,
    ): ErrorManager = ErrorManager(
        globalAlertUseCase,
        fiscalPrinterManager
    )

    /**
     * Mirrors the scanner provider, with scale prefs in place of scanner prefs and no
     * SubscriptionHelper.
     */
    @Provides
    @PerApp
    fun provideScaleManager(
        context: Context,
        deviceManager: IDeviceManager,
        usbHelper: UsbHelper,
        scalesPreferencesHelper: ScalesPreferencesHelper,
    ): IScaleManager = ScaleManager(
        context,
        deviceManager,
        usbHelper,
        scalesPreferencesHelper
    )

    /**
     * Lets callers that only need to clear the print queue depend on
     * IPrintReceiptDelegateClearQueue, which is backed by the injected PrintReceiptDelegate,
     * instead of on the whole delegate.
     */
    @Provides
    @PerApp
    fun providePrintReceiptDelegateClearQueue(
        printReceiptDelegate: PrintReceiptDelegate
    ): IPrintReceiptDelegateClearQueue = printReceiptDelegate

}

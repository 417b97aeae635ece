/*
 * Assembles RefundUseCase instances for dependency injection from ten collaborators, among them
 * the payment operation manager, receipt printing, the fiscal printer manager, the shift use case
 * and several preference helpers. The constructor or create stores one provider per collaborator
 * without resolving it. Each get call resolves all of them and hands them in order to newInstance,
 * which calls the RefundUseCase constructor.
 */
package ru.altevel.paymenthistory.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.payment.data.repository.PrintReceiptRepository;
import ru.altevel.payment.domain.usecase.IPaymentOperationManager;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;

public final class RefundUseCase_Factory implements Factory<RefundUseCase> {
  private final Provider<IPaymentOperationManager> paymentOperationManagerProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  /**
   * This provider supplies an AlcoInteractorProvider object; get resolves it once per call and
   * passes that AlcoInteractorProvider itself to the use case, not anything it supplies.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PrintReceiptRepository> printReceiptRepositoryProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  /**
   * The sell point and device info preference helpers, together with the shift and print receipt
   * manager providers, also feed PaymentHistoryInteractor_Factory, so one graph may hand the same
   * objects to both.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Stores the providers unchecked and unresolved; a null provider fails only when get reaches it.
   */
  public RefundUseCase_Factory(Provider<IPaymentOperationManager> paymentOperationManagerProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PrintReceiptRepository> printReceiptRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.printReceiptRepositoryProvider = printReceiptRepositoryProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPrefersProvider = deviceInfoPrefersProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  /**
   * Returns a new RefundUseCase on every call; the ten providers are asked left to right in field
   * order, and an exception from any of them stops the call before the use case is constructed.
   */
  @Override
  public RefundUseCase get() {
    return newInstance(paymentOperationManagerProvider.get(), printReceiptManagerProvider.get(), alcoInteractorProvider.get(), shiftUseCaseProvider.get(), printReceiptRepositoryProvider.get(), fiscalPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPrefersProvider.get(), printerPreferencesHelperProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same ten providers in the same order.
   */
  public static RefundUseCase_Factory create(
      Provider<IPaymentOperationManager> paymentOperationManagerProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PrintReceiptRepository> printReceiptRepositoryProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new RefundUseCase_Factory(paymentOperationManagerProvider, printReceiptManagerProvider, alcoInteractorProvider, shiftUseCaseProvider, printReceiptRepositoryProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPrefersProvider, printerPreferencesHelperProvider, subscriptionHelperProvider);
  }

  /**
   * Constructs the use case directly from resolved objects, so callers holding them need no
   * providers. The ten parameter types are all distinct, so a swap compiles only when one type is
   * assignable to the other.
   */
  public static RefundUseCase newInstance(IPaymentOperationManager paymentOperationManager,
      IPrintReceiptManager printReceiptManager, AlcoInteractorProvider alcoInteractorProvider,
      ShiftUseCase shiftUseCase, PrintReceiptRepository printReceiptRepository,
      FiscalPrinterManager fiscalPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PrinterPreferencesHelper printerPreferencesHelper, SubscriptionHelper subscriptionHelper) {
    // Argument order mirrors the RefundUseCase constructor; the deviceInfoPreferencesHelper
    // argument is fed in get from the field named deviceInfoPrefersProvider.
    return new RefundUseCase(paymentOperationManager, printReceiptManager, alcoInteractorProvider, shiftUseCase, printReceiptRepository, fiscalPrinterManager, sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPreferencesHelper, subscriptionHelper);
  }
}

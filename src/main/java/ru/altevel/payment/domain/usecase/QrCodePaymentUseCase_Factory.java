/*
 * Builds QrCodePaymentUseCase instances for Dagger by holding one Provider for each of its
 * fourteen dependencies and resolving them on demand. The container calls the static create method
 * once with the providers and keeps the factory. Each later call to get pulls one object from
 * every provider and passes them to newInstance, which calls the use case's constructor. The
 * factory keeps no state beyond the final provider fields, so it holds no built use case between
 * calls and any number of get calls can be made on one factory.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;

/**
 * As a Factory it is itself a Provider of QrCodePaymentUseCase, so the container can hand it to
 * any code that needs the use case lazily or repeatedly.
 */
public final class QrCodePaymentUseCase_Factory implements Factory<QrCodePaymentUseCase> {
  /**
   * Each field holds a provider rather than an object, so nothing is built or looked up until get
   * runs; whether a provider returns a shared or a fresh object depends on how it was bound
   * elsewhere.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider;

  private final Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Only stores the fourteen providers and does no checks, so a null provider is kept as is and
   * fails only when get first dereferences it.
   */
  public QrCodePaymentUseCase_Factory(
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    // The fields are final and set once here, which lets one factory be shared by every caller
    // that asks for the use case.
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.electronicReceiptCreateSyncUseCaseProvider = electronicReceiptCreateSyncUseCaseProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.printReceiptDelegateProvider = printReceiptDelegateProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPrefersProvider = deviceInfoPrefersProvider;
    this.printerPaymentErrorSyncUseCaseProvider = printerPaymentErrorSyncUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  /**
   * Returns a newly constructed use case on every call, because newInstance always invokes the
   * constructor with new.
   */
  @Override
  public QrCodePaymentUseCase get() {
    // Java evaluates these arguments left to right, so providers are asked in the listed order; if
    // one throws, the providers after it are not called and no use case is built.
    return newInstance(
        shiftUseCaseProvider.get(),
        paymentManagerProvider.get(),
        currentOrderProvider.get(),
        printerPreferencesHelperProvider.get(),
        electronicReceiptCreateSyncUseCaseProvider.get(),
        alcoInteractorProvider.get(),
        printReceiptManagerProvider.get(),
        printReceiptDelegateProvider.get(),
        featureHelperProvider.get(),
        fiscalPrinterManagerProvider.get(),
        sellPointPreferencesHelperProvider.get(),
        deviceInfoPrefersProvider.get(),
        printerPaymentErrorSyncUseCaseProvider.get(),
        subscriptionHelperProvider.get());
  }

  /**
   * Static entry point the container uses in place of the constructor; it adds no logic, so
   * passing the same providers twice yields two equal-behaving but separate factories.
   */
  public static QrCodePaymentUseCase_Factory create(
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    // Arguments go through in the same order as the constructor parameters; because every
    // parameter has a distinct type, a mismatched order would not compile.
    return new QrCodePaymentUseCase_Factory(
        shiftUseCaseProvider,
        paymentManagerProvider,
        currentOrderProvider,
        printerPreferencesHelperProvider,
        electronicReceiptCreateSyncUseCaseProvider,
        alcoInteractorProvider,
        printReceiptManagerProvider,
        printReceiptDelegateProvider,
        featureHelperProvider,
        fiscalPrinterManagerProvider,
        sellPointPreferencesHelperProvider,
        deviceInfoPrefersProvider,
        printerPaymentErrorSyncUseCaseProvider,
        subscriptionHelperProvider);
  }

  /**
   * Lets callers that already hold the fourteen objects, such as tests or other factories, build
   * the use case without going through any provider.
   */
  public static QrCodePaymentUseCase newInstance(ShiftUseCase shiftUseCase,
      PaymentManager paymentManager, CurrentOrderProvider currentOrderProvider,
      PrinterPreferencesHelper printerPreferencesHelper,
      ElectronicReceiptCreateSyncUseCase electronicReceiptCreateSyncUseCase,
      AlcoInteractorProvider alcoInteractorProvider, IPrintReceiptManager printReceiptManager,
      PrintReceiptDelegate printReceiptDelegate, IFeatureHelper featureHelper,
      FiscalPrinterManager fiscalPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PrinterPaymentErrorSyncUseCase printerPaymentErrorSyncUseCase,
      SubscriptionHelper subscriptionHelper) {
    // The argument list mirrors the use case constructor exactly, so adding or removing a
    // dependency there means changing the fields, the constructor, create, get and this call
    // together.
    return new QrCodePaymentUseCase(shiftUseCase, paymentManager, currentOrderProvider,
        printerPreferencesHelper, electronicReceiptCreateSyncUseCase, alcoInteractorProvider,
        printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager,
        sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPaymentErrorSyncUseCase,
        subscriptionHelper);
  }
}

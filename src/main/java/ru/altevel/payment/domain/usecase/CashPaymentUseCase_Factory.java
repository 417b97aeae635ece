/*
 * Builds CashPaymentUseCase for Dagger from fifteen injected providers. The constructor and create
 * only keep the providers. get() resolves each one once, in field order, and forwards the results
 * to newInstance, which calls the CashPaymentUseCase constructor by position. Compared with
 * CardPaymentUseCase_Factory, it also takes a PaymentOrderSyncUseCase but has no
 * PreferencesManager, PayFlowPreferencesHelper, KirgiziaUseCase, IBuildInfoProvider or
 * SettingsRepository providers. newInstance serves callers that already hold every dependency.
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
 * Its only state is the fifteen final provider fields; it caches neither the built use case nor
 * the resolved dependencies, so each get() builds a fresh CashPaymentUseCase.
 */
public final class CashPaymentUseCase_Factory implements Factory<CashPaymentUseCase> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(); none is
   * null-checked, so a null provider fails with a NullPointerException on the first get(), not at
   * construction.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

  /**
   * This field is a Provider whose value is an AlcoInteractorProvider; get() resolves it and
   * passes that object on without using it.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * This field feeds the deviceInfoPreferencesHelper parameter of newInstance; despite the
   * different names, both occupy the eleventh position with the same type.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider;

  private final Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * PaymentOrderSyncUseCase sits fourteenth, between currentOrderProvider and
   * subscriptionHelperProvider, and it holds that slot in the constructor, create, get() and
   * newInstance alike.
   */
  private final Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Stores the providers without resolving any of them. All fifteen provider types differ, so a
   * parameter order that drifts from create or the fields fails to compile rather than swapping
   * dependencies.
   */
  public CashPaymentUseCase_Factory(Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.electronicReceiptCreateSyncUseCaseProvider = electronicReceiptCreateSyncUseCaseProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.printReceiptDelegateProvider = printReceiptDelegateProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPrefersProvider = deviceInfoPrefersProvider;
    this.printerPaymentErrorSyncUseCaseProvider = printerPaymentErrorSyncUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.paymentOrderSyncUseCaseProvider = paymentOrderSyncUseCaseProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public CashPaymentUseCase get() {
    // Arguments are evaluated left to right, from shiftUseCaseProvider to
    // subscriptionHelperProvider; if printReceiptDelegateProvider, the seventh, throws, the eight
    // providers after it are skipped and no use case is created.
    return newInstance(shiftUseCaseProvider.get(), printerPreferencesHelperProvider.get(), paymentManagerProvider.get(), electronicReceiptCreateSyncUseCaseProvider.get(), alcoInteractorProvider.get(), printReceiptManagerProvider.get(), printReceiptDelegateProvider.get(), featureHelperProvider.get(), fiscalPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPrefersProvider.get(), printerPaymentErrorSyncUseCaseProvider.get(), currentOrderProvider.get(), paymentOrderSyncUseCaseProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same fifteen providers in the same order; it
   * returns a new factory on every call.
   */
  public static CashPaymentUseCase_Factory create(Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new CashPaymentUseCase_Factory(shiftUseCaseProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, printReceiptManagerProvider, printReceiptDelegateProvider, featureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPrefersProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, paymentOrderSyncUseCaseProvider, subscriptionHelperProvider);
  }

  /**
   * Passes the fifteen dependencies by position to the CashPaymentUseCase constructor with no null
   * checks, so any value supplied here, null included, reaches the use case unchanged.
   */
  public static CashPaymentUseCase newInstance(ShiftUseCase shiftUseCase,
      PrinterPreferencesHelper printerPreferencesHelper, PaymentManager paymentManager,
      ElectronicReceiptCreateSyncUseCase electronicReceiptCreateSyncUseCase,
      AlcoInteractorProvider alcoInteractorProvider, IPrintReceiptManager printReceiptManager,
      PrintReceiptDelegate printReceiptDelegate, IFeatureHelper featureHelper,
      FiscalPrinterManager fiscalPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PrinterPaymentErrorSyncUseCase printerPaymentErrorSyncUseCase,
      CurrentOrderProvider currentOrderProvider, PaymentOrderSyncUseCase paymentOrderSyncUseCase,
      SubscriptionHelper subscriptionHelper) {
    return new CashPaymentUseCase(shiftUseCase, printerPreferencesHelper, paymentManager, electronicReceiptCreateSyncUseCase, alcoInteractorProvider, printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager, sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPaymentErrorSyncUseCase, currentOrderProvider, paymentOrderSyncUseCase, subscriptionHelper);
  }
}

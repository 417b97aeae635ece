/*
 * Builds an OperationPaymentUseCase from fourteen dependencies as a Dagger Factory. It takes the
 * same set as ComboPaymentUseCase minus PreferencesManager and PayFlowPreferencesHelper, in a
 * different order, with CurrentOrderProvider third. The constructor or create() only stores the
 * providers. Each get() resolves all fourteen and builds a new use case through newInstance(). One
 * dependency is the ElectronicReceiptCreateSyncUseCase type that another factory in this package
 * builds. Sharing of dependencies between use cases depends entirely on the providers passed in.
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
 * Because it is a Factory, and so a javax.inject.Provider, an instance can be injected wherever a
 * Provider<OperationPaymentUseCase> is needed.
 */
public final class OperationPaymentUseCase_Factory implements Factory<OperationPaymentUseCase> {
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  /**
   * The field supplies a CurrentOrderProvider object, not an order. It is passed as the use case's
   * third constructor argument.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

  /**
   * This field supplies the AlcoInteractorProvider type itself, which get() passes on unchanged.
   */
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
   * Stores the fourteen providers without null checks. A null one is only detected as a
   * NullPointerException during get().
   */
  public OperationPaymentUseCase_Factory(Provider<ShiftUseCase> shiftUseCaseProvider, Provider<PaymentManager> paymentManagerProvider, Provider<CurrentOrderProvider> currentOrderProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider, Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider, Provider<AlcoInteractorProvider> alcoInteractorProvider, Provider<IPrintReceiptManager> printReceiptManagerProvider, Provider<PrintReceiptDelegate> printReceiptDelegateProvider, Provider<IFeatureHelper> featureHelperProvider, Provider<FiscalPrinterManager> fiscalPrinterManagerProvider, Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider, Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider, Provider<SubscriptionHelper> subscriptionHelperProvider) {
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

  @Override
  public OperationPaymentUseCase get() {
    // The providers are called left to right in parameter order, once per call, and nothing is
    // cached, so two calls give two separate use cases. If one provider throws, the later ones are
    // skipped. The parameter types are all distinct, so a reordering fails to compile.
    return newInstance(shiftUseCaseProvider.get(), paymentManagerProvider.get(), currentOrderProvider.get(), printerPreferencesHelperProvider.get(), electronicReceiptCreateSyncUseCaseProvider.get(), alcoInteractorProvider.get(), printReceiptManagerProvider.get(), printReceiptDelegateProvider.get(), featureHelperProvider.get(), fiscalPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPrefersProvider.get(), printerPaymentErrorSyncUseCaseProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static wrapper that forwards to the constructor with the same parameter order.
   */
  public static OperationPaymentUseCase_Factory create(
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
    return new OperationPaymentUseCase_Factory(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, printReceiptManagerProvider, printReceiptDelegateProvider, featureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPrefersProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, without providers. get() delegates
   * here.
   */
  public static OperationPaymentUseCase newInstance(ShiftUseCase shiftUseCase,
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
    // The arguments are positional, so this list has to follow the OperationPaymentUseCase
    // constructor order exactly.
    return new OperationPaymentUseCase(shiftUseCase, paymentManager, currentOrderProvider, printerPreferencesHelper, electronicReceiptCreateSyncUseCase, alcoInteractorProvider, printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager, sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPaymentErrorSyncUseCase, subscriptionHelper);
  }
}

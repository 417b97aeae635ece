/*
 * Builds a ComboPaymentUseCase from sixteen injected dependencies, as a Dagger Factory that the
 * object graph calls whenever it needs one. The constructor or create() stores one
 * javax.inject.Provider per dependency and never calls them. Each get() then asks every provider
 * for its value and hands the results to newInstance(), which calls the ComboPaymentUseCase
 * constructor. Nothing is cached here, so each get() returns a new use case. Whether its
 * dependencies are shared or fresh is decided by the providers passed in. The only state is the
 * set of final provider fields, which never change after construction.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;

/**
 * Implements Dagger's Factory, which is itself a javax.inject.Provider, so an instance of this
 * class can be passed anywhere a Provider<ComboPaymentUseCase> is expected.
 */
public final class ComboPaymentUseCase_Factory implements Factory<ComboPaymentUseCase> {
  /**
   * Every field is a lazy source rather than the dependency itself, and is only read in get().
   * Building the factory therefore resolves nothing, and it cannot fail because of a broken
   * dependency.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

  private final Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

  /**
   * This field supplies an AlcoInteractorProvider object, not an alcohol interactor directly, so
   * get() yields that provider type, which is passed on unchanged.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * The field name is kept as it stands. It supplies the DeviceInfoPreferencesHelper that
   * newInstance() receives as deviceInfoPreferencesHelper.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider;

  private final Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

  /**
   * The field supplies a CurrentOrderProvider, which is itself a provider type. Calling get() on
   * this field returns that object; it does not return an order.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Stores the sixteen providers without null checks. A null argument is only noticed later, as a
   * NullPointerException on the first get().
   */
  public ComboPaymentUseCase_Factory(Provider<ShiftUseCase> shiftUseCaseProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider, Provider<PaymentManager> paymentManagerProvider, Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider, Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider, Provider<AlcoInteractorProvider> alcoInteractorProvider, Provider<IPrintReceiptManager> printReceiptManagerProvider, Provider<PrintReceiptDelegate> printReceiptDelegateProvider, Provider<IFeatureHelper> featureHelperProvider, Provider<FiscalPrinterManager> fiscalPrinterManagerProvider, Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider, Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider, Provider<CurrentOrderProvider> currentOrderProvider, Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.electronicReceiptCreateSyncUseCaseProvider = electronicReceiptCreateSyncUseCaseProvider;
    this.payFlowPreferencesHelperProvider = payFlowPreferencesHelperProvider;
    this.alcoInteractorProvider = alcoInteractorProvider;
    this.printReceiptManagerProvider = printReceiptManagerProvider;
    this.printReceiptDelegateProvider = printReceiptDelegateProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPrefersProvider = deviceInfoPrefersProvider;
    this.printerPaymentErrorSyncUseCaseProvider = printerPaymentErrorSyncUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public ComboPaymentUseCase get() {
    // Java evaluates these arguments left to right, so the providers are called in parameter
    // order. If one of them throws, none of the later ones runs and no use case is built. All
    // sixteen parameter types differ, so putting them in the wrong order fails to compile instead
    // of miswiring silently.
    return newInstance(shiftUseCaseProvider.get(), preferencesManagerProvider.get(), printerPreferencesHelperProvider.get(), paymentManagerProvider.get(), electronicReceiptCreateSyncUseCaseProvider.get(), payFlowPreferencesHelperProvider.get(), alcoInteractorProvider.get(), printReceiptManagerProvider.get(), printReceiptDelegateProvider.get(), featureHelperProvider.get(), fiscalPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPrefersProvider.get(), printerPaymentErrorSyncUseCaseProvider.get(), currentOrderProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, with the same parameters in the same
   * order.
   */
  public static ComboPaymentUseCase_Factory create(Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider,
      Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider,
      Provider<AlcoInteractorProvider> alcoInteractorProvider,
      Provider<IPrintReceiptManager> printReceiptManagerProvider,
      Provider<PrintReceiptDelegate> printReceiptDelegateProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider,
      Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new ComboPaymentUseCase_Factory(shiftUseCaseProvider, preferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, printReceiptManagerProvider, printReceiptDelegateProvider, featureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPrefersProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, skipping the
   * providers. Callers that hold the instances themselves can use it, and get() delegates to it.
   * It keeps no reference to its arguments.
   */
  public static ComboPaymentUseCase newInstance(ShiftUseCase shiftUseCase,
      PreferencesManager preferencesManager, PrinterPreferencesHelper printerPreferencesHelper,
      PaymentManager paymentManager,
      ElectronicReceiptCreateSyncUseCase electronicReceiptCreateSyncUseCase,
      PayFlowPreferencesHelper payFlowPreferencesHelper, AlcoInteractorProvider alcoInteractorProvider,
      IPrintReceiptManager printReceiptManager, PrintReceiptDelegate printReceiptDelegate,
      IFeatureHelper featureHelper, FiscalPrinterManager fiscalPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PrinterPaymentErrorSyncUseCase printerPaymentErrorSyncUseCase,
      CurrentOrderProvider currentOrderProvider, SubscriptionHelper subscriptionHelper) {
    // Passes the arguments positionally into the ComboPaymentUseCase constructor, so this
    // parameter list has to match that constructor's order exactly.
    return new ComboPaymentUseCase(shiftUseCase, preferencesManager, printerPreferencesHelper, paymentManager, electronicReceiptCreateSyncUseCase, payFlowPreferencesHelper, alcoInteractorProvider, printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager, sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPaymentErrorSyncUseCase, currentOrderProvider, subscriptionHelper);
  }
}

/*
 * Builds CardPaymentUseCase for Dagger from nineteen injected providers. The constructor and
 * create only store the providers. get() resolves all nineteen, once each and in field order, and
 * passes them to newInstance, which calls the CardPaymentUseCase constructor by position. One
 * input is PrintReceiptDelegate, the type that PrintReceiptDelegate_Factory builds. Callers that
 * already hold every dependency can call newInstance directly and bypass the providers.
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
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;
import ru.altevel.settings.data.SettingsRepository;

/**
 * Its only state is the nineteen final provider fields, so it caches neither the built use case
 * nor the resolved dependencies, and one factory can be reused for any number of get() calls.
 */
public final class CardPaymentUseCase_Factory implements Factory<CardPaymentUseCase> {
  /**
   * Each provider field is set once in the constructor and read only in get(); none is
   * null-checked, so a null provider surfaces as a NullPointerException on the first get(), not
   * when the factory is created.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;

  private final Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

  /**
   * This field is a Provider that yields an AlcoInteractorProvider; get() resolves it and passes
   * that object on without calling anything on it.
   */
  private final Provider<AlcoInteractorProvider> alcoInteractorProvider;

  private final Provider<IPrintReceiptManager> printReceiptManagerProvider;

  private final Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * This field feeds the deviceInfoPreferencesHelper parameter of newInstance; the names differ,
   * but both sit in the thirteenth position with the same DeviceInfoPreferencesHelper type.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefersProvider;

  private final Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

  /**
   * currentOrderProvider and buildInfoProvider are named after the types they yield, so calling
   * get() on them returns the CurrentOrderProvider or IBuildInfoProvider object itself.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores the providers in the given order without calling any of them. The nineteen provider
   * types all differ, so a parameter list that drifts out of step with create or the fields fails
   * to compile instead of swapping dependencies silently.
   */
  public CardPaymentUseCase_Factory(Provider<ShiftUseCase> shiftUseCaseProvider,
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
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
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
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CardPaymentUseCase get() {
    // Arguments are evaluated left to right, so shiftUseCaseProvider is resolved first and
    // settingsRepositoryProvider nineteenth; if printReceiptDelegateProvider, the ninth, throws,
    // the ten providers after it are never called and no use case is built.
    return newInstance(shiftUseCaseProvider.get(), preferencesManagerProvider.get(), printerPreferencesHelperProvider.get(), paymentManagerProvider.get(), electronicReceiptCreateSyncUseCaseProvider.get(), payFlowPreferencesHelperProvider.get(), alcoInteractorProvider.get(), printReceiptManagerProvider.get(), printReceiptDelegateProvider.get(), featureHelperProvider.get(), fiscalPrinterManagerProvider.get(), sellPointPreferencesHelperProvider.get(), deviceInfoPrefersProvider.get(), printerPaymentErrorSyncUseCaseProvider.get(), currentOrderProvider.get(), subscriptionHelperProvider.get(), kirgiziaUseCaseProvider.get(), buildInfoProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameters in identical order; it returns
   * a new factory on each call.
   */
  public static CardPaymentUseCase_Factory create(Provider<ShiftUseCase> shiftUseCaseProvider,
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
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CardPaymentUseCase_Factory(shiftUseCaseProvider, preferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, printReceiptManagerProvider, printReceiptDelegateProvider, featureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPrefersProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, buildInfoProvider, settingsRepositoryProvider);
  }

  /**
   * Hands the nineteen dependencies to the CardPaymentUseCase constructor in the same positions
   * that get() supplies them; nothing here checks for null, so a null argument reaches the use
   * case unchanged.
   */
  public static CardPaymentUseCase newInstance(ShiftUseCase shiftUseCase,
      PreferencesManager preferencesManager, PrinterPreferencesHelper printerPreferencesHelper,
      PaymentManager paymentManager,
      ElectronicReceiptCreateSyncUseCase electronicReceiptCreateSyncUseCase,
      PayFlowPreferencesHelper payFlowPreferencesHelper,
      AlcoInteractorProvider alcoInteractorProvider,
      IPrintReceiptManager printReceiptManager, PrintReceiptDelegate printReceiptDelegate,
      IFeatureHelper featureHelper, FiscalPrinterManager fiscalPrinterManager,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      PrinterPaymentErrorSyncUseCase printerPaymentErrorSyncUseCase,
      CurrentOrderProvider currentOrderProvider, SubscriptionHelper subscriptionHelper,
      KirgiziaUseCase kirgiziaUseCase, IBuildInfoProvider buildInfoProvider,
      SettingsRepository settingsRepository) {
    return new CardPaymentUseCase(shiftUseCase, preferencesManager, printerPreferencesHelper, paymentManager, electronicReceiptCreateSyncUseCase, payFlowPreferencesHelper, alcoInteractorProvider, printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager, sellPointPreferencesHelper, deviceInfoPreferencesHelper, printerPaymentErrorSyncUseCase, currentOrderProvider, subscriptionHelper, kirgiziaUseCase, buildInfoProvider, settingsRepository);
  }
}

/*
 * Supplies PaymentHistoryCashInputPresenter objects to Dagger. create wraps two providers, and get
 * reads the fiscal printer manager and then the interactor before passing both to newInstance,
 * which constructs a fresh presenter on every call.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;

public final class PaymentHistoryCashInputPresenter_Factory
    implements Factory<PaymentHistoryCashInputPresenter> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<PaymentHistoryInteractor> interactorProvider;

  public PaymentHistoryCashInputPresenter_Factory(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PaymentHistoryInteractor> interactorProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentHistoryCashInputPresenter get() {
    // The fiscal printer manager comes first here, while the interactor leads in most of the other
    // presenter factories in this package, so this order must match this presenter's own
    // constructor.
    return newInstance(fiscalPrinterManagerProvider.get(), interactorProvider.get());
  }

  public static PaymentHistoryCashInputPresenter_Factory create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<PaymentHistoryInteractor> interactorProvider) {
    return new PaymentHistoryCashInputPresenter_Factory(fiscalPrinterManagerProvider, interactorProvider);
  }

  public static PaymentHistoryCashInputPresenter newInstance(
      FiscalPrinterManager fiscalPrinterManager, PaymentHistoryInteractor interactor) {
    return new PaymentHistoryCashInputPresenter(fiscalPrinterManager, interactor);
  }
}

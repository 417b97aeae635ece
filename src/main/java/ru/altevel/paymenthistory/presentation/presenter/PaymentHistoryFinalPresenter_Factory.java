/*
 * Creates PaymentHistoryFinalPresenter objects by resolving four providers for the interactor,
 * terminal manager, resources and printer preferences. The factory holds only providers, so get
 * may be called repeatedly. Each call builds a new presenter through newInstance with freshly
 * requested dependencies.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;

public final class PaymentHistoryFinalPresenter_Factory
    implements Factory<PaymentHistoryFinalPresenter> {
  private final Provider<PaymentHistoryInteractor> interactorProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  /**
   * The field is itself a Provider wrapping a ResourceProvider, and get unwraps it once per
   * presenter built.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  public PaymentHistoryFinalPresenter_Factory(Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    this.interactorProvider = interactorProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.resourceProvider = resourceProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
  }

  @Override
  public PaymentHistoryFinalPresenter get() {
    // The four values are fetched in the same order as the constructor parameters, and newInstance
    // forwards them in that order without rearranging them.
    return newInstance(interactorProvider.get(), terminalManagerProvider.get(), resourceProvider.get(), printerPreferencesHelperProvider.get());
  }

  public static PaymentHistoryFinalPresenter_Factory create(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    return new PaymentHistoryFinalPresenter_Factory(interactorProvider, terminalManagerProvider, resourceProvider, printerPreferencesHelperProvider);
  }

  /**
   * Takes already resolved dependencies and returns a new presenter. It performs no null check on
   * any argument itself.
   */
  public static PaymentHistoryFinalPresenter newInstance(PaymentHistoryInteractor interactor,
      TerminalManager terminalManager, ResourceProvider resourceProvider,
      PrinterPreferencesHelper printerPreferencesHelper) {
    return new PaymentHistoryFinalPresenter(interactor, terminalManager, resourceProvider, printerPreferencesHelper);
  }
}

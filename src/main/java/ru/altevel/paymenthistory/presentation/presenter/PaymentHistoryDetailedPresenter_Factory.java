/*
 * Assembles PaymentHistoryDetailedPresenter objects from six providers: credentials, payment
 * history, build info, routes, terminal management and the fiscal printer. create and the
 * constructor only record the providers. The work happens in get, which resolves all six and
 * delegates to newInstance for the actual construction. Since no instance is kept, each get call
 * yields its own presenter.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;
import ru.altevel.transport.domain.usecase.RoutesInteractor;

public final class PaymentHistoryDetailedPresenter_Factory
    implements Factory<PaymentHistoryDetailedPresenter> {
  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<PaymentHistoryInteractor> interactorProvider;

  private final Provider<IBuildInfoProvider> buiildInfoProvider;

  private final Provider<RoutesInteractor> routesInteractorProvider;

  private final Provider<TerminalManager> terminalManagerProvider;

  /**
   * The field named printerProvider supplies a FiscalPrinterManager, which reaches the presenter
   * as its sixth and last constructor argument.
   */
  private final Provider<FiscalPrinterManager> printerProvider;

  public PaymentHistoryDetailedPresenter_Factory(
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<IBuildInfoProvider> buiildInfoProvider,
      Provider<RoutesInteractor> routesInteractorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> printerProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.interactorProvider = interactorProvider;
    this.buiildInfoProvider = buiildInfoProvider;
    this.routesInteractorProvider = routesInteractorProvider;
    this.terminalManagerProvider = terminalManagerProvider;
    this.printerProvider = printerProvider;
  }

  @Override
  public PaymentHistoryDetailedPresenter get() {
    // All six get calls run before the presenter constructor. If a later provider such as the
    // routes or terminal one throws, the values already resolved are never passed on and no
    // presenter is created.
    return newInstance(credentialsManagerProvider.get(), interactorProvider.get(), buiildInfoProvider.get(), routesInteractorProvider.get(), terminalManagerProvider.get(), printerProvider.get());
  }

  public static PaymentHistoryDetailedPresenter_Factory create(
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<IBuildInfoProvider> buiildInfoProvider,
      Provider<RoutesInteractor> routesInteractorProvider,
      Provider<TerminalManager> terminalManagerProvider,
      Provider<FiscalPrinterManager> printerProvider) {
    return new PaymentHistoryDetailedPresenter_Factory(credentialsManagerProvider, interactorProvider, buiildInfoProvider, routesInteractorProvider, terminalManagerProvider, printerProvider);
  }

  /**
   * Callable directly with ready dependencies, bypassing the providers. The arguments go to the
   * constructor by position, credentials manager first and fiscal printer last.
   */
  public static PaymentHistoryDetailedPresenter newInstance(
      ICredentialsManager credentialsManager, PaymentHistoryInteractor interactor,
      IBuildInfoProvider buildInfoProvider, RoutesInteractor routesInteractor,
      TerminalManager terminalsManager, FiscalPrinterManager printer) {
    return new PaymentHistoryDetailedPresenter(credentialsManager, interactor, buildInfoProvider, routesInteractor, terminalsManager, printer);
  }
}

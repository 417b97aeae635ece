/*
 * Creates EndRoutePresenter instances from six providers. On every call, get draws one value from
 * each provider and forwards them to newInstance, which passes them unchanged to the
 * EndRoutePresenter constructor. Nothing is cached, so each call returns a new presenter.
 */
package ru.altevel.transport.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.contract.IShiftOperationsManager;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.transport.domain.usecase.RoutesInteractor;

public final class EndRoutePresenter_Factory implements Factory<EndRoutePresenter> {
  private final Provider<RoutesInteractor> routesInteractorProvider;

  /**
   * Supplies the concrete ShiftUseCase rather than the IModuleShiftUseCase interface that
   * RoutesInteractor receives, so the two are requested as separate types.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  /**
   * Yields the IShiftOperationsManager that newInstance receives as its shiftOperationsManager
   * parameter, the fourth constructor argument.
   */
  private final Provider<IShiftOperationsManager> paymentOperationManagerProvider;

  private final Provider<BalanceManager> balanceManagerProvider;

  private final Provider<TerminalValidator> terminalValidatorProvider;

  public EndRoutePresenter_Factory(Provider<RoutesInteractor> routesInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider) {
    this.routesInteractorProvider = routesInteractorProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
    this.balanceManagerProvider = balanceManagerProvider;
    this.terminalValidatorProvider = terminalValidatorProvider;
  }

  @Override
  public EndRoutePresenter get() {
    // Provider values are taken fresh on each call and in parameter order; a provider that throws
    // stops construction before the presenter exists.
    return newInstance(routesInteractorProvider.get(), shiftUseCaseProvider.get(), credentialsManagerProvider.get(), paymentOperationManagerProvider.get(), balanceManagerProvider.get(), terminalValidatorProvider.get());
  }

  public static EndRoutePresenter_Factory create(Provider<RoutesInteractor> routesInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<IShiftOperationsManager> paymentOperationManagerProvider,
      Provider<BalanceManager> balanceManagerProvider,
      Provider<TerminalValidator> terminalValidatorProvider) {
    return new EndRoutePresenter_Factory(routesInteractorProvider, shiftUseCaseProvider, credentialsManagerProvider, paymentOperationManagerProvider, balanceManagerProvider, terminalValidatorProvider);
  }

  /**
   * Usable without providers when every dependency is already at hand; the parameter order must
   * match the EndRoutePresenter constructor.
   */
  public static EndRoutePresenter newInstance(RoutesInteractor routesInteractor,
      ShiftUseCase shiftUseCase, ICredentialsManager credentialsManager,
      IShiftOperationsManager shiftOperationsManager, BalanceManager balanceManager,
      TerminalValidator terminalValidator) {
    return new EndRoutePresenter(routesInteractor, shiftUseCase, credentialsManager, shiftOperationsManager, balanceManager, terminalValidator);
  }
}

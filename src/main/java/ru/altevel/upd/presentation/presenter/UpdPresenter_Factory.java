/*
 * Builds UpdPresenter from a Rutoken interactor and the UPD event dispatcher. Both providers are
 * kept from construction and read on each get(), which passes the two values through newInstance
 * to the presenter constructor. Every call returns a new presenter.
 */
package ru.altevel.upd.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.upd.domain.usecase.RutokenInteractor;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;

public final class UpdPresenter_Factory implements Factory<UpdPresenter> {
  private final Provider<RutokenInteractor> rutokenInteractorProvider;

  private final Provider<UpdEventDispatcher> updEventDispatcherProvider;

  public UpdPresenter_Factory(Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<UpdEventDispatcher> updEventDispatcherProvider) {
    this.rutokenInteractorProvider = rutokenInteractorProvider;
    this.updEventDispatcherProvider = updEventDispatcherProvider;
  }

  @Override
  public UpdPresenter get() {
    return newInstance(rutokenInteractorProvider.get(), updEventDispatcherProvider.get());
  }

  public static UpdPresenter_Factory create(
      Provider<RutokenInteractor> rutokenInteractorProvider,
      Provider<UpdEventDispatcher> updEventDispatcherProvider) {
    return new UpdPresenter_Factory(rutokenInteractorProvider, updEventDispatcherProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand, and its argument order
   * follows the UpdPresenter constructor.
   */
  public static UpdPresenter newInstance(RutokenInteractor rutokenInteractor,
      UpdEventDispatcher updEventDispatcher) {
    return new UpdPresenter(rutokenInteractor, updEventDispatcher);
  }
}

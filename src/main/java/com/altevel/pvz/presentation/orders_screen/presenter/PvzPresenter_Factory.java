/*
 * Produces PvzPresenter objects from a single PvzOrderInteractor dependency. The interactor is
 * resolved from the stored provider during each get() and passed to newInstance, so every call
 * yields a separate presenter.
 */
package com.altevel.pvz.presentation.orders_screen.presenter;

import com.altevel.pvz.domain.PvzOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvzPresenter_Factory implements Factory<PvzPresenter> {
  private final Provider<PvzOrderInteractor> pvzOrderInteractorProvider;

  public PvzPresenter_Factory(Provider<PvzOrderInteractor> pvzOrderInteractorProvider) {
    this.pvzOrderInteractorProvider = pvzOrderInteractorProvider;
  }

  @Override
  public PvzPresenter get() {
    return newInstance(pvzOrderInteractorProvider.get());
  }

  public static PvzPresenter_Factory create(
      Provider<PvzOrderInteractor> pvzOrderInteractorProvider) {
    return new PvzPresenter_Factory(pvzOrderInteractorProvider);
  }

  /**
   * Lets callers that already hold an interactor create a presenter without going through a
   * provider.
   */
  public static PvzPresenter newInstance(PvzOrderInteractor pvzOrderInteractor) {
    return new PvzPresenter(pvzOrderInteractor);
  }
}

/*
 * Supplies PvzOrderPresenter objects, each assembled from an interactor, an OrderStatesUseCase and
 * a CheckSnoUseCase taken from three providers at call time. get() resolves the providers and
 * newInstance only calls the constructor, so callers already holding the dependencies can use
 * newInstance directly. Every get() produces a new presenter.
 */
package com.altevel.pvz.presentation.current_order.presenter;

import com.altevel.pvz.domain.PvzOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;

public final class PvzOrderPresenter_Factory implements Factory<PvzOrderPresenter> {
  private final Provider<PvzOrderInteractor> pvzOrderInteractorProvider;

  /**
   * Despite the name helper, this supplies the OrderStatesUseCase that becomes the presenter's
   * second constructor argument.
   */
  private final Provider<OrderStatesUseCase> helperProvider;

  private final Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

  public PvzOrderPresenter_Factory(Provider<PvzOrderInteractor> pvzOrderInteractorProvider,
      Provider<OrderStatesUseCase> helperProvider,
      Provider<CheckSnoUseCase> checkSnoUseCaseProvider) {
    this.pvzOrderInteractorProvider = pvzOrderInteractorProvider;
    this.helperProvider = helperProvider;
    this.checkSnoUseCaseProvider = checkSnoUseCaseProvider;
  }

  @Override
  public PvzOrderPresenter get() {
    return newInstance(pvzOrderInteractorProvider.get(), helperProvider.get(), checkSnoUseCaseProvider.get());
  }

  public static PvzOrderPresenter_Factory create(
      Provider<PvzOrderInteractor> pvzOrderInteractorProvider,
      Provider<OrderStatesUseCase> helperProvider,
      Provider<CheckSnoUseCase> checkSnoUseCaseProvider) {
    return new PvzOrderPresenter_Factory(pvzOrderInteractorProvider, helperProvider, checkSnoUseCaseProvider);
  }

  /**
   * Argument order must match the PvzOrderPresenter constructor: interactor, then the states use
   * case, then the check use case.
   */
  public static PvzOrderPresenter newInstance(PvzOrderInteractor pvzOrderInteractor,
      OrderStatesUseCase helper, CheckSnoUseCase checkSnoUseCase) {
    return new PvzOrderPresenter(pvzOrderInteractor, helper, checkSnoUseCase);
  }
}

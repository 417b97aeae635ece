/*
 * Produces DividedBySnoOrdersPresenter instances, each built around a DividedBySnoOrdersInteractor
 * taken from the stored provider when get is called. create makes a factory from a provider, and
 * newInstance builds a presenter directly. Nothing is cached, so every get returns a new
 * presenter.
 */
package ru.altevel.order.presentation.sno.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;

public final class DividedBySnoOrdersPresenter_Factory implements Factory<DividedBySnoOrdersPresenter> {
  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  public DividedBySnoOrdersPresenter_Factory(
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider) {
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
  }

  @Override
  public DividedBySnoOrdersPresenter get() {
    // The interactor is resolved here, not at construction, so provider scoping decides whether
    // presenters share one.
    return newInstance(dividedBySnoOrdersInteractorProvider.get());
  }

  public static DividedBySnoOrdersPresenter_Factory create(
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider) {
    return new DividedBySnoOrdersPresenter_Factory(dividedBySnoOrdersInteractorProvider);
  }

  public static DividedBySnoOrdersPresenter newInstance(
      DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor) {
    return new DividedBySnoOrdersPresenter(dividedBySnoOrdersInteractor);
  }
}

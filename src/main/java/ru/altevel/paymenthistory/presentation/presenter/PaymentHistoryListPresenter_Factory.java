/*
 * Supplies PaymentHistoryListPresenter objects from two providers, the payment history interactor
 * and build info. get resolves both, interactor first, and newInstance passes them to the
 * constructor, so each call returns a distinct presenter. create is the static route for obtaining
 * the factory itself.
 */
package ru.altevel.paymenthistory.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;

public final class PaymentHistoryListPresenter_Factory
    implements Factory<PaymentHistoryListPresenter> {
  private final Provider<PaymentHistoryInteractor> interactorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * A null provider passed here is stored as is and only fails with a NullPointerException once
   * get is called.
   */
  public PaymentHistoryListPresenter_Factory(Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PaymentHistoryListPresenter get() {
    return newInstance(interactorProvider.get(), buildInfoProvider.get());
  }

  public static PaymentHistoryListPresenter_Factory create(
      Provider<PaymentHistoryInteractor> interactorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new PaymentHistoryListPresenter_Factory(interactorProvider, buildInfoProvider);
  }

  public static PaymentHistoryListPresenter newInstance(PaymentHistoryInteractor interactor,
      IBuildInfoProvider buildInfoProvider) {
    return new PaymentHistoryListPresenter(interactor, buildInfoProvider);
  }
}

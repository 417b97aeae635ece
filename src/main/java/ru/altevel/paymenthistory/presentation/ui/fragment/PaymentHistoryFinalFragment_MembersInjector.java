/*
 * Gives the final payment-history fragment its presenter. The stored Provider is queried once per
 * injectMembers call, and the result goes straight into the fragment's presenter field.
 * injectPresenter performs the same assignment with a presenter supplied by the caller.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter;

public final class PaymentHistoryFinalFragment_MembersInjector implements MembersInjector<PaymentHistoryFinalFragment> {
  private final Provider<PaymentHistoryFinalPresenter> presenterProvider;

  public PaymentHistoryFinalFragment_MembersInjector(
      Provider<PaymentHistoryFinalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryFinalFragment> create(
      Provider<PaymentHistoryFinalPresenter> presenterProvider) {
    return new PaymentHistoryFinalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFinalFragment instance) {
    // Only this single field is written. Nothing is passed to a base-fragment injector for this
    // fragment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryFinalFragment instance, PaymentHistoryFinalPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Gives the cash-input payment-history fragment its presenter. The Provider passed to the
 * constructor or to create is stored and queried only when injectMembers runs, once per call. No
 * base-fragment field is written here.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter;

public final class PaymentHistoryCashInputFragment_MembersInjector implements MembersInjector<PaymentHistoryCashInputFragment> {
  private final Provider<PaymentHistoryCashInputPresenter> presenterProvider;

  public PaymentHistoryCashInputFragment_MembersInjector(
      Provider<PaymentHistoryCashInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryCashInputFragment> create(
      Provider<PaymentHistoryCashInputPresenter> presenterProvider) {
    return new PaymentHistoryCashInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryCashInputFragment instance) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns the field directly and bypasses the Provider. The injector writes presenter from the
   * same package, so that field cannot be private.
   */
  public static void injectPresenter(
      PaymentHistoryCashInputFragment instance, PaymentHistoryCashInputPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects the refund payment-history fragment from two stored Providers. injectMembers obtains a
 * UI provider for the base-fragment field through BaseFragment_MembersInjector and then a
 * presenter for this fragment's own field, reading each provider once per call. create just calls
 * the constructor. injectPresenter sets only the presenter and leaves the base-class field
 * untouched.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter;

public final class PaymentHistoryRefundFragment_MembersInjector implements MembersInjector<PaymentHistoryRefundFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PaymentHistoryRefundPresenter> presenterProvider;

  public PaymentHistoryRefundFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryRefundPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryRefundFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryRefundPresenter> presenterProvider) {
    return new PaymentHistoryRefundFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryRefundFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  /**
   * A direct assignment for callers that already hold a presenter. It does not go through
   * presenterProvider and does not set the UI provider.
   */
  public static void injectPresenter(
      PaymentHistoryRefundFragment instance, PaymentHistoryRefundPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Wires the list payment-history fragment from a UI-provider Provider and a presenter Provider
 * captured by the constructor. On each injectMembers call, the UI provider goes through the shared
 * base-fragment injector before the presenter is written to this fragment's own field.
 * injectPresenter is the single-field path: it takes a ready presenter and touches nothing else.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter;

public final class PaymentHistoryListFragment_MembersInjector implements MembersInjector<PaymentHistoryListFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PaymentHistoryListPresenter> presenterProvider;

  public PaymentHistoryListFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryListPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryListFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryListPresenter> presenterProvider) {
    return new PaymentHistoryListFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryListFragment instance) {
    // get() is called afresh on every injection, so injecting the same fragment twice asks both
    // Providers again and overwrites both fields.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryListFragment instance, PaymentHistoryListPresenter presenter) {
    instance.presenter = presenter;
  }
}

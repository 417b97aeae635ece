/*
 * Injects the detailed payment-history fragment. injectMembers pulls a UI provider and a presenter
 * from the two stored Providers, routes the UI provider through
 * BaseFragment_MembersInjector.injectUiProvider and then writes the presenter field. create is a
 * static factory over the constructor. injectPresenter replaces only the presenter and leaves the
 * base-class field as it was.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter;

public final class PaymentHistoryDetailedFragment_MembersInjector implements MembersInjector<PaymentHistoryDetailedFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PaymentHistoryDetailedPresenter> presenterProvider;

  public PaymentHistoryDetailedFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryDetailedPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryDetailedFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryDetailedPresenter> presenterProvider) {
    return new PaymentHistoryDetailedFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryDetailedFragment instance) {
    // Providers are read here rather than in the constructor. Each injection therefore receives
    // whatever the binding yields at that moment, whether a shared or a new instance.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryDetailedFragment instance, PaymentHistoryDetailedPresenter presenter) {
    instance.presenter = presenter;
  }
}

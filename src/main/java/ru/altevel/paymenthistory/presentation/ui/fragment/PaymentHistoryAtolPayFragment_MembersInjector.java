/*
 * Fills in the dependencies of the AtolPay payment-history fragment from two Providers kept as
 * fields. Each injectMembers call reads every provider once, passes the UI provider to the
 * base-fragment injector and then assigns the presenter field directly. create only wraps the
 * constructor. injectPresenter sets the presenter alone, without consulting any Provider.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter;

public final class PaymentHistoryAtolPayFragment_MembersInjector implements MembersInjector<PaymentHistoryAtolPayFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<PaymentHistoryAtolPayPresenter> presenterProvider;

  public PaymentHistoryAtolPayFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryAtolPayPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentHistoryAtolPayFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<PaymentHistoryAtolPayPresenter> presenterProvider) {
    return new PaymentHistoryAtolPayFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryAtolPayFragment instance) {
    // The base-class field is written first and the subclass presenter second, so supertype
    // members are populated before subtype ones.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PaymentHistoryAtolPayFragment instance, PaymentHistoryAtolPayPresenter presenter) {
    instance.presenter = presenter;
  }
}

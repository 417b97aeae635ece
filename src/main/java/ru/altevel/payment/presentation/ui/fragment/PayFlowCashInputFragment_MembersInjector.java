/*
 * Supplies a PayFlowCashInputFragment with its presenter. injectMembers takes one value from the
 * stored Provider and hands it to the static setter, which writes the fragment's presenter field.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter;

public final class PayFlowCashInputFragment_MembersInjector implements MembersInjector<PayFlowCashInputFragment> {
  private final Provider<PayFlowCashInputPresenter> presenterProvider;

  public PayFlowCashInputFragment_MembersInjector(
      Provider<PayFlowCashInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the constructor. The provider is stored and is not called at this point.
   */
  public static MembersInjector<PayFlowCashInputFragment> create(
      Provider<PayFlowCashInputPresenter> presenterProvider) {
    return new PayFlowCashInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayFlowCashInputFragment instance) {
    // A new get() happens on every call, so the fragment keeps only the presenter returned by the
    // latest call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A null instance throws NullPointerException, while a null presenter is stored unchanged.
   */
  public static void injectPresenter(PayFlowCashInputFragment instance,
      PayFlowCashInputPresenter presenter) {
    instance.presenter = presenter;
  }
}

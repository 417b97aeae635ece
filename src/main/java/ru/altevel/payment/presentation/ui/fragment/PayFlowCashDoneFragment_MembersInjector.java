/*
 * Gives a PayFlowCashDoneFragment its presenter. The Provider is stored at construction, queried
 * in injectMembers, and its result is passed to the static setter that assigns the field.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter;

public final class PayFlowCashDoneFragment_MembersInjector implements MembersInjector<PayFlowCashDoneFragment> {
  private final Provider<PayFlowCashDonePresenter> presenterProvider;

  public PayFlowCashDoneFragment_MembersInjector(
      Provider<PayFlowCashDonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Behaves exactly like the constructor. No presenter is obtained until injectMembers runs.
   */
  public static MembersInjector<PayFlowCashDoneFragment> create(
      Provider<PayFlowCashDonePresenter> presenterProvider) {
    return new PayFlowCashDoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayFlowCashDoneFragment instance) {
    // Performs one provider lookup per call. Repeating the call overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, reachable from outside this class because it is static and public.
   */
  public static void injectPresenter(PayFlowCashDoneFragment instance,
      PayFlowCashDonePresenter presenter) {
    instance.presenter = presenter;
  }
}

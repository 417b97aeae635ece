/*
 * Injects the presenter into a PayFlowBonusBallsFragment. injectMembers asks the stored Provider
 * for a value and passes it to the static setter, which assigns the fragment's field.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter;

public final class PayFlowBonusBallsFragment_MembersInjector implements MembersInjector<PayFlowBonusBallsFragment> {
  private final Provider<PayFlowBonusBallsPresenter> presenterProvider;

  public PayFlowBonusBallsFragment_MembersInjector(
      Provider<PayFlowBonusBallsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayFlowBonusBallsFragment> create(
      Provider<PayFlowBonusBallsPresenter> presenterProvider) {
    return new PayFlowBonusBallsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayFlowBonusBallsFragment instance) {
    // One get() per call. Injecting the same fragment twice asks the provider twice and keeps the
    // second result.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without building an injector.
   */
  public static void injectPresenter(PayFlowBonusBallsFragment instance,
      PayFlowBonusBallsPresenter presenter) {
    instance.presenter = presenter;
  }
}

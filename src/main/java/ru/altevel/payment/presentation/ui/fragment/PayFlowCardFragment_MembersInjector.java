/*
 * Assigns a PayFlowCardFragment's presenter field from a Provider. The static setter does the
 * write, and injectMembers only supplies it with the provider's current value.
 */
package ru.altevel.payment.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter;

public final class PayFlowCardFragment_MembersInjector implements MembersInjector<PayFlowCardFragment> {
  private final Provider<PayFlowCardPresenter> presenterProvider;

  public PayFlowCardFragment_MembersInjector(Provider<PayFlowCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayFlowCardFragment> create(
      Provider<PayFlowCardPresenter> presenterProvider) {
    return new PayFlowCardFragment_MembersInjector(presenterProvider);
  }

  /**
   * Calls get() each time, so the fragment holds whichever presenter the provider returned on the
   * latest call.
   */
  @Override
  public void injectMembers(PayFlowCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * No null check: passing null leaves the field null.
   */
  public static void injectPresenter(PayFlowCardFragment instance, PayFlowCardPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects an InputCustomPaymentAmountDialogFragment with a UI provider for its base fragment and
 * an InputPrepaymentAmountPresenter. create stores both providers, and each injectMembers call
 * takes one value from each and writes it into the fragment, base field first. The static
 * injectPresenter assigns only the presenter field and is the same step injectMembers runs second.
 */
package ru.altevel.order.presentation.payment.prepayment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter;

public final class InputCustomPaymentAmountDialogFragment_MembersInjector implements MembersInjector<InputCustomPaymentAmountDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<InputPrepaymentAmountPresenter> presenterProvider;

  public InputCustomPaymentAmountDialogFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider,
      Provider<InputPrepaymentAmountPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputCustomPaymentAmountDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<InputPrepaymentAmountPresenter> presenterProvider) {
    return new InputCustomPaymentAmountDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InputCustomPaymentAmountDialogFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // A presenter is fetched on every injection, so a fragment injected twice gets whatever the
    // provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InputCustomPaymentAmountDialogFragment instance,
      InputPrepaymentAmountPresenter presenter) {
    instance.presenter = presenter;
  }
}

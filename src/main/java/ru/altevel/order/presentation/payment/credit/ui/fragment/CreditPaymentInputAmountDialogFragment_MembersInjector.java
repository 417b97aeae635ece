/*
 * Injects a CreditPaymentInputAmountDialogFragment with the base fragment's UI provider and a
 * CreditPaymentInputAmountPresenter. Although this is a dialog, it goes through the same shared
 * BaseFragment_MembersInjector step for the UI provider as the plain fragments do. Both providers
 * are held until injectMembers is called and are resolved then.
 */
package ru.altevel.order.presentation.payment.credit.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter;

public final class CreditPaymentInputAmountDialogFragment_MembersInjector implements MembersInjector<CreditPaymentInputAmountDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CreditPaymentInputAmountPresenter> presenterProvider;

  public CreditPaymentInputAmountDialogFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider,
      Provider<CreditPaymentInputAmountPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditPaymentInputAmountDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<CreditPaymentInputAmountPresenter> presenterProvider) {
    return new CreditPaymentInputAmountDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreditPaymentInputAmountDialogFragment instance) {
    // Calling injectMembers again on the same fragment repeats both steps and replaces the
    // presenter with whatever the provider returns at that point.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static helper, so the presenter can be set outside injectMembers using an already built
   * instance.
   */
  public static void injectPresenter(CreditPaymentInputAmountDialogFragment instance,
      CreditPaymentInputAmountPresenter presenter) {
    instance.presenter = presenter;
  }
}

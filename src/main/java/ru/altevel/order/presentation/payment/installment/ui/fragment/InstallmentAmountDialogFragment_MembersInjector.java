/*
 * Fills the injectable fields of an InstallmentAmountDialogFragment from two providers. The UI
 * provider field belongs to the base fragment and is set through BaseFragment_MembersInjector; the
 * input-amount presenter field is set directly. Both providers are held from construction, and
 * each is asked for a value on every injectMembers call, so the providers' own scoping decides
 * whether separate fragments share one presenter.
 */
package ru.altevel.order.presentation.payment.installment.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter;

public final class InstallmentAmountDialogFragment_MembersInjector implements MembersInjector<InstallmentAmountDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<InstallmentPaymentInputAmountPresenter> presenterPaymentInputProvider;

  public InstallmentAmountDialogFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider,
      Provider<InstallmentPaymentInputAmountPresenter> presenterPaymentInputProvider) {
    this.uiProvider = uiProvider;
    this.presenterPaymentInputProvider = presenterPaymentInputProvider;
  }

  public static MembersInjector<InstallmentAmountDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<InstallmentPaymentInputAmountPresenter> presenterPaymentInputProvider) {
    return new InstallmentAmountDialogFragment_MembersInjector(uiProvider, presenterPaymentInputProvider);
  }

  @Override
  public void injectMembers(InstallmentAmountDialogFragment instance) {
    // The base-class field is filled before the subclass field, so the fragment's own presenter is
    // always written last.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenterPaymentInput(instance, presenterPaymentInputProvider.get());
  }

  /**
   * Static, so other injection code can set only the presenter. It assigns the field directly,
   * which needs that field to be visible from this package.
   */
  public static void injectPresenterPaymentInput(
      InstallmentAmountDialogFragment instance,
      InstallmentPaymentInputAmountPresenter presenterPaymentInput) {
    instance.presenterPaymentInput = presenterPaymentInput;
  }
}

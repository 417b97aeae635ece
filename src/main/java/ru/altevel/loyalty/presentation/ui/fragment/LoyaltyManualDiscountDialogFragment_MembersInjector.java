/*
 * Fills the injectable fields of an existing LoyaltyManualDiscountDialogFragment. injectMembers
 * calls the base fragment's injector for the UI provider and then injectPresenter for the
 * presenter. Both providers are queried on each call, and injectPresenter can also be used alone,
 * for example to set a prepared presenter directly.
 */
package ru.altevel.loyalty.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;

public final class LoyaltyManualDiscountDialogFragment_MembersInjector implements MembersInjector<LoyaltyManualDiscountDialogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<LoyaltyManualDiscountPresenter> presenterProvider;

  public LoyaltyManualDiscountDialogFragment_MembersInjector(
      Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyManualDiscountPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyManualDiscountDialogFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyManualDiscountPresenter> presenterProvider) {
    return new LoyaltyManualDiscountDialogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyManualDiscountDialogFragment instance) {
    // The UI provider is assigned first; if the presenter provider then throws, the fragment keeps
    // the UI provider but its presenter field is not updated.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoyaltyManualDiscountDialogFragment instance,
      LoyaltyManualDiscountPresenter presenter) {
    // Assigns the field directly, which requires it to be non-private and visible from this
    // package; a null argument is stored unchanged.
    instance.presenter = presenter;
  }
}

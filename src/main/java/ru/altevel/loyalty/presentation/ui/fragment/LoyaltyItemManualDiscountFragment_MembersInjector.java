/*
 * Fills the injectable fields of an existing LoyaltyItemManualDiscountFragment. injectMembers
 * assigns the UI provider through the base fragment's injector and then the presenter through
 * injectPresenter. Both providers are asked again on every call, and injectPresenter can also be
 * called alone to set only the presenter.
 */
package ru.altevel.loyalty.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;

public final class LoyaltyItemManualDiscountFragment_MembersInjector implements MembersInjector<LoyaltyItemManualDiscountFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<LoyaltyItemManualDiscountPresenter> presenterProvider;

  public LoyaltyItemManualDiscountFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyItemManualDiscountPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyItemManualDiscountFragment> create(
      Provider<IBaseUIProvider> uiProvider,
      Provider<LoyaltyItemManualDiscountPresenter> presenterProvider) {
    return new LoyaltyItemManualDiscountFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyItemManualDiscountFragment instance) {
    // Order matters for failures: if obtaining the presenter throws, the UI provider field has
    // already been set and stays set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoyaltyItemManualDiscountFragment instance,
      LoyaltyItemManualDiscountPresenter presenter) {
    // Writes the field directly, so it must stay accessible from this package; the value is stored
    // as given, including null.
    instance.presenter = presenter;
  }
}

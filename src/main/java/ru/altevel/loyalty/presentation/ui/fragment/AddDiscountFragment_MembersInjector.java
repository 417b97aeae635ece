/*
 * Fills the injectable fields of an existing AddDiscountFragment. injectMembers first sets the UI
 * provider field through the base fragment's injector, then sets the presenter field through
 * injectPresenter. Each injectMembers call asks both providers again, so injecting one fragment
 * twice replaces both fields with whatever the providers return then.
 */
package ru.altevel.loyalty.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;

public final class AddDiscountFragment_MembersInjector implements MembersInjector<AddDiscountFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<AddDiscountPresenter> presenterProvider;

  public AddDiscountFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<AddDiscountPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDiscountFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<AddDiscountPresenter> presenterProvider) {
    return new AddDiscountFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddDiscountFragment instance) {
    // The base field is set before the presenter provider is asked, so if presenter creation
    // throws, the fragment is left with only the UI provider assigned.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddDiscountFragment instance,
      AddDiscountPresenter presenter) {
    // A direct field write from this class means the fragment's presenter field must be visible
    // within the package; making it private would stop this line from compiling.
    instance.presenter = presenter;
  }
}

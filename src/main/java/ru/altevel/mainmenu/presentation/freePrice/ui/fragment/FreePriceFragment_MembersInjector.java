/*
 * Fills the injectable fields of a FreePriceFragment. injectMembers takes a UI provider and a
 * NewFreePricePresenter from their Providers. It hands the UI provider to the base fragment's
 * injector and writes the presenter straight into the fragment's presenter field.
 */
package ru.altevel.mainmenu.presentation.freePrice.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter;

public final class FreePriceFragment_MembersInjector implements MembersInjector<FreePriceFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<NewFreePricePresenter> presenterProvider;

  public FreePriceFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<NewFreePricePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreePriceFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<NewFreePricePresenter> presenterProvider) {
    return new FreePriceFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FreePriceFragment instance) {
    // The base-class field is set before the presenter. Each call asks the Providers anew, so
    // whether fragments share instances depends on how those Providers are bound.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FreePriceFragment instance,
      NewFreePricePresenter presenter) {
    instance.presenter = presenter;
  }
}

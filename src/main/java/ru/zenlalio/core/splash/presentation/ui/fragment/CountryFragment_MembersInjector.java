/*
 * Fills the fields of an existing CountryFragment in two steps. injectMembers first sets the ui
 * provider through BaseFragment_MembersInjector.injectUiProvider, then writes this fragment's own
 * presenter. Both values come from the held providers, with one get each per call.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class CountryFragment_MembersInjector implements MembersInjector<CountryFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CountryPresenter> presenterProvider;

  public CountryFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CountryPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountryFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<CountryPresenter> presenterProvider) {
    return new CountryFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CountryFragment instance) {
    // The ui provider is set before the presenter, so if presenterProvider throws, only the ui
    // provider has been written.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CountryFragment instance, CountryPresenter presenter) {
    instance.presenter = presenter;
  }
}

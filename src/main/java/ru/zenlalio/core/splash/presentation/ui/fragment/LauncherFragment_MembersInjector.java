/*
 * Fills the fields of an existing LauncherFragment in two steps. injectMembers first sets the ui
 * provider through BaseFragment_MembersInjector.injectUiProvider, then writes this fragment's own
 * presenter. Both values come from the held providers, with one get each per call.
 */
package ru.zenlalio.core.splash.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;

public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<LauncherPresenter> presenterProvider;

  public LauncherFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<LauncherPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<LauncherPresenter> presenterProvider) {
    return new LauncherFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    // The ui provider goes in before the presenter, so if presenterProvider throws, the fragment
    // is left with only the ui provider set.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LauncherFragment instance, LauncherPresenter presenter) {
    instance.presenter = presenter;
  }
}

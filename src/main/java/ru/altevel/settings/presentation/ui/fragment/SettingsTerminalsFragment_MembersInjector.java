/*
 * Injects a SettingsTerminalsFragment: the UI provider and build-info provider go through the base
 * helpers, then the terminals presenter is written straight into the fragment's
 * settingsTerminalsPresenter field. The three providers are stored once in final fields and read
 * again on every injectMembers call. Injecting the same fragment twice therefore overwrites each
 * field with whatever the providers return the second time.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;

public final class SettingsTerminalsFragment_MembersInjector implements MembersInjector<SettingsTerminalsFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Unlike the presenterProvider of the neighbouring injectors, this name matches the fragment
   * field it fills.
   */
  private final Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;

  public SettingsTerminalsFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.settingsTerminalsPresenterProvider = settingsTerminalsPresenterProvider;
  }

  public static MembersInjector<SettingsTerminalsFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider) {
    return new SettingsTerminalsFragment_MembersInjector(uiProvider, buildInfoProvider, settingsTerminalsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsTerminalsFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectSettingsTerminalsPresenter(instance, settingsTerminalsPresenterProvider.get());
  }

  /**
   * Static and public, so the presenter can be set without an injector instance; a null argument
   * is stored as is, with no check.
   */
  public static void injectSettingsTerminalsPresenter(SettingsTerminalsFragment instance,
      SettingsTerminalsPresenter settingsTerminalsPresenter) {
    instance.settingsTerminalsPresenter = settingsTerminalsPresenter;
  }
}

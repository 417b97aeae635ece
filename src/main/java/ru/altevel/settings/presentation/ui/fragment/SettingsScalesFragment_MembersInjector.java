/*
 * Sets the three dependency fields of a SettingsScalesFragment. On each injectMembers call it gets
 * the UI provider, then the build-info provider, then the scales presenter from the stored
 * providers. The first two go through the static setters of the BaseFragment and
 * BaseSettingsFragment injectors, because those fields sit on the parent types. The presenter goes
 * through this class's own injectPresenter.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;

@SuppressWarnings("unchecked")
public final class SettingsScalesFragment_MembersInjector implements MembersInjector<SettingsScalesFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsScalesPresenter> presenterProvider;

  public SettingsScalesFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsScalesPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. No provider is resolved here.
   */
  public static MembersInjector<SettingsScalesFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsScalesPresenter> presenterProvider) {
    return new SettingsScalesFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsScalesFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    // Fetched after the inherited fields. A failing earlier get means this presenter is never
    // requested.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets code that already has a SettingsScalesPresenter set it without a provider.
   */
  public static void injectPresenter(SettingsScalesFragment instance,
      SettingsScalesPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Sets the three dependency fields of a SettingsGeneralFragment. The UI provider and build-info
 * provider are inherited fields, so they are set through the BaseFragment and BaseSettingsFragment
 * static helpers. The general-settings presenter is set through this class's injectPresenter. Each
 * value comes from its stored provider at the moment injectMembers is called.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;

@SuppressWarnings("unchecked")
public final class SettingsGeneralFragment_MembersInjector implements MembersInjector<SettingsGeneralFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsGeneralPresenter> presenterProvider;

  public SettingsGeneralFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsGeneralPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the providers. The order of parameters here must match the constructor's.
   */
  public static MembersInjector<SettingsGeneralFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsGeneralPresenter> presenterProvider) {
    return new SettingsGeneralFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsGeneralFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Reuses the parent's setter, which requires SettingsGeneralFragment to be a
    // BaseSettingsFragment.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter must be visible from this package.
   */
  public static void injectPresenter(SettingsGeneralFragment instance,
      SettingsGeneralPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills the three dependency fields of a SettingsInfoFragment each time injectMembers runs. The
 * inherited UI and build-info providers are written by the parent injectors' static setters. The
 * info presenter is written by this class's own injectPresenter. Values are taken from the stored
 * providers in that order, so a failing get leaves the fields after it unset.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;

@SuppressWarnings("unchecked")
public final class SettingsInfoFragment_MembersInjector implements MembersInjector<SettingsInfoFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsInfoPresenter> presenterProvider;

  public SettingsInfoFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsInfoPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor. Providers are kept, not resolved.
   */
  public static MembersInjector<SettingsInfoFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsInfoPresenter> presenterProvider) {
    return new SettingsInfoFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsInfoFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Uses BaseSettingsFragment's setter because the build-info field belongs to that parent type.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Other code that already holds a presenter can call this without a provider.
   */
  public static void injectPresenter(SettingsInfoFragment instance,
      SettingsInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}

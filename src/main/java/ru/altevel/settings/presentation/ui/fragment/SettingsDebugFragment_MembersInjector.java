/*
 * Prepares a SettingsDebugFragment by setting three fields in order. The UI provider goes through
 * the BaseFragment helper, and the build-info provider through BaseSettingsFragment's helper. The
 * debug presenter goes last, through this class's own injectPresenter. The two inherited fields
 * are written only by their parent injectors' static setters, and this class adds just the
 * presenter write.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;

@SuppressWarnings("unchecked")
public final class SettingsDebugFragment_MembersInjector implements MembersInjector<SettingsDebugFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsDebugPresenter> presenterProvider;

  public SettingsDebugFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsDebugPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. None of the three providers is queried until injectMembers.
   */
  public static MembersInjector<SettingsDebugFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsDebugPresenter> presenterProvider) {
    return new SettingsDebugFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsDebugFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Passing this fragment to that setter compiles only because SettingsDebugFragment is a
    // BaseSettingsFragment.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    // The presenter is fetched last. If an earlier get throws, the presenter field stays unset.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsDebugFragment instance,
      SettingsDebugPresenter presenter) {
    instance.presenter = presenter;
  }
}

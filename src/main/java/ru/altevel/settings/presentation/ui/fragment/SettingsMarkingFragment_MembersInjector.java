/*
 * Injects a SettingsMarkingFragment with three dependencies taken from stored providers. The UI
 * provider is set through the BaseFragment helper and the build-info provider through
 * BaseSettingsFragment's helper, and these two must come first. The marking presenter is then set
 * by this class's own injectPresenter. Every call to injectMembers asks the providers again and
 * overwrites the fields.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;

@SuppressWarnings("unchecked")
public final class SettingsMarkingFragment_MembersInjector implements MembersInjector<SettingsMarkingFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsMarkingPresenter> presenterProvider;

  public SettingsMarkingFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsMarkingPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Stores the three providers without calling get on any of them.
   */
  public static MembersInjector<SettingsMarkingFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsMarkingPresenter> presenterProvider) {
    return new SettingsMarkingFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsMarkingFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Delegates to the parent injector, so SettingsMarkingFragment must be a BaseSettingsFragment.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsMarkingFragment instance,
      SettingsMarkingPresenter presenter) {
    // A direct field write, which requires the presenter field to be non-private.
    instance.presenter = presenter;
  }
}

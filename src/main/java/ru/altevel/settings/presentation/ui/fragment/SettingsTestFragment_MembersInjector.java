/*
 * Supplies a SettingsTestFragment with its UI provider, build-info provider and
 * SettingsTestPresenter. Each injectMembers call takes one value from every provider and assigns
 * them in a fixed order: the two base fields first, through the shared static helpers, then
 * presenter through injectPresenter.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;

public final class SettingsTestFragment_MembersInjector implements MembersInjector<SettingsTestFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsTestPresenter> presenterProvider;

  /**
   * Keeps the providers themselves rather than their values, so nothing is requested until
   * injectMembers runs.
   */
  public SettingsTestFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsTestPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsTestFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsTestPresenter> presenterProvider) {
    return new SettingsTestFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsTestFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly and can be called on its own to set just
   * that field.
   */
  public static void injectPresenter(SettingsTestFragment instance,
      SettingsTestPresenter presenter) {
    instance.presenter = presenter;
  }
}

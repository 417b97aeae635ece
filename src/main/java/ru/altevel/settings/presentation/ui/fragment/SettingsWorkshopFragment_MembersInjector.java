/*
 * Completes a SettingsWorkshopFragment by assigning its UI provider, build-info provider and
 * SettingsWorkshopPresenter. The injector holds three providers and, on each injectMembers call,
 * resolves them in declaration order. It passes the first two values to the static helpers of
 * BaseFragment_MembersInjector and BaseSettingsFragment_MembersInjector and sets presenter through
 * its own injectPresenter.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;

public final class SettingsWorkshopFragment_MembersInjector implements MembersInjector<SettingsWorkshopFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsWorkshopPresenter> presenterProvider;

  public SettingsWorkshopFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsWorkshopPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsWorkshopFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsWorkshopPresenter> presenterProvider) {
    // Equivalent to calling the constructor, but returned as the MembersInjector interface type.
    return new SettingsWorkshopFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsWorkshopFragment instance) {
    // A provider that throws here stops injection and leaves the later fields unset, since nothing
    // catches the exception.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsWorkshopFragment instance,
      SettingsWorkshopPresenter presenter) {
    instance.presenter = presenter;
  }
}

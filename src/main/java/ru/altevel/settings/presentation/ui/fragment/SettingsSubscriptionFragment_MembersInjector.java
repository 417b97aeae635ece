/*
 * Sets the three injected fields of a SettingsSubscriptionFragment from providers captured at
 * construction, through either the constructor or the static create method. injectMembers asks
 * each provider for a value once per call. It writes the UI and build-info values through the
 * static helpers of BaseFragment_MembersInjector and BaseSettingsFragment_MembersInjector, then
 * sets the presenter itself.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;

public final class SettingsSubscriptionFragment_MembersInjector implements MembersInjector<SettingsSubscriptionFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsSubscriptionPresenter> presenterProvider;

  public SettingsSubscriptionFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsSubscriptionPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSubscriptionFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsSubscriptionPresenter> presenterProvider) {
    return new SettingsSubscriptionFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSubscriptionFragment instance) {
    // Each provider, not this class, decides whether repeated injections receive a new or a shared
    // object; the call order only fixes which fields are set first.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsSubscriptionFragment instance,
      SettingsSubscriptionPresenter presenter) {
    // A direct field write from another class in the package, so presenter must stay at least
    // package-visible.
    instance.presenter = presenter;
  }
}

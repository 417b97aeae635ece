/*
 * Sets the dependency fields of a SettingsMarkingMilkFragment in a fixed order. The UI provider is
 * set through BaseFragment's helper, then the build-info provider through BaseSettingsFragment's
 * helper, and last the milk-marking presenter through this class's injectPresenter. The inherited
 * fields are written only by the parent injectors' setters, so a change to those fields is made in
 * one place.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;

@SuppressWarnings("unchecked")
public final class SettingsMarkingMilkFragment_MembersInjector implements MembersInjector<SettingsMarkingMilkFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsMarkingMilkPresenter> presenterProvider;

  public SettingsMarkingMilkFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsMarkingMilkPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor. It stores the providers, so nothing is built until
   * injectMembers.
   */
  public static MembersInjector<SettingsMarkingMilkFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsMarkingMilkPresenter> presenterProvider) {
    return new SettingsMarkingMilkFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsMarkingMilkFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    // Comes after both inherited fields. If either earlier get throws, no presenter is requested.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Any caller that already has a SettingsMarkingMilkPresenter can set it here without a provider.
   */
  public static void injectPresenter(SettingsMarkingMilkFragment instance,
      SettingsMarkingMilkPresenter presenter) {
    instance.presenter = presenter;
  }
}

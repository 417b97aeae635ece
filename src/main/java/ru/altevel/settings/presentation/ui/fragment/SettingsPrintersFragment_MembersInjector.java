/*
 * Injects a SettingsPrintersFragment with its UI provider, build-info provider and printers
 * presenter, taken from the stored providers in that order. The first two are inherited fields, so
 * the BaseFragment and BaseSettingsFragment static setters write them. This class writes only the
 * presenter, through injectPresenter. A repeat call fetches fresh values from the providers and
 * overwrites all three fields.
 */
package ru.altevel.settings.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;

@SuppressWarnings("unchecked")
public final class SettingsPrintersFragment_MembersInjector implements MembersInjector<SettingsPrintersFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SettingsPrintersPresenter> presenterProvider;

  public SettingsPrintersFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsPrintersPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Stores the three providers. The parameter order must match the constructor's.
   */
  public static MembersInjector<SettingsPrintersFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SettingsPrintersPresenter> presenterProvider) {
    return new SettingsPrintersFragment_MembersInjector(uiProvider, buildInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPrintersFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Relies on SettingsPrintersFragment being a BaseSettingsFragment, since that setter takes the
    // parent type.
    BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, buildInfoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so the presenter field cannot be private.
   */
  public static void injectPresenter(SettingsPrintersFragment instance,
      SettingsPrintersPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Produces SettingsMarkingMilkPresenter objects. The settings repository and feature helper
 * providers are stored, and each get() resolves both, repository first, then builds a new
 * presenter through newInstance.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.settings.data.SettingsRepository;

public final class SettingsMarkingMilkPresenter_Factory implements Factory<SettingsMarkingMilkPresenter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  /**
   * No null checks here; a null provider fails with a NullPointerException only once get() calls
   * it.
   */
  public SettingsMarkingMilkPresenter_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public SettingsMarkingMilkPresenter get() {
    return newInstance(settingsRepositoryProvider.get(), featureHelperProvider.get());
  }

  public static SettingsMarkingMilkPresenter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new SettingsMarkingMilkPresenter_Factory(settingsRepositoryProvider, featureHelperProvider);
  }

  /**
   * Takes already resolved dependencies and calls the presenter constructor directly, bypassing
   * the providers.
   */
  public static SettingsMarkingMilkPresenter newInstance(SettingsRepository settingsRepository,
      IFeatureHelper featureHelper) {
    return new SettingsMarkingMilkPresenter(settingsRepository, featureHelper);
  }
}

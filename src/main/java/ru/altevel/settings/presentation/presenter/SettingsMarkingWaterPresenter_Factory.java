/*
 * Produces SettingsMarkingWaterPresenter objects. It keeps providers for the settings repository
 * and the feature helper. On every get() it resolves both, repository first, to construct a fresh
 * presenter via newInstance.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.settings.data.SettingsRepository;

public final class SettingsMarkingWaterPresenter_Factory implements Factory<SettingsMarkingWaterPresenter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  public SettingsMarkingWaterPresenter_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public SettingsMarkingWaterPresenter get() {
    // Nothing is cached here, so two get() calls yield two separate presenters.
    return newInstance(settingsRepositoryProvider.get(), featureHelperProvider.get());
  }

  public static SettingsMarkingWaterPresenter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new SettingsMarkingWaterPresenter_Factory(settingsRepositoryProvider, featureHelperProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies; it passes them straight to
   * the presenter constructor.
   */
  public static SettingsMarkingWaterPresenter newInstance(SettingsRepository settingsRepository,
      IFeatureHelper featureHelper) {
    return new SettingsMarkingWaterPresenter(settingsRepository, featureHelper);
  }
}

/*
 * Supplies SettingsDebugPresenter objects. get() asks the stored SingleAppMigrator provider for an
 * instance and hands it to newInstance, so each call constructs a new presenter.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.SingleAppMigrator;

public final class SettingsDebugPresenter_Factory implements Factory<SettingsDebugPresenter> {
  private final Provider<SingleAppMigrator> sigmaMigratorProvider;

  public SettingsDebugPresenter_Factory(Provider<SingleAppMigrator> sigmaMigratorProvider) {
    this.sigmaMigratorProvider = sigmaMigratorProvider;
  }

  @Override
  public SettingsDebugPresenter get() {
    return newInstance(sigmaMigratorProvider.get());
  }

  public static SettingsDebugPresenter_Factory create(
      Provider<SingleAppMigrator> sigmaMigratorProvider) {
    return new SettingsDebugPresenter_Factory(sigmaMigratorProvider);
  }

  /**
   * Takes an already resolved migrator, so it skips the provider entirely.
   */
  public static SettingsDebugPresenter newInstance(SingleAppMigrator sigmaMigrator) {
    return new SettingsDebugPresenter(sigmaMigrator);
  }
}

/*
 * Builds a MigrationPresenter around a SingleAppMigrator. get obtains the migrator from the held
 * provider and passes it to newInstance, which calls the constructor, so each get creates a new
 * presenter.
 */
package ru.zenlalio.core.splash.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.SingleAppMigrator;

public final class MigrationPresenter_Factory implements Factory<MigrationPresenter> {
  private final Provider<SingleAppMigrator> singleAppMigratorProvider;

  public MigrationPresenter_Factory(Provider<SingleAppMigrator> singleAppMigratorProvider) {
    this.singleAppMigratorProvider = singleAppMigratorProvider;
  }

  @Override
  public MigrationPresenter get() {
    // The migrator is fetched on each call, so whether presenters share one depends on how the
    // provider is scoped.
    return newInstance(singleAppMigratorProvider.get());
  }

  public static MigrationPresenter_Factory create(
      Provider<SingleAppMigrator> singleAppMigratorProvider) {
    return new MigrationPresenter_Factory(singleAppMigratorProvider);
  }

  public static MigrationPresenter newInstance(SingleAppMigrator singleAppMigrator) {
    return new MigrationPresenter(singleAppMigrator);
  }
}

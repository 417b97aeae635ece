/*
 * Builds a GreetingPresenter around a SingleAppMigrator. get obtains the migrator from the held
 * provider and passes it to newInstance, which runs the constructor, so each get yields a new
 * presenter.
 */
package ru.zenlalio.core.splash.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.SingleAppMigrator;

public final class GreetingPresenter_Factory implements Factory<GreetingPresenter> {
  private final Provider<SingleAppMigrator> singleAppMigratorProvider;

  public GreetingPresenter_Factory(Provider<SingleAppMigrator> singleAppMigratorProvider) {
    this.singleAppMigratorProvider = singleAppMigratorProvider;
  }

  @Override
  public GreetingPresenter get() {
    return newInstance(singleAppMigratorProvider.get());
  }

  public static GreetingPresenter_Factory create(
      Provider<SingleAppMigrator> singleAppMigratorProvider) {
    return new GreetingPresenter_Factory(singleAppMigratorProvider);
  }

  /**
   * This can be used without Dagger when a migrator is already at hand, and it does no checks of
   * its own on the argument.
   */
  public static GreetingPresenter newInstance(SingleAppMigrator singleAppMigrator) {
    return new GreetingPresenter(singleAppMigrator);
  }
}

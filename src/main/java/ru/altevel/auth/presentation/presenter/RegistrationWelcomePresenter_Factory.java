/*
 * Supplies RegistrationWelcomePresenter objects from providers for an Android Context, build
 * information, a SingleAppMigrator and the network configuration repository. The factory stores
 * these four providers, and get() resolves them each time into a new presenter via newInstance().
 * create() offers the same construction as a static call.
 */
package ru.altevel.auth.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class RegistrationWelcomePresenter_Factory implements Factory<RegistrationWelcomePresenter> {
  /**
   * Holds a provider rather than a Context itself. Which Context the presenter receives depends
   * entirely on what this provider returns at each get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<SingleAppMigrator> singleAppMigratorProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  /**
   * Stores the four providers without calling or null-checking them. Any failure to resolve a
   * dependency is deferred until get().
   */
  public RegistrationWelcomePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SingleAppMigrator> singleAppMigratorProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.singleAppMigratorProvider = singleAppMigratorProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
  }

  /**
   * Resolves context, build info, migrator and repository in that order. For example, if the
   * migrator provider throws, the repository provider is never called and no presenter is created.
   */
  @Override
  public RegistrationWelcomePresenter get() {
    return newInstance(
        contextProvider.get(),
        buildInfoProvider.get(),
        singleAppMigratorProvider.get(),
        netConfigRepositoryProvider.get());
  }

  public static RegistrationWelcomePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<SingleAppMigrator> singleAppMigratorProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider) {
    return new RegistrationWelcomePresenter_Factory(
        contextProvider, buildInfoProvider, singleAppMigratorProvider, netConfigRepositoryProvider);
  }

  /**
   * Passes the four objects straight to the presenter constructor. Callers holding a Context and
   * the other dependencies can build the presenter without any providers.
   */
  public static RegistrationWelcomePresenter newInstance(
      Context context,
      IBuildInfoProvider buildInfoProvider,
      SingleAppMigrator singleAppMigrator,
      INetConfigRepository netConfigRepository) {
    return new RegistrationWelcomePresenter(
        context, buildInfoProvider, singleAppMigrator, netConfigRepository);
  }
}

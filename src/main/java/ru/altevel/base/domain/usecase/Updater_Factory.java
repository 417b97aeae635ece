/*
 * Builds Updater objects for Dagger from a PermissionsProvider and an IBuildInfoProvider. The two
 * Providers are stored by create or the constructor and resolved only in get. get passes the
 * results to newInstance, permissions first and build info second, to call the Updater
 * constructor.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class Updater_Factory implements Factory<Updater> {
  private final Provider<PermissionsProvider> permissionsProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public Updater_Factory(Provider<PermissionsProvider> permissionsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.permissionsProvider = permissionsProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Updater get() {
    // Every get call returns a fresh Updater; the factory keeps no instance.
    return newInstance(permissionsProvider.get(), buildInfoProvider.get());
  }

  public static Updater_Factory create(Provider<PermissionsProvider> permissionsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new Updater_Factory(permissionsProvider, buildInfoProvider);
  }

  public static Updater newInstance(PermissionsProvider permissions,
      IBuildInfoProvider buildInfo) {
    return new Updater(permissions, buildInfo);
  }
}

/*
 * Builds RootRepository objects for Dagger, each wrapping a RootNetworkDataSource obtained from
 * the injected provider.
 */
package ru.altevel.auth.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;

public final class RootRepository_Factory implements Factory<RootRepository> {
  private final Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;

  public RootRepository_Factory(
      Provider<RootNetworkDataSource> rootNetworkDataSourceProvider) {
    this.rootNetworkDataSourceProvider = rootNetworkDataSourceProvider;
  }

  @Override
  public RootRepository get() {
    // The data source is fetched from the provider on each call and a fresh repository is built
    // around it, so this factory holds no repository between calls.
    return newInstance(rootNetworkDataSourceProvider.get());
  }

  public static RootRepository_Factory create(
      Provider<RootNetworkDataSource> rootNetworkDataSourceProvider) {
    return new RootRepository_Factory(rootNetworkDataSourceProvider);
  }

  public static RootRepository newInstance(
      RootNetworkDataSource rootNetworkDataSource) {
    return new RootRepository(rootNetworkDataSource);
  }
}

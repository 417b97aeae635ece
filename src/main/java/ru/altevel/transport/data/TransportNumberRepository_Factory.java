/*
 * Supplies TransportNumberRepository instances, each built over the TransportNumberDataSource that
 * the stored provider returns when get is called. create only wraps the provider. newInstance is
 * the plain constructor call, usable both by get and by code that already holds a data source.
 */
package ru.altevel.transport.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.transport.data.db.datasource.TransportNumberDataSource;

public final class TransportNumberRepository_Factory implements Factory<TransportNumberRepository> {
  private final Provider<TransportNumberDataSource> baseDataSourceProvider;

  public TransportNumberRepository_Factory(Provider<TransportNumberDataSource> baseDataSourceProvider) {
    this.baseDataSourceProvider = baseDataSourceProvider;
  }

  @Override
  public TransportNumberRepository get() {
    return newInstance(baseDataSourceProvider.get());
  }

  public static TransportNumberRepository_Factory create(
      Provider<TransportNumberDataSource> baseDataSourceProvider) {
    return new TransportNumberRepository_Factory(baseDataSourceProvider);
  }

  public static TransportNumberRepository newInstance(TransportNumberDataSource baseDataSource) {
    return new TransportNumberRepository(baseDataSource);
  }
}

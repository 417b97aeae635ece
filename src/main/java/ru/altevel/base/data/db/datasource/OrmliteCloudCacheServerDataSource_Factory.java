/*
 * Dagger factory for OrmliteCloudCacheServerDataSource, which takes a QaslDatabase. The provider
 * is only stored at construction and is resolved on each get(), which passes the database to
 * newInstance.
 */
package ru.altevel.base.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmliteCloudCacheServerDataSource_Factory implements Factory<OrmliteCloudCacheServerDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmliteCloudCacheServerDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmliteCloudCacheServerDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  /**
   * create only wraps the provider and resolves nothing; newInstance lets callers that already
   * hold a database build the data source without a provider.
   */
  public static OrmliteCloudCacheServerDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmliteCloudCacheServerDataSource_Factory(qaslDatabaseProvider);
  }

  public static OrmliteCloudCacheServerDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmliteCloudCacheServerDataSource(qaslDatabase);
  }
}

/*
 * Builds OrmLiteOrderDataSource objects over a QaslDatabase. The stored provider is asked for a
 * database on every get(), and newInstance wraps it in a new data source, so two calls yield two
 * distinct data sources.
 */
package ru.altevel.order.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmLiteOrderDataSource_Factory implements Factory<OrmLiteOrderDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmLiteOrderDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmLiteOrderDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmLiteOrderDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmLiteOrderDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Lets a caller that already holds a database skip the provider.
   */
  public static OrmLiteOrderDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmLiteOrderDataSource(qaslDatabase);
  }
}

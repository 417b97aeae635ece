/*
 * Builds RoomsDataSource objects for Dagger from a QaslDatabase provider. The provider is only
 * read inside get(), so the database is requested again on each call rather than when the factory
 * is created. Each call returns a fresh data source.
 */
package ru.altevel.tables.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class RoomsDataSource_Factory implements Factory<RoomsDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public RoomsDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public RoomsDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static RoomsDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new RoomsDataSource_Factory(qaslDatabaseProvider);
  }

  public static RoomsDataSource newInstance(QaslDatabase qaslDatabase) {
    return new RoomsDataSource(qaslDatabase);
  }
}

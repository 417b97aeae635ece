/*
 * Creates OrmLiteCashBoxClientDataSource objects for Dagger: create only stores the QaslDatabase
 * provider, and each get call resolves it and passes the database to the constructor through
 * newInstance.
 */
package ru.altevel.clients.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class OrmLiteCashBoxClientDataSource_Factory implements Factory<OrmLiteCashBoxClientDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public OrmLiteCashBoxClientDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public OrmLiteCashBoxClientDataSource get() {
    // Each call makes a new data source; whether they share one database depends on how its
    // provider is bound.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static OrmLiteCashBoxClientDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new OrmLiteCashBoxClientDataSource_Factory(qaslDatabaseProvider);
  }

  public static OrmLiteCashBoxClientDataSource newInstance(QaslDatabase qaslDatabase) {
    return new OrmLiteCashBoxClientDataSource(qaslDatabase);
  }
}

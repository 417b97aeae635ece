/*
 * Supplies AuthDbDataSource objects to Dagger. get() takes a QaslDatabase from the injected
 * provider and passes it to newInstance, which is the only place the constructor is called, so
 * create() and get() both build the data source the same way.
 */
package ru.altevel.auth.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class AuthDbDataSource_Factory implements Factory<AuthDbDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public AuthDbDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public AuthDbDataSource get() {
    // The provider is asked again on every call, and newInstance always calls new, so each get()
    // returns a separate data source.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static AuthDbDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new AuthDbDataSource_Factory(qaslDatabaseProvider);
  }

  public static AuthDbDataSource newInstance(QaslDatabase qaslDatabase) {
    return new AuthDbDataSource(qaslDatabase);
  }
}

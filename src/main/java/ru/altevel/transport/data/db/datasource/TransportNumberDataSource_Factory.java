/*
 * Supplies TransportNumberDataSource objects backed by a QaslDatabase. get asks the provider for
 * the database and passes it to newInstance, which calls the constructor. create defers all work,
 * and each get returns a new data source, although the database itself may be shared, depending on
 * its provider.
 */
package ru.altevel.transport.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class TransportNumberDataSource_Factory implements Factory<TransportNumberDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public TransportNumberDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public TransportNumberDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static TransportNumberDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new TransportNumberDataSource_Factory(qaslDatabaseProvider);
  }

  public static TransportNumberDataSource newInstance(QaslDatabase qaslDatabase) {
    return new TransportNumberDataSource(qaslDatabase);
  }
}

/*
 * Supplies PaymentOperationDbDataSource instances to Dagger: create stores a QaslDatabase
 * Provider, and each get reads the database from it and passes it to newInstance.
 */
package ru.altevel.payment.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class PaymentOperationDbDataSource_Factory implements Factory<PaymentOperationDbDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public PaymentOperationDbDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public PaymentOperationDbDataSource get() {
    // Nothing is cached here, so two get calls yield two separate data sources, which share one
    // database only if the provider returns the same one.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static PaymentOperationDbDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new PaymentOperationDbDataSource_Factory(qaslDatabaseProvider);
  }

  public static PaymentOperationDbDataSource newInstance(QaslDatabase qaslDatabase) {
    return new PaymentOperationDbDataSource(qaslDatabase);
  }
}

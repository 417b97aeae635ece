/*
 * Builds a PaymentOperationDataSource for Dagger from a QaslDatabase fetched through a Provider;
 * create and the constructor only store the provider, and get resolves it and hands the database
 * to newInstance.
 */
package ru.altevel.payment.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class PaymentOperationDataSource_Factory implements Factory<PaymentOperationDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public PaymentOperationDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public PaymentOperationDataSource get() {
    // The provider is asked again on every call and a new data source is built each time, because
    // this factory keeps no instance.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static PaymentOperationDataSource_Factory create(Provider<QaslDatabase> qaslDatabaseProvider) {
    return new PaymentOperationDataSource_Factory(qaslDatabaseProvider);
  }

  public static PaymentOperationDataSource newInstance(QaslDatabase qaslDatabase) {
    return new PaymentOperationDataSource(qaslDatabase);
  }
}

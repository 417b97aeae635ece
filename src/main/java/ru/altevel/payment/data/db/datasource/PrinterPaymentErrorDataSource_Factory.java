/*
 * Supplies PrinterPaymentErrorDataSource to Dagger, resolving its QaslDatabase through a Provider
 * each time get is called and building a new data source from it.
 */
package ru.altevel.payment.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class PrinterPaymentErrorDataSource_Factory implements Factory<PrinterPaymentErrorDataSource> {
  /**
   * Held unresolved and read only inside get, so constructing the factory does not touch the
   * database.
   */
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public PrinterPaymentErrorDataSource_Factory(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public PrinterPaymentErrorDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static PrinterPaymentErrorDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    // Same effect as the public constructor: it stores the provider and does no other work.
    return new PrinterPaymentErrorDataSource_Factory(qaslDatabaseProvider);
  }

  public static PrinterPaymentErrorDataSource newInstance(QaslDatabase qaslDatabase) {
    return new PrinterPaymentErrorDataSource(qaslDatabase);
  }
}

/*
 * Creates PaymentScriptDataSource objects from a QaslDatabase Provider; get resolves the provider
 * at call time rather than at construction, so no database is requested until a data source is
 * needed.
 */
package ru.altevel.payment.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class PaymentScriptDataSource_Factory implements Factory<PaymentScriptDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public PaymentScriptDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public PaymentScriptDataSource get() {
    return newInstance(qaslDatabaseProvider.get());
  }

  public static PaymentScriptDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new PaymentScriptDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Static entry point that skips the provider when a database is already at hand.
   */
  public static PaymentScriptDataSource newInstance(QaslDatabase qaslDatabase) {
    return new PaymentScriptDataSource(qaslDatabase);
  }
}

/*
 * Supplies ElectronicReceiptCreateSyncUseCase instances from one ITransactionSessionFactory
 * provider, resolving it again on each get() and building a new use case every time.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;

public final class ElectronicReceiptCreateSyncUseCase_Factory implements Factory<ElectronicReceiptCreateSyncUseCase> {
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public ElectronicReceiptCreateSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public ElectronicReceiptCreateSyncUseCase get() {
    return newInstance(sessionFactoryProvider.get());
  }

  public static ElectronicReceiptCreateSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new ElectronicReceiptCreateSyncUseCase_Factory(sessionFactoryProvider);
  }

  /**
   * Builds the use case from a session factory that is already resolved. get() also comes through
   * here.
   */
  public static ElectronicReceiptCreateSyncUseCase newInstance(
      ITransactionSessionFactory sessionFactory) {
    return new ElectronicReceiptCreateSyncUseCase(sessionFactory);
  }
}

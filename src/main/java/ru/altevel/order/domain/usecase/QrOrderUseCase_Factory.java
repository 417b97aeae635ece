/*
 * Builds a QrOrderUseCase for Dagger from the current order provider and a transaction session
 * factory. The constructor or create stores a Provider for each. Each call to get resolves both
 * and passes them to newInstance, which calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class QrOrderUseCase_Factory implements Factory<QrOrderUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public QrOrderUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  /**
   * Resolves the current order provider first and the transaction session factory second. Each
   * call returns a new use case.
   */
  @Override
  public QrOrderUseCase get() {
    return newInstance(currentOrderProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static QrOrderUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new QrOrderUseCase_Factory(currentOrderProvider, transactionSessionFactoryProvider);
  }

  /**
   * Takes ready instances and skips the Provider handles. The argument order must match the
   * QrOrderUseCase constructor: current order provider, then transaction session factory.
   */
  public static QrOrderUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory transactionSessionFactory) {
    return new QrOrderUseCase(currentOrderProvider, transactionSessionFactory);
  }
}

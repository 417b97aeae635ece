/*
 * Dagger Factory for CreditCountUseCase that combines the current-order provider with the
 * transaction session factory. Both Providers are stored at construction and resolved in that
 * order on each get(), which builds a new use case through newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class CreditCountUseCase_Factory implements Factory<CreditCountUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * Holds the same ITransactionSessionFactory binding that sibling factories store as
   * sessionFactoryProvider. Only the field name differs, since Dagger matches by type.
   */
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public CreditCountUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public CreditCountUseCase get() {
    return newInstance(currentOrderProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static CreditCountUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new CreditCountUseCase_Factory(currentOrderProvider, transactionSessionFactoryProvider);
  }

  public static CreditCountUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory transactionSessionFactory) {
    return new CreditCountUseCase(currentOrderProvider, transactionSessionFactory);
  }
}

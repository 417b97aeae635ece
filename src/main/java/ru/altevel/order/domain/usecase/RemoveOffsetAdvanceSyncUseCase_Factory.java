/*
 * Builds a RemoveOffsetAdvanceSyncUseCase for Dagger from a transaction session factory and the
 * current order provider. Both are stored as Provider handles by the constructor or create. Each
 * call to get resolves both and passes them to newInstance, which calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class RemoveOffsetAdvanceSyncUseCase_Factory implements Factory<RemoveOffsetAdvanceSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public RemoveOffsetAdvanceSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider, Provider<CurrentOrderProvider> currentOrderProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  /**
   * The transaction session factory is resolved before the current order provider. This is the
   * reverse of the order used by QrOrderUseCase and SaveCommentSyncUseCase, because it follows
   * this use case's own constructor.
   */
  @Override
  public RemoveOffsetAdvanceSyncUseCase get() {
    return newInstance(transactionSessionFactoryProvider.get(), currentOrderProvider.get());
  }

  public static RemoveOffsetAdvanceSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider, Provider<CurrentOrderProvider> currentOrderProvider) {
    return new RemoveOffsetAdvanceSyncUseCase_Factory(transactionSessionFactoryProvider, currentOrderProvider);
  }

  /**
   * The argument order is transaction session factory, then current order provider, matching the
   * RemoveOffsetAdvanceSyncUseCase constructor. A new use case is returned on each call.
   */
  public static RemoveOffsetAdvanceSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, CurrentOrderProvider currentOrderProvider) {
    return new RemoveOffsetAdvanceSyncUseCase(transactionSessionFactory, currentOrderProvider);
  }
}

/*
 * Creates DeleteBonusesFromOrderSyncUseCase from a transaction session factory and the
 * current-order holder, each reached through a Provider that get() resolves on every call. Unlike
 * the diff-util factory above, the session factory comes first here, matching the order
 * newInstance() passes to this use case's constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DeleteBonusesFromOrderSyncUseCase_Factory implements Factory<DeleteBonusesFromOrderSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public DeleteBonusesFromOrderSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public DeleteBonusesFromOrderSyncUseCase get() {
    // The class does no null checks, so a null provider given to create() fails only here, as a
    // NullPointerException when get() dereferences it.
    return newInstance(transactionSessionFactoryProvider.get(), currentOrderProvider.get());
  }

  public static DeleteBonusesFromOrderSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new DeleteBonusesFromOrderSyncUseCase_Factory(transactionSessionFactoryProvider, currentOrderProvider);
  }

  /**
   * Takes ready objects instead of providers, so code that already holds both dependencies can
   * build the use case without going through get().
   */
  public static DeleteBonusesFromOrderSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, CurrentOrderProvider currentOrderProvider) {
    return new DeleteBonusesFromOrderSyncUseCase(transactionSessionFactory, currentOrderProvider);
  }
}

/*
 * Builds DatabaseDiffUtilSyncUseCase objects for Dagger from a Provider for each of its two
 * dependencies. Neither provider is read until get() runs. create() and the constructor only store
 * the providers. newInstance() is the one place that calls the use case constructor, so get() and
 * any caller holding ready objects pass arguments in the same order.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DatabaseDiffUtilSyncUseCase_Factory implements Factory<DatabaseDiffUtilSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public DatabaseDiffUtilSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public DatabaseDiffUtilSyncUseCase get() {
    // Each call queries both providers again, current order first, and returns a new use case;
    // this class caches nothing, so any reuse comes from what the providers hand back.
    return newInstance(currentOrderProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static DatabaseDiffUtilSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new DatabaseDiffUtilSyncUseCase_Factory(currentOrderProvider, transactionSessionFactoryProvider);
  }

  public static DatabaseDiffUtilSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory transactionSessionFactory) {
    return new DatabaseDiffUtilSyncUseCase(currentOrderProvider, transactionSessionFactory);
  }
}

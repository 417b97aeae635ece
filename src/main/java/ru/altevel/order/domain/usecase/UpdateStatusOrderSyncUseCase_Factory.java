/*
 * Supplies UpdateStatusOrderSyncUseCase objects from a provider of CurrentOrderProvider and a
 * provider of ITransactionSessionFactory. get() resolves both, current order provider first, and
 * newInstance builds a new use case from them on every call.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class UpdateStatusOrderSyncUseCase_Factory implements Factory<UpdateStatusOrderSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public UpdateStatusOrderSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public UpdateStatusOrderSyncUseCase get() {
    // Both providers are queried anew on each call, so the factory itself keeps no use case or
    // dependency between calls.
    return newInstance(currentOrderProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static UpdateStatusOrderSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new UpdateStatusOrderSyncUseCase_Factory(currentOrderProvider, transactionSessionFactoryProvider);
  }

  public static UpdateStatusOrderSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory transactionSessionFactory) {
    return new UpdateStatusOrderSyncUseCase(currentOrderProvider, transactionSessionFactory);
  }
}

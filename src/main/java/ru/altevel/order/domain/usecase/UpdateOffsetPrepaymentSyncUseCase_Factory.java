/*
 * Supplies UpdateOffsetPrepaymentSyncUseCase objects from a provider of CurrentOrderProvider and a
 * provider of ITransactionSessionFactory. get() resolves both, the current order provider first,
 * and passes them to newInstance, which constructs a new use case on each call.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class UpdateOffsetPrepaymentSyncUseCase_Factory implements Factory<UpdateOffsetPrepaymentSyncUseCase> {
  /**
   * A Provider whose value is itself a CurrentOrderProvider. Calling get() on it yields that
   * object, which newInstance passes to the use case unchanged.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public UpdateOffsetPrepaymentSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public UpdateOffsetPrepaymentSyncUseCase get() {
    return newInstance(currentOrderProvider.get(), sessionFactoryProvider.get());
  }

  public static UpdateOffsetPrepaymentSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new UpdateOffsetPrepaymentSyncUseCase_Factory(currentOrderProvider, sessionFactoryProvider);
  }

  public static UpdateOffsetPrepaymentSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      ITransactionSessionFactory sessionFactory) {
    return new UpdateOffsetPrepaymentSyncUseCase(currentOrderProvider, sessionFactory);
  }
}

/*
 * Supplies UpdatePrepaymentAmountSyncUseCase objects from three providers: CurrentOrderProvider,
 * OrderManagerActionsUseCase and ITransactionSessionFactory. Storing the providers does no work.
 * Each get() resolves all three in that order and hands the values to newInstance, the single
 * place that calls the use case constructor, so every call yields a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class UpdatePrepaymentAmountSyncUseCase_Factory implements Factory<UpdatePrepaymentAmountSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public UpdatePrepaymentAmountSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public UpdatePrepaymentAmountSyncUseCase get() {
    // The three providers are queried left to right. If the OrderManagerActionsUseCase provider
    // throws, the session factory provider is never queried and no use case is returned.
    return newInstance(currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), sessionFactoryProvider.get());
  }

  public static UpdatePrepaymentAmountSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new UpdatePrepaymentAmountSyncUseCase_Factory(currentOrderProvider, orderManagerActionsUseCaseProvider, sessionFactoryProvider);
  }

  /**
   * The parameter order matches the use case constructor and lets callers build the use case from
   * ready objects without any Provider.
   */
  public static UpdatePrepaymentAmountSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      ITransactionSessionFactory sessionFactory) {
    return new UpdatePrepaymentAmountSyncUseCase(currentOrderProvider, orderManagerActionsUseCase, sessionFactory);
  }
}

/*
 * Builds CancelPrecheckSyncUseCase objects for Dagger's Factory contract from four inputs: the
 * current-order provider, the order repository, the order-manager actions use case and the
 * transaction session factory. The constructor only stores the four Providers, and nothing is
 * resolved until get() runs. get() pulls one value from each Provider and passes them through
 * newInstance to the use case constructor. create() builds the factory from Providers, and
 * newInstance() builds the use case directly from ready dependencies.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class CancelPrecheckSyncUseCase_Factory implements Factory<CancelPrecheckSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  public CancelPrecheckSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
  }

  @Override
  public CancelPrecheckSyncUseCase get() {
    // Each call asks every Provider again and constructs a new use case, so this factory reuses no
    // instance; whether the dependencies are shared depends on how their Providers are scoped.
    return newInstance(currentOrderProvider.get(), orderRepositoryProvider.get(), orderManagerActionsUseCaseProvider.get(), sessionFactoryProvider.get());
  }

  public static CancelPrecheckSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider) {
    return new CancelPrecheckSyncUseCase_Factory(currentOrderProvider, orderRepositoryProvider, orderManagerActionsUseCaseProvider, sessionFactoryProvider);
  }

  public static CancelPrecheckSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      IOrderRepository orderRepository, OrderManagerActionsUseCase orderManagerActionsUseCase,
      ITransactionSessionFactory sessionFactory) {
    // Arguments are forwarded in the constructor's parameter order, so a change to that
    // constructor's signature has to be matched here and in get().
    return new CancelPrecheckSyncUseCase(currentOrderProvider, orderRepository, orderManagerActionsUseCase, sessionFactory);
  }
}

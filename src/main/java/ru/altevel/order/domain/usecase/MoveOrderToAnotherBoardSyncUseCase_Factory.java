/*
 * Produces MoveOrderToAnotherBoardSyncUseCase objects for dependency injection from two providers,
 * an order repository and a transaction session factory. get() resolves both in that order and
 * builds the use case through newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.contract.IOrderRepository;

public final class MoveOrderToAnotherBoardSyncUseCase_Factory implements Factory<MoveOrderToAnotherBoardSyncUseCase> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public MoveOrderToAnotherBoardSyncUseCase_Factory(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public MoveOrderToAnotherBoardSyncUseCase get() {
    // A new use case is constructed on each call. If orderRepositoryProvider throws, the
    // transaction session factory is never requested.
    return newInstance(orderRepositoryProvider.get(), transactionSessionFactoryProvider.get());
  }

  public static MoveOrderToAnotherBoardSyncUseCase_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new MoveOrderToAnotherBoardSyncUseCase_Factory(orderRepositoryProvider, transactionSessionFactoryProvider);
  }

  /**
   * Takes ready instances instead of providers. The two parameter types differ, so swapping them
   * does not compile.
   */
  public static MoveOrderToAnotherBoardSyncUseCase newInstance(IOrderRepository orderRepository,
      ITransactionSessionFactory transactionSessionFactory) {
    return new MoveOrderToAnotherBoardSyncUseCase(orderRepository, transactionSessionFactory);
  }
}

/*
 * Builds DeleteOrderItemSyncUseCase from five providers: the order-manager actions use case, the
 * current-order holder, the order repository interface, the price-update use case and a
 * transaction session factory. get() resolves them in that order and hands them to newInstance(),
 * the only place in this class that calls the use case constructor.
 * DeleteDataMatrixUseCase_Factory above passes a DeleteOrderItemSyncUseCase as the first
 * constructor argument, so each DeleteDataMatrixUseCase it builds receives an object of this type.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DeleteOrderItemSyncUseCase_Factory implements Factory<DeleteOrderItemSyncUseCase> {
  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  /**
   * UpdatePriceCurrentOrderSyncUseCase is also a direct dependency of DeleteDataMatrixUseCase, so
   * both use cases receive one through their own provider.
   */
  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  public DeleteOrderItemSyncUseCase_Factory(
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public DeleteOrderItemSyncUseCase get() {
    // Every call performs all five lookups and constructs a new use case; nothing is memoized in
    // this class.
    return newInstance(orderManagerActionsUseCaseProvider.get(), currentOrderProvider.get(), orderRepositoryProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get(), transactionSessionFactoryProvider.get());
  }

  /**
   * Only wraps the constructor, giving the same object as calling new with these five providers in
   * this order.
   */
  public static DeleteOrderItemSyncUseCase_Factory create(
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new DeleteOrderItemSyncUseCase_Factory(orderManagerActionsUseCaseProvider, currentOrderProvider, orderRepositoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, transactionSessionFactoryProvider);
  }

  public static DeleteOrderItemSyncUseCase newInstance(OrderManagerActionsUseCase orderManagerActionsUseCase,
      CurrentOrderProvider currentOrderProvider, IOrderRepository orderRepository,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
      ITransactionSessionFactory transactionSessionFactory) {
    return new DeleteOrderItemSyncUseCase(orderManagerActionsUseCase, currentOrderProvider, orderRepository, updatePriceCurrentOrderSyncUseCase, transactionSessionFactory);
  }
}

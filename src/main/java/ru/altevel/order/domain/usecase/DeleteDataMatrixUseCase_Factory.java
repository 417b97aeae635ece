/*
 * Supplies DeleteDataMatrixUseCase with six dependencies: another deletion use case, FFD12UseCase,
 * the current-order holder, the concrete OrderRepository, a transaction session factory and the
 * price-update use case. Like the other factories here, it keeps only providers, and get()
 * resolves all six before newInstance() calls the constructor. DeleteOrderItemSyncUseCase also
 * takes CurrentOrderProvider and UpdatePriceCurrentOrderSyncUseCase, so one get() here reaches
 * those types both directly and through that use case. Whether the two paths share instances is
 * decided by the providers, not by this class.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DeleteDataMatrixUseCase_Factory implements Factory<DeleteDataMatrixUseCase> {
  private final Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

  private final Provider<FFD12UseCase> ffd12UseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * Typed as the concrete OrderRepository, whereas DeleteOrderItemSyncUseCase_Factory asks for the
   * IOrderRepository interface, so the two factories draw on different Dagger keys.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  public DeleteDataMatrixUseCase_Factory(
      Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider,
      Provider<FFD12UseCase> ffd12UseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    this.deleteOrderItemSyncUseCaseProvider = deleteOrderItemSyncUseCaseProvider;
    this.ffd12UseCaseProvider = ffd12UseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
  }

  @Override
  public DeleteDataMatrixUseCase get() {
    // All six providers are called in parameter order before construction. If any of them throws,
    // the dependencies already resolved are dropped and nothing is built.
    return newInstance(deleteOrderItemSyncUseCaseProvider.get(), ffd12UseCaseProvider.get(), currentOrderProvider.get(), orderRepositoryProvider.get(), transactionSessionFactoryProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get());
  }

  public static DeleteDataMatrixUseCase_Factory create(
      Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider,
      Provider<FFD12UseCase> ffd12UseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    return new DeleteDataMatrixUseCase_Factory(deleteOrderItemSyncUseCaseProvider, ffd12UseCaseProvider, currentOrderProvider, orderRepositoryProvider, transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider);
  }

  /**
   * Static and provider-free, so it can be called with ready objects outside the provider path
   * that get() uses; the six arguments go to the constructor in the order received.
   */
  public static DeleteDataMatrixUseCase newInstance(DeleteOrderItemSyncUseCase deleteOrderItemSyncUseCase,
      FFD12UseCase ffd12UseCase, CurrentOrderProvider currentOrderProvider, OrderRepository orderRepository,
      ITransactionSessionFactory transactionSessionFactory,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase) {
    return new DeleteDataMatrixUseCase(deleteOrderItemSyncUseCase, ffd12UseCase, currentOrderProvider, orderRepository, transactionSessionFactory, updatePriceCurrentOrderSyncUseCase);
  }
}

/*
 * Creates ModifyItemInOrderSyncUseCase instances for dependency injection. Six providers cover the
 * order repository, the current-order provider, order manager actions, the transaction session
 * factory, the price-update use case and build info. Each get() resolves them once, in that order,
 * and calls newInstance, which runs the constructor. Nothing is cached, so each get() yields a new
 * use case object.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class ModifyItemInOrderSyncUseCase_Factory implements Factory<ModifyItemInOrderSyncUseCase> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * This dependency and UpdatePriceCurrentOrderSyncUseCase come from the same package as this
   * class. Both are resolved only when get() runs, so a failure while building either shows up at
   * that point, not when the factory is created.
   */
  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Keeps the six handles as given, with no null checks. A null handle fails with a
   * NullPointerException on the first get(), not here.
   */
  public ModifyItemInOrderSyncUseCase_Factory(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ModifyItemInOrderSyncUseCase get() {
    // Arguments are evaluated left to right. If updatePriceCurrentOrderSyncUseCaseProvider, the
    // fifth, throws, buildInfoProvider is never called and no use case is returned.
    return newInstance(orderRepositoryProvider.get(), currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), transactionSessionFactoryProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get(), buildInfoProvider.get());
  }

  public static ModifyItemInOrderSyncUseCase_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ModifyItemInOrderSyncUseCase_Factory(orderRepositoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, buildInfoProvider);
  }

  /**
   * Use this when the six dependencies are already at hand. get() goes through it too, so the
   * constructor call has one place to update when a dependency is added or removed.
   */
  public static ModifyItemInOrderSyncUseCase newInstance(IOrderRepository orderRepository,
      CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      ITransactionSessionFactory transactionSessionFactory,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
      IBuildInfoProvider buildInfoProvider) {
    return new ModifyItemInOrderSyncUseCase(orderRepository, currentOrderProvider, orderManagerActionsUseCase, transactionSessionFactory, updatePriceCurrentOrderSyncUseCase, buildInfoProvider);
  }
}

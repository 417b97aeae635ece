/*
 * Dagger factory for AddLoyaltyCardToOrderSyncUseCase: it holds providers for a transaction
 * session factory, the current-order provider and the order repository. get() resolves them and
 * builds the use case through newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class AddLoyaltyCardToOrderSyncUseCase_Factory implements Factory<AddLoyaltyCardToOrderSyncUseCase> {
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  public AddLoyaltyCardToOrderSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public AddLoyaltyCardToOrderSyncUseCase get() {
    // A new use case per call; the three providers are asked in constructor order, session factory
    // first.
    return newInstance(sessionFactoryProvider.get(), currentOrderProvider.get(), orderRepositoryProvider.get());
  }

  public static AddLoyaltyCardToOrderSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderRepository> orderRepositoryProvider) {
    return new AddLoyaltyCardToOrderSyncUseCase_Factory(sessionFactoryProvider, currentOrderProvider, orderRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies construct the use case directly; the
   * argument order mirrors the constructor.
   */
  public static AddLoyaltyCardToOrderSyncUseCase newInstance(
      ITransactionSessionFactory sessionFactory, CurrentOrderProvider currentOrderProvider,
      IOrderRepository orderRepository) {
    return new AddLoyaltyCardToOrderSyncUseCase(sessionFactory, currentOrderProvider, orderRepository);
  }
}

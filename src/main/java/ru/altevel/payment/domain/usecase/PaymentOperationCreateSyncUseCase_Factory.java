/*
 * Dagger factory for PaymentOperationCreateSyncUseCase, which needs an OrderRepository and an
 * ITransactionSessionFactory. get() resolves both providers, repository first, and passes them to
 * newInstance(), which calls the constructor. Each get() call builds a fresh use case, since
 * nothing is cached.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.OrderRepository;

public final class PaymentOperationCreateSyncUseCase_Factory implements Factory<PaymentOperationCreateSyncUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  /**
   * Keeps the two providers unresolved until get(), and nothing here checks them for null.
   */
  public PaymentOperationCreateSyncUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
  }

  @Override
  public PaymentOperationCreateSyncUseCase get() {
    return newInstance(orderRepositoryProvider.get(), transactionSessionFactoryProvider.get());
  }

  /**
   * Returns a new factory on every call rather than reusing one.
   */
  public static PaymentOperationCreateSyncUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider) {
    return new PaymentOperationCreateSyncUseCase_Factory(orderRepositoryProvider, transactionSessionFactoryProvider);
  }

  /**
   * Direct construction path used by get(). The argument order follows the use case's constructor.
   */
  public static PaymentOperationCreateSyncUseCase newInstance(OrderRepository orderRepository,
      ITransactionSessionFactory transactionSessionFactory) {
    return new PaymentOperationCreateSyncUseCase(orderRepository, transactionSessionFactory);
  }
}

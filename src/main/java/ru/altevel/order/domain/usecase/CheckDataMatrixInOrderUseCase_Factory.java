/*
 * Produces CheckDataMatrixInOrderUseCase objects for Dagger from the current-order provider and an
 * OrderRepository. Both Providers are kept from construction and resolved on every get(). get()
 * then delegates to newInstance, which calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class CheckDataMatrixInOrderUseCase_Factory implements Factory<CheckDataMatrixInOrderUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * Typed to the concrete OrderRepository class, unlike CancelPrecheckSyncUseCase_Factory, which
   * takes the IOrderRepository interface, so the binding graph has to offer the concrete type for
   * this factory.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CheckDataMatrixInOrderUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CheckDataMatrixInOrderUseCase get() {
    return newInstance(currentOrderProvider.get(), orderRepositoryProvider.get());
  }

  public static CheckDataMatrixInOrderUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CheckDataMatrixInOrderUseCase_Factory(currentOrderProvider, orderRepositoryProvider);
  }

  public static CheckDataMatrixInOrderUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      OrderRepository orderRepository) {
    return new CheckDataMatrixInOrderUseCase(currentOrderProvider, orderRepository);
  }
}

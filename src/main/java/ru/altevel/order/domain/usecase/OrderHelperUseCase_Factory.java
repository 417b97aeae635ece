/*
 * Supplies OrderHelperUseCase objects for dependency injection from two providers, the
 * current-order provider and the order manager. It resolves both on every get() and constructs the
 * use case through newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class OrderHelperUseCase_Factory implements Factory<OrderHelperUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  public OrderHelperUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderManager> orderManagerProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public OrderHelperUseCase get() {
    // Left-to-right evaluation means the current-order provider is asked first. Each call builds a
    // new OrderHelperUseCase.
    return newInstance(currentOrderProvider.get(), orderManagerProvider.get());
  }

  public static OrderHelperUseCase_Factory create(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<IOrderManager> orderManagerProvider) {
    return new OrderHelperUseCase_Factory(currentOrderProvider, orderManagerProvider);
  }

  /**
   * Takes CurrentOrderProvider and IOrderManager directly. The two types differ, so their order is
   * checked at compile time.
   */
  public static OrderHelperUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      IOrderManager orderManager) {
    return new OrderHelperUseCase(currentOrderProvider, orderManager);
  }
}

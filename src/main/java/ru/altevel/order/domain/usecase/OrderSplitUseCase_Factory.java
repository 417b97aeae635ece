/*
 * Makes OrderSplitUseCase objects from a single CurrentOrderProvider provider. get() resolves that
 * provider and passes the value to newInstance, so each call returns a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class OrderSplitUseCase_Factory implements Factory<OrderSplitUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public OrderSplitUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider) {
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public OrderSplitUseCase get() {
    // The provider is asked on every call, not once when the factory is built.
    return newInstance(currentOrderProvider.get());
  }

  public static OrderSplitUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new OrderSplitUseCase_Factory(currentOrderProvider);
  }

  public static OrderSplitUseCase newInstance(CurrentOrderProvider currentOrderProvider) {
    return new OrderSplitUseCase(currentOrderProvider);
  }
}

/*
 * Builds CalculateTotalPriceForOrderItemUseCase for Dagger from a single
 * OrderManagerActionsUseCase, the same use case that the add-or-increment and board factories
 * take. Its provider is resolved only inside get(), and the use case is constructed through
 * newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateTotalPriceForOrderItemUseCase_Factory implements Factory<CalculateTotalPriceForOrderItemUseCase> {
  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  public CalculateTotalPriceForOrderItemUseCase_Factory(
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider) {
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
  }

  @Override
  public CalculateTotalPriceForOrderItemUseCase get() {
    // Asks the provider once per call. Whether the OrderManagerActionsUseCase is shared with other
    // use cases depends on its binding.
    return newInstance(orderManagerActionsUseCaseProvider.get());
  }

  public static CalculateTotalPriceForOrderItemUseCase_Factory create(
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider) {
    return new CalculateTotalPriceForOrderItemUseCase_Factory(orderManagerActionsUseCaseProvider);
  }

  public static CalculateTotalPriceForOrderItemUseCase newInstance(
      OrderManagerActionsUseCase orderManagerActionsUseCase) {
    return new CalculateTotalPriceForOrderItemUseCase(orderManagerActionsUseCase);
  }
}

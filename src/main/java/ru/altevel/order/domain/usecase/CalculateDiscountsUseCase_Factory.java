/*
 * Builds CalculateDiscountsUseCase for Dagger from its single dependency, the
 * CurrentOrderProvider. The provider is resolved only when get() runs, and the constructor is then
 * called through newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class CalculateDiscountsUseCase_Factory implements Factory<CalculateDiscountsUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public CalculateDiscountsUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider) {
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public CalculateDiscountsUseCase get() {
    // One provider lookup per call; the factory itself caches nothing.
    return newInstance(currentOrderProvider.get());
  }

  public static CalculateDiscountsUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new CalculateDiscountsUseCase_Factory(currentOrderProvider);
  }

  /**
   * Usable without Dagger when a CurrentOrderProvider is already at hand.
   */
  public static CalculateDiscountsUseCase newInstance(CurrentOrderProvider currentOrderProvider) {
    return new CalculateDiscountsUseCase(currentOrderProvider);
  }
}

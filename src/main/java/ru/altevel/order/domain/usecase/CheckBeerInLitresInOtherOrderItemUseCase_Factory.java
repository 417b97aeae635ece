/*
 * Dagger Factory for CheckBeerInLitresInOtherOrderItemUseCase, whose one dependency is the
 * current-order provider. get() resolves that Provider on each call and builds a new use case
 * through newInstance, while create() only wraps the Provider without resolving it.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class CheckBeerInLitresInOtherOrderItemUseCase_Factory implements Factory<CheckBeerInLitresInOtherOrderItemUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public CheckBeerInLitresInOtherOrderItemUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public CheckBeerInLitresInOtherOrderItemUseCase get() {
    // The CurrentOrderProvider is fetched when get() is called, not when the factory is
    // constructed.
    return newInstance(currentOrderProvider.get());
  }

  public static CheckBeerInLitresInOtherOrderItemUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new CheckBeerInLitresInOtherOrderItemUseCase_Factory(currentOrderProvider);
  }

  public static CheckBeerInLitresInOtherOrderItemUseCase newInstance(
      CurrentOrderProvider currentOrderProvider) {
    return new CheckBeerInLitresInOtherOrderItemUseCase(currentOrderProvider);
  }
}

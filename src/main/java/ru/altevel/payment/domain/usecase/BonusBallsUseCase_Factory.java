/*
 * Builds BonusBallsUseCase for Dagger from an IOrderManager provider and a CurrentOrderProvider
 * provider; the constructor and create only store them, and get() resolves both and passes them to
 * newInstance.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class BonusBallsUseCase_Factory implements Factory<BonusBallsUseCase> {
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public BonusBallsUseCase_Factory(Provider<IOrderManager> orderManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public BonusBallsUseCase get() {
    // Both providers are called on every get(), order manager first, so each use case receives
    // whatever the providers yield at that moment.
    return newInstance(orderManagerProvider.get(), currentOrderProvider.get());
  }

  public static BonusBallsUseCase_Factory create(Provider<IOrderManager> orderManagerProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new BonusBallsUseCase_Factory(orderManagerProvider, currentOrderProvider);
  }

  public static BonusBallsUseCase newInstance(IOrderManager orderManager,
      CurrentOrderProvider currentOrderProvider) {
    return new BonusBallsUseCase(orderManager, currentOrderProvider);
  }
}

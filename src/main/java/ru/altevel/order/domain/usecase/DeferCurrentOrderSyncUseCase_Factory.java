/*
 * Supplies DeferCurrentOrderSyncUseCase to Dagger from three providers: the current-order holder
 * and two use cases from this package, OrderManagerActionsUseCase and
 * SendAllOrderDataToServerSyncUseCase. The providers are stored at construction and read only in
 * get(). get() passes their results through newInstance() to the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class DeferCurrentOrderSyncUseCase_Factory implements Factory<DeferCurrentOrderSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * Held as a Provider rather than an instance, so the send use case is not obtained until get()
   * is called.
   */
  private final Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

  public DeferCurrentOrderSyncUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.sendAllOrderDataToServerSyncUseCaseProvider = sendAllOrderDataToServerSyncUseCaseProvider;
  }

  @Override
  public DeferCurrentOrderSyncUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order current
    // order, manager actions, send-all. A provider that throws stops the call before later ones
    // run, and no use case is made.
    return newInstance(currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), sendAllOrderDataToServerSyncUseCaseProvider.get());
  }

  public static DeferCurrentOrderSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    return new DeferCurrentOrderSyncUseCase_Factory(currentOrderProvider, orderManagerActionsUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider);
  }

  public static DeferCurrentOrderSyncUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      SendAllOrderDataToServerSyncUseCase sendAllOrderDataToServerSyncUseCase) {
    return new DeferCurrentOrderSyncUseCase(currentOrderProvider, orderManagerActionsUseCase, sendAllOrderDataToServerSyncUseCase);
  }
}

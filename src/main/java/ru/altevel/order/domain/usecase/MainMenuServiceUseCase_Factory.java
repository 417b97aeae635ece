/*
 * Supplies MainMenuServiceUseCase instances for dependency injection. It holds three providers,
 * and on each get() it resolves them in field order and hands the results to newInstance, which
 * calls the constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class MainMenuServiceUseCase_Factory implements Factory<MainMenuServiceUseCase> {
  private final Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;

  private final Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * Only stores the three handles. None of them is called until get(), so creating the factory
   * never builds a DividedBySnoOrdersInteractor or either of the other dependencies.
   */
  public MainMenuServiceUseCase_Factory(
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.dividedBySnoOrdersInteractorProvider = dividedBySnoOrdersInteractorProvider;
    this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = addOrderItemServiceInCurrentOrderSyncUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public MainMenuServiceUseCase get() {
    // Each call resolves all three providers once, left to right, and returns a new
    // MainMenuServiceUseCase. An exception from the second provider stops the call before
    // currentOrderProvider is asked.
    return newInstance(dividedBySnoOrdersInteractorProvider.get(), addOrderItemServiceInCurrentOrderSyncUseCaseProvider.get(), currentOrderProvider.get());
  }

  public static MainMenuServiceUseCase_Factory create(
      Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider,
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new MainMenuServiceUseCase_Factory(dividedBySnoOrdersInteractorProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, currentOrderProvider);
  }

  /**
   * Skips the providers for callers that already hold the three objects. The argument order must
   * match the constructor, and the compiler checks it here because the three types differ.
   */
  public static MainMenuServiceUseCase newInstance(
      DividedBySnoOrdersInteractor dividedBySnoOrdersInteractor,
      AddOrderItemServiceInCurrentOrderSyncUseCase addOrderItemServiceInCurrentOrderSyncUseCase,
      CurrentOrderProvider currentOrderProvider) {
    return new MainMenuServiceUseCase(dividedBySnoOrdersInteractor, addOrderItemServiceInCurrentOrderSyncUseCase, currentOrderProvider);
  }
}

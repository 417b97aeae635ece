/*
 * Builds ApplyManualItemDiscountUseCase for Dagger from two dependencies: the CurrentOrderProvider
 * and UpdatePriceCurrentOrderSyncUseCase. The two providers are stored unresolved and asked for
 * values only when get() runs, in that order, before newInstance calls the constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class ApplyManualItemDiscountUseCase_Factory implements Factory<ApplyManualItemDiscountUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * This dependency is another use case, so resolving this one through get() also triggers
   * whatever that provider must build.
   */
  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  public ApplyManualItemDiscountUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
  }

  @Override
  public ApplyManualItemDiscountUseCase get() {
    return newInstance(currentOrderProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get());
  }

  public static ApplyManualItemDiscountUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    return new ApplyManualItemDiscountUseCase_Factory(currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider);
  }

  /**
   * Construction point shared by get() and by any caller that already holds both dependencies.
   */
  public static ApplyManualItemDiscountUseCase newInstance(
      CurrentOrderProvider currentOrderProvider,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase) {
    return new ApplyManualItemDiscountUseCase(currentOrderProvider, updatePriceCurrentOrderSyncUseCase);
  }
}

/*
 * Dagger Factory for CheckReceivedAmountMoneyUseCase, whose only dependency is a
 * CalculateTotalPriceForOrderItemUseCase. The Provider stored at construction is resolved on each
 * get() and passed to newInstance, which yields a new use case per call.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReceivedAmountMoneyUseCase_Factory implements Factory<CheckReceivedAmountMoneyUseCase> {
  /**
   * The same calculator type is also injected directly into the prepayment and credit-payment
   * interactors, alongside this use case.
   */
  private final Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

  public CheckReceivedAmountMoneyUseCase_Factory(
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    this.calculateTotalPriceForOrderItemUseCaseProvider = calculateTotalPriceForOrderItemUseCaseProvider;
  }

  @Override
  public CheckReceivedAmountMoneyUseCase get() {
    return newInstance(calculateTotalPriceForOrderItemUseCaseProvider.get());
  }

  public static CheckReceivedAmountMoneyUseCase_Factory create(
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    return new CheckReceivedAmountMoneyUseCase_Factory(calculateTotalPriceForOrderItemUseCaseProvider);
  }

  public static CheckReceivedAmountMoneyUseCase newInstance(
      CalculateTotalPriceForOrderItemUseCase calculateTotalPriceForOrderItemUseCase) {
    return new CheckReceivedAmountMoneyUseCase(calculateTotalPriceForOrderItemUseCase);
  }
}

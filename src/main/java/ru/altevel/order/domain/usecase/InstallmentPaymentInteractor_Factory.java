/*
 * Builds InstallmentPaymentInteractor objects for Dagger from an order manager and two other use
 * cases, one that checks received money and one that totals an order item's price. The providers
 * are stored at construction and read only in get, one value each per call. newInstance then
 * passes the three values to the interactor constructor, so each get creates a fresh interactor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;

public final class InstallmentPaymentInteractor_Factory implements Factory<InstallmentPaymentInteractor> {
  private final Provider<IOrderManager> orderManagerProvider;

  /**
   * These two use case providers can themselves be Dagger factories. In that case one get here
   * first constructs the nested use cases and their own dependencies.
   */
  private final Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider;

  private final Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

  public InstallmentPaymentInteractor_Factory(Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.checkReceivedAmountMoneyUseCaseProvider = checkReceivedAmountMoneyUseCaseProvider;
    this.calculateTotalPriceForOrderItemUseCaseProvider = calculateTotalPriceForOrderItemUseCaseProvider;
  }

  /**
   * An exception from any provider stops construction before the interactor is built, and the
   * providers after it are not called.
   */
  @Override
  public InstallmentPaymentInteractor get() {
    return newInstance(orderManagerProvider.get(), checkReceivedAmountMoneyUseCaseProvider.get(), calculateTotalPriceForOrderItemUseCaseProvider.get());
  }

  public static InstallmentPaymentInteractor_Factory create(
      Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    return new InstallmentPaymentInteractor_Factory(orderManagerProvider, checkReceivedAmountMoneyUseCaseProvider, calculateTotalPriceForOrderItemUseCaseProvider);
  }

  /**
   * Builds the interactor from objects the caller already holds, without going through any
   * Provider.
   */
  public static InstallmentPaymentInteractor newInstance(IOrderManager orderManager,
      CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase,
      CalculateTotalPriceForOrderItemUseCase calculateTotalPriceForOrderItemUseCase) {
    return new InstallmentPaymentInteractor(orderManager, checkReceivedAmountMoneyUseCase, calculateTotalPriceForOrderItemUseCase);
  }
}

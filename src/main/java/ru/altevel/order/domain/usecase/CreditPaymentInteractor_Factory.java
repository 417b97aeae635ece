/*
 * Assembles CreditPaymentInteractor objects for Dagger from an order manager, a received-amount
 * check and a per-item total price calculation. These are the same three dependency types, in the
 * same order, as in ChangePrepaymentAmountInteractor_Factory. The Providers are kept from
 * construction and resolved only inside get(), which creates a new interactor per call through
 * newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;

public final class CreditPaymentInteractor_Factory implements Factory<CreditPaymentInteractor> {
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider;

  private final Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

  public CreditPaymentInteractor_Factory(Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.checkReceivedAmountMoneyUseCaseProvider = checkReceivedAmountMoneyUseCaseProvider;
    this.calculateTotalPriceForOrderItemUseCaseProvider = calculateTotalPriceForOrderItemUseCaseProvider;
  }

  @Override
  public CreditPaymentInteractor get() {
    // The check and the calculator are requested separately. Since CheckReceivedAmountMoneyUseCase
    // is itself built around a calculator, the scoping of the calculator Provider decides whether
    // both share one instance.
    return newInstance(orderManagerProvider.get(), checkReceivedAmountMoneyUseCaseProvider.get(), calculateTotalPriceForOrderItemUseCaseProvider.get());
  }

  public static CreditPaymentInteractor_Factory create(
      Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    return new CreditPaymentInteractor_Factory(orderManagerProvider, checkReceivedAmountMoneyUseCaseProvider, calculateTotalPriceForOrderItemUseCaseProvider);
  }

  public static CreditPaymentInteractor newInstance(IOrderManager orderManager,
      CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase,
      CalculateTotalPriceForOrderItemUseCase calculateTotalPriceForOrderItemUseCase) {
    return new CreditPaymentInteractor(orderManager, checkReceivedAmountMoneyUseCase, calculateTotalPriceForOrderItemUseCase);
  }
}

/*
 * Assembles ChangePrepaymentAmountInteractor objects for Dagger from an order manager, a
 * received-amount check and a per-item total price calculation. The three Provider references are
 * stored at construction and resolved only when get() runs, and each call produces a new
 * interactor through newInstance. The received-amount check comes from its own Provider, although
 * that check is itself built from a total-price calculation (see
 * CheckReceivedAmountMoneyUseCase_Factory). Whether the interactor and the check share one
 * calculator therefore depends on how that Provider is scoped.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.IOrderManager;

public final class ChangePrepaymentAmountInteractor_Factory implements Factory<ChangePrepaymentAmountInteractor> {
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider;

  private final Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

  public ChangePrepaymentAmountInteractor_Factory(Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.checkReceivedAmountMoneyUseCaseProvider = checkReceivedAmountMoneyUseCaseProvider;
    this.calculateTotalPriceForOrderItemUseCaseProvider = calculateTotalPriceForOrderItemUseCaseProvider;
  }

  @Override
  public ChangePrepaymentAmountInteractor get() {
    // A new interactor is created on every call, and this factory caches nothing.
    return newInstance(orderManagerProvider.get(), checkReceivedAmountMoneyUseCaseProvider.get(), calculateTotalPriceForOrderItemUseCaseProvider.get());
  }

  public static ChangePrepaymentAmountInteractor_Factory create(
      Provider<IOrderManager> orderManagerProvider,
      Provider<CheckReceivedAmountMoneyUseCase> checkReceivedAmountMoneyUseCaseProvider,
      Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider) {
    return new ChangePrepaymentAmountInteractor_Factory(orderManagerProvider, checkReceivedAmountMoneyUseCaseProvider, calculateTotalPriceForOrderItemUseCaseProvider);
  }

  public static ChangePrepaymentAmountInteractor newInstance(IOrderManager orderManager,
      CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase,
      CalculateTotalPriceForOrderItemUseCase calculateTotalPriceForOrderItemUseCase) {
    return new ChangePrepaymentAmountInteractor(orderManager, checkReceivedAmountMoneyUseCase, calculateTotalPriceForOrderItemUseCase);
  }
}

/*
 * Builds a ProductCardUseCase for Dagger from five other use cases: adding a service item, adding
 * or incrementing an item, modifying an item, deleting an item and adding a free-price item. The
 * constructor or create stores a Provider for each of the five. Each call to get resolves all five
 * and hands them to newInstance, which runs the ProductCardUseCase constructor. newInstance can
 * also be called directly with ready instances.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this object is asked for a ProductCardUseCase through get, which may be
 * called any number of times.
 */
public final class ProductCardUseCase_Factory implements Factory<ProductCardUseCase> {
  /**
   * Each field holds the handle for one constructor argument of ProductCardUseCase and keeps the
   * same position in every method below.
   */
  private final Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

  private final Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

  private final Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;

  private final Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;

  private final Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

  /**
   * Only stores the five handles. No dependency is created here, so building this factory costs
   * nothing until get is called.
   */
  public ProductCardUseCase_Factory(
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider, Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider, Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider, Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider) {
    this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = addOrderItemServiceInCurrentOrderSyncUseCaseProvider;
    this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider = addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;
    this.modifyItemInOrderSyncUseCaseProvider = modifyItemInOrderSyncUseCaseProvider;
    this.deleteOrderItemSyncUseCaseProvider = deleteOrderItemSyncUseCaseProvider;
    this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = addFreePriceItemInCurrentOrderSyncUseCaseProvider;
  }

  /**
   * The five providers are asked left to right in field order, ending with the free-price item use
   * case. An exception from any of them stops construction. A new ProductCardUseCase is returned
   * on every call.
   */
  @Override
  public ProductCardUseCase get() {
    return newInstance(addOrderItemServiceInCurrentOrderSyncUseCaseProvider.get(), addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider.get(), modifyItemInOrderSyncUseCaseProvider.get(), deleteOrderItemSyncUseCaseProvider.get(), addFreePriceItemInCurrentOrderSyncUseCaseProvider.get());
  }

  /**
   * This static method does the same as the constructor, with the same argument order.
   */
  public static ProductCardUseCase_Factory create(
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider, Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider, Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider, Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider) {
    return new ProductCardUseCase_Factory(addOrderItemServiceInCurrentOrderSyncUseCaseProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, modifyItemInOrderSyncUseCaseProvider, deleteOrderItemSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider);
  }

  /**
   * The five parameter types are all distinct, so the compiler rejects any argument passed in the
   * wrong slot.
   */
  public static ProductCardUseCase newInstance(
      AddOrderItemServiceInCurrentOrderSyncUseCase addOrderItemServiceInCurrentOrderSyncUseCase,
      AddOrIncrementOrderItemInCurrentOrderSyncUseCase addOrIncrementOrderItemInCurrentOrderSyncUseCase, ModifyItemInOrderSyncUseCase modifyItemInOrderSyncUseCase,
      DeleteOrderItemSyncUseCase deleteOrderItemSyncUseCase, AddFreePriceItemInCurrentOrderSyncUseCase addFreePriceItemInCurrentOrderSyncUseCase) {
    return new ProductCardUseCase(addOrderItemServiceInCurrentOrderSyncUseCase, addOrIncrementOrderItemInCurrentOrderSyncUseCase, modifyItemInOrderSyncUseCase, deleteOrderItemSyncUseCase, addFreePriceItemInCurrentOrderSyncUseCase);
  }
}

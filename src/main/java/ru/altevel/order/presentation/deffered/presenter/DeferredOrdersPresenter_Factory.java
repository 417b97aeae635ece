/*
 * Supplies DeferredOrdersPresenter instances to Dagger. The factory keeps five providers, and
 * get() asks each one for its value in constructor order. It hands the results to newInstance,
 * which calls the presenter constructor directly. create() builds the factory itself, and
 * newInstance can be called directly when the five dependencies are already at hand.
 */
package ru.altevel.order.presentation.deffered.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.OrderDefersUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;

public final class DeferredOrdersPresenter_Factory implements Factory<DeferredOrdersPresenter> {
  /**
   * Providers are held instead of values, so dependencies are resolved on each get() call rather
   * than when the factory is created.
   */
  private final Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<OrderDefersUseCase> orderDefersUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  public DeferredOrdersPresenter_Factory(
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<OrderDefersUseCase> orderDefersUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    this.activeOrdersUseCaseProvider = activeOrdersUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.orderDefersUseCaseProvider = orderDefersUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
  }

  @Override
  public DeferredOrdersPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. This order
    // must match newInstance's parameters, which must match the presenter constructor, because all
    // five are passed by position.
    return newInstance(activeOrdersUseCaseProvider.get(), resourceProvider.get(), orderDefersUseCaseProvider.get(), currentOrderProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get());
  }

  public static DeferredOrdersPresenter_Factory create(
      Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<OrderDefersUseCase> orderDefersUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider) {
    return new DeferredOrdersPresenter_Factory(activeOrdersUseCaseProvider, resourceProvider, orderDefersUseCaseProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider);
  }

  public static DeferredOrdersPresenter newInstance(
      ActiveOrdersUseCase activeOrdersUseCase, IResourceProvider resourceProvider,
      OrderDefersUseCase orderDefersUseCase, CurrentOrderProvider currentOrderProvider,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase) {
    // No null checks happen here; whatever the providers returned goes straight to the
    // constructor.
    return new DeferredOrdersPresenter(activeOrdersUseCase, resourceProvider, orderDefersUseCase, currentOrderProvider, updatePriceCurrentOrderSyncUseCase);
  }
}

/*
 * Builds OrderItemClickUseCase instances for dependency injection from four providers: order
 * states, the menu interactor, the current-order price update and the menu repository. Each get()
 * resolves them once, in that order, and passes them to newInstance, which calls the constructor,
 * so every call yields a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;

public final class OrderItemClickUseCase_Factory implements Factory<OrderItemClickUseCase> {
  /**
   * Called helperProvider but typed Provider<OrderStatesUseCase>. The type, not the name, decides
   * what is injected, and it fills the first constructor parameter, which is named helper.
   */
  private final Provider<OrderStatesUseCase> helperProvider;

  private final Provider<IMenuInteractor> menuInteractorProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  public OrderItemClickUseCase_Factory(Provider<OrderStatesUseCase> helperProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider) {
    this.helperProvider = helperProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public OrderItemClickUseCase get() {
    // If the menu interactor provider, the second, throws, the price-update and menu repository
    // providers are never called.
    return newInstance(helperProvider.get(), menuInteractorProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get(), menuRepositoryProvider.get());
  }

  public static OrderItemClickUseCase_Factory create(Provider<OrderStatesUseCase> helperProvider,
      Provider<IMenuInteractor> menuInteractorProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<IMenuRepository> menuRepositoryProvider) {
    return new OrderItemClickUseCase_Factory(helperProvider, menuInteractorProvider, updatePriceCurrentOrderSyncUseCaseProvider, menuRepositoryProvider);
  }

  /**
   * For callers that already hold the four objects. Keep the parameter order matching the field
   * order used in get(); the compiler enforces it because all four types differ.
   */
  public static OrderItemClickUseCase newInstance(OrderStatesUseCase helper,
      IMenuInteractor menuInteractor,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
      IMenuRepository menuRepository) {
    return new OrderItemClickUseCase(helper, menuInteractor, updatePriceCurrentOrderSyncUseCase, menuRepository);
  }
}

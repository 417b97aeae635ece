/*
 * Dagger factory for ActiveOrdersUseCase. It stores one Provider per constructor dependency and
 * asks none of them for a value until get() runs. get() then fetches the five dependencies and
 * forwards them to newInstance, which calls the constructor. create is a static alternative to the
 * constructor. newInstance lets a caller that already holds the dependencies build the use case
 * without any providers.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class ActiveOrdersUseCase_Factory implements Factory<ActiveOrdersUseCase> {
  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider;
   * get() must call get() on it to obtain the CurrentOrderProvider.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public ActiveOrdersUseCase_Factory(Provider<BoardsManager> boardsManagerProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.boardsManagerProvider = boardsManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public ActiveOrdersUseCase get() {
    // Builds a new use case on every call, asking each provider once in the constructor's
    // parameter order; a provider that creates objects therefore supplies fresh ones each time.
    return newInstance(boardsManagerProvider.get(), orderRepositoryProvider.get(), subscriptionHelperProvider.get(), sellPointPreferencesHelperProvider.get(), currentOrderProvider.get());
  }

  public static ActiveOrdersUseCase_Factory create(
      Provider<BoardsManager> boardsManagerProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new ActiveOrdersUseCase_Factory(boardsManagerProvider, orderRepositoryProvider, subscriptionHelperProvider, sellPointPreferencesHelperProvider, currentOrderProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order, so this parameter list must
   * track ActiveOrdersUseCase's constructor; both get() and direct callers depend on it.
   */
  public static ActiveOrdersUseCase newInstance(BoardsManager boardsManager,
      IOrderRepository orderRepository, SubscriptionHelper subscriptionHelper,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      CurrentOrderProvider currentOrderProvider) {
    return new ActiveOrdersUseCase(boardsManager, orderRepository, subscriptionHelper, sellPointPreferencesHelper, currentOrderProvider);
  }
}

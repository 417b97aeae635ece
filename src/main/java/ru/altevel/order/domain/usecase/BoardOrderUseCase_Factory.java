/*
 * Builds BoardOrderUseCase for Dagger from OrderQueries, OrderManagerActionsUseCase and the
 * CurrentOrderProvider. The three providers are held unresolved and queried in that order inside
 * get(). Their results are passed to newInstance, which calls the constructor, while create is the
 * static way to make the factory.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

public final class BoardOrderUseCase_Factory implements Factory<BoardOrderUseCase> {
  private final Provider<OrderQueries> orderQueriesProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * Provider wrapping CurrentOrderProvider; get() yields the CurrentOrderProvider object itself.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  public BoardOrderUseCase_Factory(Provider<OrderQueries> orderQueriesProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    this.orderQueriesProvider = orderQueriesProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
  }

  @Override
  public BoardOrderUseCase get() {
    // Each call asks all three providers again, so whether instances are reused depends on how the
    // providers are bound, not on this factory.
    return newInstance(orderQueriesProvider.get(), orderManagerActionsUseCaseProvider.get(), currentOrderProvider.get());
  }

  public static BoardOrderUseCase_Factory create(Provider<OrderQueries> orderQueriesProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider) {
    return new BoardOrderUseCase_Factory(orderQueriesProvider, orderManagerActionsUseCaseProvider, currentOrderProvider);
  }

  /**
   * Direct construction from resolved values.
   */
  public static BoardOrderUseCase newInstance(OrderQueries orderQueries,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      CurrentOrderProvider currentOrderProvider) {
    return new BoardOrderUseCase(orderQueries, orderManagerActionsUseCase, currentOrderProvider);
  }
}

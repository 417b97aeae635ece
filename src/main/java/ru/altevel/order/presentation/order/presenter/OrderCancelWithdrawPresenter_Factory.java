/*
 * Creates OrderCancelWithdrawPresenter objects from four providers captured when the factory is
 * built. Each get resolves the providers in field order and passes the values to newInstance,
 * which calls the presenter's constructor, so every call returns a new presenter.
 */
package ru.altevel.order.presentation.order.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;
import ru.altevel.tables.domain.BoardsManager;

public final class OrderCancelWithdrawPresenter_Factory implements Factory<OrderCancelWithdrawPresenter> {
  private final Provider<BoardsManager> boardsManagerProvider;

  /**
   * helperProvider supplies an OrderStatesUseCase, the same type NewOrderPresenter_Factory
   * receives under this name. Whether both presenters share one instance depends on the providers
   * passed in.
   */
  private final Provider<OrderStatesUseCase> helperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;

  public OrderCancelWithdrawPresenter_Factory(Provider<BoardsManager> boardsManagerProvider,
      Provider<OrderStatesUseCase> helperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider) {
    this.boardsManagerProvider = boardsManagerProvider;
    this.helperProvider = helperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.dropCurrentOrderSyncUseCaseProvider = dropCurrentOrderSyncUseCaseProvider;
  }

  @Override
  public OrderCancelWithdrawPresenter get() {
    // Arguments evaluate left to right, so boardsManagerProvider is asked first and
    // dropCurrentOrderSyncUseCaseProvider last. If one throws, the remaining providers are skipped
    // and no presenter results.
    return newInstance(boardsManagerProvider.get(), helperProvider.get(), subscriptionHelperProvider.get(), dropCurrentOrderSyncUseCaseProvider.get());
  }

  public static OrderCancelWithdrawPresenter_Factory create(
      Provider<BoardsManager> boardsManagerProvider, Provider<OrderStatesUseCase> helperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider) {
    return new OrderCancelWithdrawPresenter_Factory(boardsManagerProvider, helperProvider, subscriptionHelperProvider, dropCurrentOrderSyncUseCaseProvider);
  }

  /**
   * Matches arguments to the presenter's constructor by position, with no null checks in between.
   */
  public static OrderCancelWithdrawPresenter newInstance(BoardsManager boardsManager,
      OrderStatesUseCase helper, SubscriptionHelper subscriptionHelper,
      DropCurrentOrderSyncUseCase dropCurrentOrderSyncUseCase) {
    return new OrderCancelWithdrawPresenter(boardsManager, helper, subscriptionHelper, dropCurrentOrderSyncUseCase);
  }
}

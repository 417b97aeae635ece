/*
 * Builds a RestaurantOrderReplacementAndDivideUseCase for Dagger from eleven dependencies. These
 * include order and menu queries, the product variation repository, board and order managers,
 * credentials and three other use cases. The constructor or create stores a Provider for each.
 * Each call to get resolves all eleven in field order and passes them to newInstance, which calls
 * the use case constructor. newInstance also serves callers that already hold the objects.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

/**
 * As a Dagger Factory, this object is asked for a new RestaurantOrderReplacementAndDivideUseCase
 * on every call to get.
 */
public final class RestaurantOrderReplacementAndDivideUseCase_Factory implements Factory<RestaurantOrderReplacementAndDivideUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IProductVariationRepository> pvRepositoryProvider;

  /**
   * This field supplies OrderQueries and is passed to newInstance as the orderQueries argument,
   * whatever the field name suggests.
   */
  private final Provider<OrderQueries> databaseRepositoryProvider;

  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<IOrderManager> orderManagerProvider;

  /**
   * This field supplies the MenuOptionsUseCase and is passed to newInstance as menuOptionsUseCase.
   */
  private final Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;

  private final Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;

  /**
   * Stores all eleven handles without calling any of them, so no query object, manager or nested
   * use case is created when the factory is built.
   */
  public RestaurantOrderReplacementAndDivideUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider, Provider<IProductVariationRepository> pvRepositoryProvider, Provider<OrderQueries> databaseRepositoryProvider, Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider, Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider, Provider<BoardsManager> boardsManagerProvider, Provider<IOrderManager> orderManagerProvider, Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider, Provider<ICredentialsManager> credentialsManagerProvider, Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider, Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.pvRepositoryProvider = pvRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.menuOptiosUseCaseProvider = menuOptiosUseCaseProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.moveOrderToAnotherBoardSyncUseCaseProvider = moveOrderToAnotherBoardSyncUseCaseProvider;
    this.orderReplaceAndDivideSyncUseCaseProvider = orderReplaceAndDivideSyncUseCaseProvider;
  }

  /**
   * The arguments are evaluated left to right, so the current order provider is resolved first and
   * the order replace-and-divide use case last. If one provider throws, the ones after it are
   * never asked and no use case is returned.
   */
  @Override
  public RestaurantOrderReplacementAndDivideUseCase get() {
    return newInstance(currentOrderProvider.get(), pvRepositoryProvider.get(), databaseRepositoryProvider.get(), menuAndProductsQueriesProvider.get(), orderManagerActionsUseCaseProvider.get(), boardsManagerProvider.get(), orderManagerProvider.get(), menuOptiosUseCaseProvider.get(), credentialsManagerProvider.get(), moveOrderToAnotherBoardSyncUseCaseProvider.get(), orderReplaceAndDivideSyncUseCaseProvider.get());
  }

  /**
   * This static method does the same as the constructor. Its parameter list has the same order as
   * the fields and as newInstance.
   */
  public static RestaurantOrderReplacementAndDivideUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider, Provider<IProductVariationRepository> pvRepositoryProvider, Provider<OrderQueries> databaseRepositoryProvider, Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider, Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider, Provider<BoardsManager> boardsManagerProvider, Provider<IOrderManager> orderManagerProvider, Provider<MenuOptionsUseCase> menuOptiosUseCaseProvider, Provider<ICredentialsManager> credentialsManagerProvider, Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider, Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider) {
    return new RestaurantOrderReplacementAndDivideUseCase_Factory(currentOrderProvider, pvRepositoryProvider, databaseRepositoryProvider, menuAndProductsQueriesProvider, orderManagerActionsUseCaseProvider, boardsManagerProvider, orderManagerProvider, menuOptiosUseCaseProvider, credentialsManagerProvider, moveOrderToAnotherBoardSyncUseCaseProvider, orderReplaceAndDivideSyncUseCaseProvider);
  }

  /**
   * Arguments are positional. The eleven types are all different, so putting one in the wrong slot
   * fails to compile rather than passing, for example, the move-to-another-board use case where
   * the replace-and-divide one belongs.
   */
  public static RestaurantOrderReplacementAndDivideUseCase newInstance(
      CurrentOrderProvider currentOrderProvider, IProductVariationRepository pvRepository,
      OrderQueries orderQueries, MenuAndProductsQueries menuAndProductsQueries,
      OrderManagerActionsUseCase orderManagerActionsUseCase, BoardsManager boardsManager,
      IOrderManager orderManager, MenuOptionsUseCase menuOptionsUseCase,
      ICredentialsManager credentialsManager,
      MoveOrderToAnotherBoardSyncUseCase moveOrderToAnotherBoardSyncUseCase,
      OrderReplaceAndDivideSyncUseCase orderReplaceAndDivideSyncUseCase) {
    return new RestaurantOrderReplacementAndDivideUseCase(currentOrderProvider, pvRepository, orderQueries, menuAndProductsQueries, orderManagerActionsUseCase, boardsManager, orderManager, menuOptionsUseCase, credentialsManager, moveOrderToAnotherBoardSyncUseCase, orderReplaceAndDivideSyncUseCase);
  }
}

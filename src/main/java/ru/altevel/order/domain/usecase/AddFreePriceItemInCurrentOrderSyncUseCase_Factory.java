/*
 * Dagger factory for AddFreePriceItemInCurrentOrderSyncUseCase, which depends on eleven
 * collaborators. Four of them are other use cases from the same package, each obtained through its
 * own Provider. The factory stores the providers only, and nothing is resolved until get() runs.
 * get() then resolves all eleven in constructor order and hands them to newInstance. So building
 * one instance can cause the providers behind those use cases to build their own dependency trees.
 * create and newInstance are static entry points: the first wraps the constructor, and the second
 * takes ready-made dependencies with no providers involved.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class AddFreePriceItemInCurrentOrderSyncUseCase_Factory implements Factory<AddFreePriceItemInCurrentOrderSyncUseCase> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  /**
   * A use case is injected here, so its own dependencies are resolved whenever get() resolves this
   * provider.
   */
  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

  private final Provider<INewFreePriceRepository> newFreePriceRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  /**
   * Holds the same ITransactionSessionFactory type that other factories in this package store
   * under a longer name; only the field name differs.
   */
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  /**
   * Each get() resolves this to a GetOrderSnoUseCase, the eighth constructor argument.
   */
  private final Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

  /**
   * This provider and the data-matrix ones that follow fill the last three constructor positions;
   * keeping their order matters for newInstance.
   */
  private final Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

  private final Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

  private final Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

  /**
   * Only stores the eleven providers; no get() is called here, so creating the factory does not
   * create any dependency.
   */
  public AddFreePriceItemInCurrentOrderSyncUseCase_Factory(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<INewFreePriceRepository> newFreePriceRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.updatePriceCurrentOrderSyncUseCaseProvider = updatePriceCurrentOrderSyncUseCaseProvider;
    this.newFreePriceRepositoryProvider = newFreePriceRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.getOrderSnoUseCaseProvider = getOrderSnoUseCaseProvider;
    this.createOrderIfEmptySyncUseCaseProvider = createOrderIfEmptySyncUseCaseProvider;
    this.dataMatrixInteractorProvider = dataMatrixInteractorProvider;
    this.checkDataMatrixStatusUseCaseProvider = checkDataMatrixStatusUseCaseProvider;
  }

  @Override
  public AddFreePriceItemInCurrentOrderSyncUseCase get() {
    // Each call yields a new use case and requests every dependency once; if one provider throws,
    // no instance is created and the providers after it are not asked.
    return newInstance(orderRepositoryProvider.get(), currentOrderProvider.get(), updatePriceCurrentOrderSyncUseCaseProvider.get(), newFreePriceRepositoryProvider.get(), subscriptionHelperProvider.get(), boardsManagerProvider.get(), sessionFactoryProvider.get(), getOrderSnoUseCaseProvider.get(), createOrderIfEmptySyncUseCaseProvider.get(), dataMatrixInteractorProvider.get(), checkDataMatrixStatusUseCaseProvider.get());
  }

  public static AddFreePriceItemInCurrentOrderSyncUseCase_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider,
      Provider<INewFreePriceRepository> newFreePriceRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider,
      Provider<DataMatrixInteractor> dataMatrixInteractorProvider,
      Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider) {
    return new AddFreePriceItemInCurrentOrderSyncUseCase_Factory(orderRepositoryProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider, newFreePriceRepositoryProvider, subscriptionHelperProvider, boardsManagerProvider, sessionFactoryProvider, getOrderSnoUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, dataMatrixInteractorProvider, checkDataMatrixStatusUseCaseProvider);
  }

  /**
   * All eleven parameters have distinct types, so a reordering that does not match the constructor
   * fails to compile instead of wiring the wrong collaborator.
   */
  public static AddFreePriceItemInCurrentOrderSyncUseCase newInstance(
      IOrderRepository orderRepository, CurrentOrderProvider currentOrderProvider,
      UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
      INewFreePriceRepository newFreePriceRepository, SubscriptionHelper subscriptionHelper,
      BoardsManager boardsManager, ITransactionSessionFactory sessionFactory,
      GetOrderSnoUseCase getOrderSnoUseCase,
      CreateOrderIfEmptySyncUseCase createOrderIfEmptySyncUseCase,
      DataMatrixInteractor dataMatrixInteractor,
      CheckDataMatrixStatusUseCase checkDataMatrixStatusUseCase) {
    // Passes the arguments straight through, so any change to the use case's constructor signature
    // must be mirrored here, in get() and in create.
    return new AddFreePriceItemInCurrentOrderSyncUseCase(orderRepository, currentOrderProvider, updatePriceCurrentOrderSyncUseCase, newFreePriceRepository, subscriptionHelper, boardsManager, sessionFactory, getOrderSnoUseCase, createOrderIfEmptySyncUseCase, dataMatrixInteractor, checkDataMatrixStatusUseCase);
  }
}

/*
 * Assembles DividedBySnoOrdersInteractor, the widest type in this set, from ten dependencies drawn
 * from the order, fiscal and tables packages. They are the order repository, a boards manager,
 * printer preferences, the order manager and its actions use case, the current-order holder,
 * GetOrderSnoUseCase, an OnRepeatSnoDialogSubjectProvider, a transaction session factory and
 * CheckSnoUseCase. The factory stores one Provider per dependency and does no work until get().
 * get() resolves all ten in declaration order and passes them to newInstance(), whose parameter
 * list must stay aligned with the interactor constructor and with this factory's constructor and
 * create().
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class DividedBySnoOrdersInteractor_Factory implements Factory<DividedBySnoOrdersInteractor> {
  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  /**
   * Both IOrderManager and OrderManagerActionsUseCase are injected, so the interactor receives the
   * manager interface and the actions use case side by side, each from its own provider.
   */
  private final Provider<IOrderManager> orderManagerProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

  /**
   * This field is a Provider of a type whose own name ends in Provider, so get() yields that
   * provider object itself rather than whatever it supplies.
   */
  private final Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  /**
   * Last of the ten. Adding a dependency means extending the fields, the constructor, create(),
   * get() and newInstance() together, keeping one order throughout.
   */
  private final Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

  public DividedBySnoOrdersInteractor_Factory(Provider<IOrderRepository> orderRepositoryProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CheckSnoUseCase> checkSnoUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.getOrderSnoUseCaseProvider = getOrderSnoUseCaseProvider;
    this.onRepeatSnoDialogSubjectProvider = onRepeatSnoDialogSubjectProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.checkSnoUseCaseProvider = checkSnoUseCaseProvider;
  }

  @Override
  public DividedBySnoOrdersInteractor get() {
    // Ten lookups happen left to right on each call. A failing provider late in the list, such as
    // the session factory, aborts the call after earlier dependencies were already obtained.
    return newInstance(orderRepositoryProvider.get(), boardsManagerProvider.get(), printerPreferencesHelperProvider.get(), orderManagerProvider.get(), orderManagerActionsUseCaseProvider.get(), currentOrderProvider.get(), getOrderSnoUseCaseProvider.get(), onRepeatSnoDialogSubjectProvider.get(), transactionSessionFactoryProvider.get(), checkSnoUseCaseProvider.get());
  }

  public static DividedBySnoOrdersInteractor_Factory create(
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IOrderManager> orderManagerProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<OnRepeatSnoDialogSubjectProvider> onRepeatSnoDialogSubjectProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CheckSnoUseCase> checkSnoUseCaseProvider) {
    return new DividedBySnoOrdersInteractor_Factory(orderRepositoryProvider, boardsManagerProvider, printerPreferencesHelperProvider, orderManagerProvider, orderManagerActionsUseCaseProvider, currentOrderProvider, getOrderSnoUseCaseProvider, onRepeatSnoDialogSubjectProvider, transactionSessionFactoryProvider, checkSnoUseCaseProvider);
  }

  /**
   * Static and provider-free, so other code holding ready objects can build the interactor
   * directly, in the same argument order that get() uses.
   */
  public static DividedBySnoOrdersInteractor newInstance(IOrderRepository orderRepository,
      BoardsManager boardsManager, PrinterPreferencesHelper printerPreferencesHelper,
      IOrderManager orderManager, OrderManagerActionsUseCase orderManagerActionsUseCase,
      CurrentOrderProvider currentOrderProvider, GetOrderSnoUseCase getOrderSnoUseCase,
      OnRepeatSnoDialogSubjectProvider onRepeatSnoDialogSubjectProvider,
      ITransactionSessionFactory transactionSessionFactory, CheckSnoUseCase checkSnoUseCase) {
    return new DividedBySnoOrdersInteractor(orderRepository, boardsManager, printerPreferencesHelper, orderManager, orderManagerActionsUseCase, currentOrderProvider, getOrderSnoUseCase, onRepeatSnoDialogSubjectProvider, transactionSessionFactory, checkSnoUseCase);
  }
}

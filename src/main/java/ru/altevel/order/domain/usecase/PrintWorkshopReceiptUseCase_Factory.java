/*
 * Builds a PrintWorkshopReceiptUseCase for Dagger from eight dependencies, each held as a Provider
 * handle. The constructor and create only store the handles, so nothing is resolved yet. Each call
 * to get then asks every Provider for its value and passes the eight results to newInstance, which
 * calls the use case constructor. Code that already holds the eight dependencies can call
 * newInstance directly and skip the providers.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.order.contract.IOrderReceiptManager;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

/**
 * Implementing Dagger's Factory lets the graph ask this object for a PrintWorkshopReceiptUseCase
 * through get at any time after construction.
 */
public final class PrintWorkshopReceiptUseCase_Factory implements Factory<PrintWorkshopReceiptUseCase> {
  /**
   * There is one final Provider field per use case constructor argument, set once in the
   * constructor, so the factory's set of dependencies cannot change after it is built.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<BoardsManager> boardManagerProvider;

  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;

  private final Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

  private final Provider<IOrderReceiptManager> receiptManagerProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * The handles are stored without being called and without null checks, so a null Provider only
   * shows up as a NullPointerException on the first get.
   */
  public PrintWorkshopReceiptUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider, Provider<IOrderRepository> orderRepositoryProvider, Provider<BoardsManager> boardManagerProvider, Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider, Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<IOrderReceiptManager> receiptManagerProvider, Provider<IBuildInfoProvider> buildInfoProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.boardManagerProvider = boardManagerProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.modifyItemInOrderSyncUseCaseProvider = modifyItemInOrderSyncUseCaseProvider;
    this.workshopPrinterManagerProvider = workshopPrinterManagerProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in field order, from the
   * current order provider to build info. If any of them throws, no use case is built. Each call
   * constructs a new use case. Whether the objects inside it are shared depends only on what the
   * providers return.
   */
  @Override
  public PrintWorkshopReceiptUseCase get() {
    return newInstance(currentOrderProvider.get(), orderRepositoryProvider.get(), boardManagerProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), modifyItemInOrderSyncUseCaseProvider.get(), workshopPrinterManagerProvider.get(), receiptManagerProvider.get(), buildInfoProvider.get());
  }

  /**
   * This static method does the same as the constructor and takes its arguments in the same order.
   */
  public static PrintWorkshopReceiptUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider, Provider<IOrderRepository> orderRepositoryProvider, Provider<BoardsManager> boardManagerProvider, Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider, Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider, Provider<WorkshopPrinterManager> workshopPrinterManagerProvider, Provider<IOrderReceiptManager> receiptManagerProvider, Provider<IBuildInfoProvider> buildInfoProvider) {
    return new PrintWorkshopReceiptUseCase_Factory(currentOrderProvider, orderRepositoryProvider, boardManagerProvider, menuAndProductsQueriesDbSourceProvider, modifyItemInOrderSyncUseCaseProvider, workshopPrinterManagerProvider, receiptManagerProvider, buildInfoProvider);
  }

  /**
   * Arguments are matched by position. All eight types differ, so a swapped argument fails to
   * compile instead of wiring the wrong object. The BoardsManager passed here comes from the field
   * boardManagerProvider.
   */
  public static PrintWorkshopReceiptUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      IOrderRepository orderRepository, BoardsManager boardsManager,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      ModifyItemInOrderSyncUseCase modifyItemInOrderSyncUseCase,
      WorkshopPrinterManager workshopPrinterManager, IOrderReceiptManager receiptManager,
      IBuildInfoProvider buildInfoProvider) {
    return new PrintWorkshopReceiptUseCase(currentOrderProvider, orderRepository, boardsManager, menuAndProductsQueriesDbSource, modifyItemInOrderSyncUseCase, workshopPrinterManager, receiptManager, buildInfoProvider);
  }
}

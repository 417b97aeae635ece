/*
 * Produces OrderPrecheckUseCase objects from eight providers. Two of them,
 * UpdateStatusOrderSyncUseCase and CancelPrecheckSyncUseCase, are other use cases from this
 * package. Together with the current order, boards, repository, subscription, fiscal printer and
 * receipt dependencies, they are assembled into one use case. On each get(), all eight providers
 * are queried in field order and the results go through newInstance to the constructor, so any
 * work those providers do to build sibling use cases happens first. The factory stores only
 * providers, never a built use case, so every get() yields a new OrderPrecheckUseCase.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.order.contract.IOrderReceiptManager;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.tables.domain.BoardsManager;

public final class OrderPrecheckUseCase_Factory implements Factory<OrderPrecheckUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<BoardsManager> boardsManagerProvider;

  /**
   * Same-package use case, resolved through its provider on every get() rather than captured once
   * when the factory is created.
   */
  private final Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  /**
   * Typed by the IOrderReceiptManager interface, so the use case receives whichever implementation
   * this provider returns.
   */
  private final Provider<IOrderReceiptManager> receiptManagerProvider;

  /**
   * Second same-package use case among the dependencies; it is the last argument in get(), create
   * and newInstance alike.
   */
  private final Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

  /**
   * Assigns the eight providers one to one without invoking them; a null provider is only noticed
   * when get() dereferences it.
   */
  public OrderPrecheckUseCase_Factory(Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IOrderReceiptManager> receiptManagerProvider,
      Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.boardsManagerProvider = boardsManagerProvider;
    this.updateStatusOrderSyncUseCaseProvider = updateStatusOrderSyncUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.cancelPrecheckSyncUseCaseProvider = cancelPrecheckSyncUseCaseProvider;
  }

  @Override
  public OrderPrecheckUseCase get() {
    // Arguments are evaluated left to right. A provider that throws stops the chain, so later
    // providers such as cancelPrecheckSyncUseCaseProvider are never asked and no use case is
    // returned.
    return newInstance(currentOrderProvider.get(), boardsManagerProvider.get(), updateStatusOrderSyncUseCaseProvider.get(), orderRepositoryProvider.get(), subscriptionHelperProvider.get(), fiscalPrinterManagerProvider.get(), receiptManagerProvider.get(), cancelPrecheckSyncUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with an identical parameter order.
   */
  public static OrderPrecheckUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<BoardsManager> boardsManagerProvider,
      Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<IOrderReceiptManager> receiptManagerProvider,
      Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider) {
    return new OrderPrecheckUseCase_Factory(currentOrderProvider, boardsManagerProvider, updateStatusOrderSyncUseCaseProvider, orderRepositoryProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, receiptManagerProvider, cancelPrecheckSyncUseCaseProvider);
  }

  /**
   * Builds the use case straight from ready instances. Each parameter type is distinct, so passing
   * arguments in the wrong order does not compile.
   */
  public static OrderPrecheckUseCase newInstance(CurrentOrderProvider currentOrderProvider,
      BoardsManager boardsManager, UpdateStatusOrderSyncUseCase updateStatusOrderSyncUseCase,
      IOrderRepository orderRepository, SubscriptionHelper subscriptionHelper,
      FiscalPrinterManager fiscalPrinterManager, IOrderReceiptManager receiptManager,
      CancelPrecheckSyncUseCase cancelPrecheckSyncUseCase) {
    return new OrderPrecheckUseCase(currentOrderProvider, boardsManager, updateStatusOrderSyncUseCase, orderRepository, subscriptionHelper, fiscalPrinterManager, receiptManager, cancelPrecheckSyncUseCase);
  }
}

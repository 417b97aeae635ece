/*
 * Builds DropCurrentOrderSyncUseCase objects for Dagger from eight providers, one for each
 * dependency: transaction sessions, the current order, order manager actions, order operations,
 * appointment status updates, the order repository, workshop item deletion and workshop receipt
 * printing. The constructor and create only store the providers, so no dependency is resolved
 * until get is called. Each get call asks every provider for one value, in field order, and hands
 * the eight results to newInstance, which calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.contract.IOrderOperationsManager;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;

/**
 * Implements Dagger's Factory, so it can be used wherever a Provider of the use case is expected.
 * It keeps no instance of its own, so each get returns a newly constructed use case.
 */
public final class DropCurrentOrderSyncUseCase_Factory implements Factory<DropCurrentOrderSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * Supplies the IOrderOperationsManager, which is passed fourth to the use case constructor,
   * after the order manager actions use case.
   */
  private final Provider<IOrderOperationsManager> paymentOperationManagerProvider;

  private final Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

  private final Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider is only
   * noticed when get dereferences it and throws a NullPointerException.
   */
  public DropCurrentOrderSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<IOrderOperationsManager> paymentOperationManagerProvider,
      Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.paymentOperationManagerProvider = paymentOperationManagerProvider;
    this.updateAppointmentStatusSyncUseCaseProvider = updateAppointmentStatusSyncUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = deleteWorkshopItemsFromOrderSyncUseCaseProvider;
    this.printWorkshopReceiptUseCaseProvider = printWorkshopReceiptUseCaseProvider;
  }

  /**
   * The provider calls run left to right, so if one of them throws, the providers after it are
   * never asked and no use case is built. If a provider returns a shared object, every use case
   * receives that same instance, because the factory adds no caching of its own.
   */
  @Override
  public DropCurrentOrderSyncUseCase get() {
    return newInstance(transactionSessionFactoryProvider.get(), currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), paymentOperationManagerProvider.get(), updateAppointmentStatusSyncUseCaseProvider.get(), orderRepositoryProvider.get(), deleteWorkshopItemsFromOrderSyncUseCaseProvider.get(), printWorkshopReceiptUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same eight providers in the same
   * order and no extra work.
   */
  public static DropCurrentOrderSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<IOrderOperationsManager> paymentOperationManagerProvider,
      Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider,
      Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider) {
    return new DropCurrentOrderSyncUseCase_Factory(transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, paymentOperationManagerProvider, updateAppointmentStatusSyncUseCaseProvider, orderRepositoryProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, printWorkshopReceiptUseCaseProvider);
  }

  /**
   * Constructs the use case directly from ready dependencies without going through any Provider,
   * which lets tests or hand wiring supply their own objects. The argument order here must follow
   * the use case constructor's parameter order.
   */
  public static DropCurrentOrderSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory, CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase, IOrderOperationsManager paymentOperationManager,
      UpdateAppointmentStatusSyncUseCase updateAppointmentStatusSyncUseCase,
      IOrderRepository orderRepository,
      DeleteWorkshopItemsFromOrderSyncUseCase deleteWorkshopItemsFromOrderSyncUseCase,
      PrintWorkshopReceiptUseCase printWorkshopReceiptUseCase) {
    return new DropCurrentOrderSyncUseCase(transactionSessionFactory, currentOrderProvider, orderManagerActionsUseCase, paymentOperationManager, updateAppointmentStatusSyncUseCase, orderRepository, deleteWorkshopItemsFromOrderSyncUseCase, printWorkshopReceiptUseCase);
  }
}

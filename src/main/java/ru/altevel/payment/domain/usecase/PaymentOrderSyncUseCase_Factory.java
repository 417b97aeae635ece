/*
 * Supplies PaymentOrderSyncUseCase to Dagger from eight providers: order storage, transaction
 * sessions, the current order source and five order-related use cases. The constructor and
 * create() store the providers. get() resolves each one in constructor-parameter order and passes
 * the results to newInstance(), which calls the PaymentOrderSyncUseCase constructor. The factory
 * caches nothing, so every get() returns a new use case built from whatever the providers return
 * at that moment.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase;

public final class PaymentOrderSyncUseCase_Factory implements Factory<PaymentOrderSyncUseCase> {
  /**
   * OrderRepository and ITransactionSessionFactory are the first two arguments here. This is the
   * same pair, in the same order, that PaymentOperationCreateSyncUseCase_Factory takes.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  /**
   * This is a Provider<CurrentOrderProvider>, so calling get() returns the CurrentOrderProvider
   * object, not an order.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;

  /**
   * The use case providers from here to the end of the field list are resolved only when get()
   * runs, so the factory can exist before those use cases can be built.
   */
  private final Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider;

  private final Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

  private final Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;

  private final Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

  /**
   * Assigns the eight providers to fields without calling them. A null provider is stored as is
   * and fails only when get() calls it.
   */
  public PaymentOrderSyncUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider,
      Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider,
      Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.orderManagerActionsUseCaseProvider = orderManagerActionsUseCaseProvider;
    this.updateRemindersSyncUseCaseProvider = updateRemindersSyncUseCaseProvider;
    this.updateAppointmentStatusSyncUseCaseProvider = updateAppointmentStatusSyncUseCaseProvider;
    this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = deleteWorkshopItemsFromOrderSyncUseCaseProvider;
    this.sendAllOrderDataToServerSyncUseCaseProvider = sendAllOrderDataToServerSyncUseCaseProvider;
  }

  @Override
  public PaymentOrderSyncUseCase get() {
    // Resolves all eight providers left to right before construction starts. If any provider
    // throws, later ones are not called and no use case is created. Results are passed on
    // unchecked.
    return newInstance(orderRepositoryProvider.get(), transactionSessionFactoryProvider.get(), currentOrderProvider.get(), orderManagerActionsUseCaseProvider.get(), updateRemindersSyncUseCaseProvider.get(), updateAppointmentStatusSyncUseCaseProvider.get(), deleteWorkshopItemsFromOrderSyncUseCaseProvider.get(), sendAllOrderDataToServerSyncUseCaseProvider.get());
  }

  /**
   * Creates a new factory on each call and does not reuse an earlier factory for the same
   * providers.
   */
  public static PaymentOrderSyncUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider,
      Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider,
      Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider,
      Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider,
      Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider) {
    return new PaymentOrderSyncUseCase_Factory(orderRepositoryProvider, transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updateRemindersSyncUseCaseProvider, updateAppointmentStatusSyncUseCaseProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider);
  }

  /**
   * Builds the use case from already-resolved dependencies. get() routes through here, so this is
   * the single place that calls the PaymentOrderSyncUseCase constructor. Its parameter order has
   * to follow that constructor's.
   */
  public static PaymentOrderSyncUseCase newInstance(OrderRepository orderRepository,
      ITransactionSessionFactory transactionSessionFactory,
      CurrentOrderProvider currentOrderProvider,
      OrderManagerActionsUseCase orderManagerActionsUseCase,
      UpdateRemindersSyncUseCase updateRemindersSyncUseCase,
      UpdateAppointmentStatusSyncUseCase updateAppointmentStatusSyncUseCase,
      DeleteWorkshopItemsFromOrderSyncUseCase deleteWorkshopItemsFromOrderSyncUseCase,
      SendAllOrderDataToServerSyncUseCase sendAllOrderDataToServerSyncUseCase) {
    return new PaymentOrderSyncUseCase(orderRepository, transactionSessionFactory, currentOrderProvider, orderManagerActionsUseCase, updateRemindersSyncUseCase, updateAppointmentStatusSyncUseCase, deleteWorkshopItemsFromOrderSyncUseCase, sendAllOrderDataToServerSyncUseCase);
  }
}

/*
 * Builds AppointmentOrderUseCase for Dagger from OrderQueries,
 * AddOrderItemServiceInCurrentOrderSyncUseCase, and the order and appointment repositories.
 * Providers are kept unresolved until get(), which asks each one in constructor order and hands
 * the results to newInstance. One input is AddOrderItemServiceInCurrentOrderSyncUseCase, the use
 * case whose factory above takes twelve dependencies. As a result, each get() here also needs that
 * use case and all of its dependencies to be resolvable.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.repository.contract.IOrderRepository;

public final class AppointmentOrderUseCase_Factory implements Factory<AppointmentOrderUseCase> {
  /**
   * OrderQueries is injected directly rather than through a repository interface, alongside
   * IOrderRepository below.
   */
  private final Provider<OrderQueries> orderQueriesProvider;

  private final Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addServiceSyncUseCaseProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<IAppointmentRepository> appointmentRepositoryProvider;

  public AppointmentOrderUseCase_Factory(Provider<OrderQueries> orderQueriesProvider,
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addServiceSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider) {
    this.orderQueriesProvider = orderQueriesProvider;
    this.addServiceSyncUseCaseProvider = addServiceSyncUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public AppointmentOrderUseCase get() {
    // The four providers are queried left to right, and addServiceSyncUseCaseProvider runs second.
    // A failure inside it therefore stops orderRepositoryProvider and
    // appointmentRepositoryProvider from being asked.
    return newInstance(orderQueriesProvider.get(), addServiceSyncUseCaseProvider.get(), orderRepositoryProvider.get(), appointmentRepositoryProvider.get());
  }

  public static AppointmentOrderUseCase_Factory create(
      Provider<OrderQueries> orderQueriesProvider,
      Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addServiceSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider) {
    return new AppointmentOrderUseCase_Factory(orderQueriesProvider, addServiceSyncUseCaseProvider, orderRepositoryProvider, appointmentRepositoryProvider);
  }

  /**
   * Builds the use case from resolved values; get() and outside callers share this path.
   */
  public static AppointmentOrderUseCase newInstance(OrderQueries orderQueries,
      AddOrderItemServiceInCurrentOrderSyncUseCase addServiceSyncUseCase,
      IOrderRepository orderRepository, IAppointmentRepository appointmentRepository) {
    return new AppointmentOrderUseCase(orderQueries, addServiceSyncUseCase, orderRepository, appointmentRepository);
  }
}

/*
 * Supplies UpdateAppointmentStatusSyncUseCase objects from a provider of
 * ITransactionSessionFactory and a provider of IAppointmentRepository. create and the constructor
 * only store the two providers. Each get() resolves them, session factory first, and passes the
 * values to newInstance, which builds a new use case every time.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;

public final class UpdateAppointmentStatusSyncUseCase_Factory implements Factory<UpdateAppointmentStatusSyncUseCase> {
  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<IAppointmentRepository> appointmentRepositoryProvider;

  public UpdateAppointmentStatusSyncUseCase_Factory(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider) {
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public UpdateAppointmentStatusSyncUseCase get() {
    return newInstance(transactionSessionFactoryProvider.get(), appointmentRepositoryProvider.get());
  }

  public static UpdateAppointmentStatusSyncUseCase_Factory create(
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider) {
    return new UpdateAppointmentStatusSyncUseCase_Factory(transactionSessionFactoryProvider, appointmentRepositoryProvider);
  }

  /**
   * Needs no providers, so code that already holds a session factory and an appointment repository
   * can build the use case directly. The argument order follows the use case constructor.
   */
  public static UpdateAppointmentStatusSyncUseCase newInstance(
      ITransactionSessionFactory transactionSessionFactory,
      IAppointmentRepository appointmentRepository) {
    return new UpdateAppointmentStatusSyncUseCase(transactionSessionFactory, appointmentRepository);
  }
}

/*
 * Builds AppointmentUseCase objects for Dagger from two providers, one for the appointment
 * repository and one for the appointment order use case. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. get() asks each provider once and hands
 * both results to newInstance.
 */
package ru.altevel.appointment.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.contract.IAppointmentOrderUseCase;
import ru.altevel.appointment.data.IAppointmentRepository;

public final class AppointmentUseCase_Factory implements Factory<AppointmentUseCase> {
  private final Provider<IAppointmentRepository> appointmentRepositoryProvider;

  private final Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider;

  public AppointmentUseCase_Factory(
      Provider<IAppointmentRepository> appointmentRepositoryProvider,
      Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.appointmentOrderUseCaseProvider = appointmentOrderUseCaseProvider;
  }

  @Override
  public AppointmentUseCase get() {
    // Java evaluates arguments left to right, so on every call the repository provider is asked
    // before the order use case provider.
    return newInstance(appointmentRepositoryProvider.get(), appointmentOrderUseCaseProvider.get());
  }

  public static AppointmentUseCase_Factory create(
      Provider<IAppointmentRepository> appointmentRepositoryProvider,
      Provider<IAppointmentOrderUseCase> appointmentOrderUseCaseProvider) {
    return new AppointmentUseCase_Factory(appointmentRepositoryProvider,
        appointmentOrderUseCaseProvider);
  }

  public static AppointmentUseCase newInstance(IAppointmentRepository appointmentRepository,
      IAppointmentOrderUseCase appointmentOrderUseCase) {
    return new AppointmentUseCase(appointmentRepository, appointmentOrderUseCase);
  }
}

/*
 * Assembles a CreateAppointmentUseCase from five dependencies: an ExpertiseRepository, an
 * AppointmentRepository, a transaction session factory, sell point preferences and the specialist
 * schedule use case. Providers are stored at construction and resolved only inside get(), with one
 * get() per provider per call, so the factory can exist before its dependencies are ready.
 * newInstance is the one place that maps resolved values onto the constructor, and both get() and
 * outside callers go through it.
 */
package ru.altevel.appointment.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;

public final class CreateAppointmentUseCase_Factory implements Factory<CreateAppointmentUseCase> {
  /**
   * This field, named createProductRepositoryProvider, supplies the ExpertiseRepository that
   * becomes the first constructor argument.
   */
  private final Provider<ExpertiseRepository> createProductRepositoryProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<ITransactionSessionFactory> transactionSessionFactoryProvider;

  private final Provider<SellPointPreferencesHelper> prefsProvider;

  private final Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;

  public CreateAppointmentUseCase_Factory(
      Provider<ExpertiseRepository> createProductRepositoryProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<SellPointPreferencesHelper> prefsProvider,
      Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider) {
    this.createProductRepositoryProvider = createProductRepositoryProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.transactionSessionFactoryProvider = transactionSessionFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.getSpecialistScheduleUseCaseProvider = getSpecialistScheduleUseCaseProvider;
  }

  @Override
  public CreateAppointmentUseCase get() {
    // Providers are called left to right, in the order their values appear in the constructor. A
    // failing provider ends the call before the use case is built.
    return newInstance(createProductRepositoryProvider.get(), appointmentRepositoryProvider.get(), transactionSessionFactoryProvider.get(), prefsProvider.get(), getSpecialistScheduleUseCaseProvider.get());
  }

  public static CreateAppointmentUseCase_Factory create(
      Provider<ExpertiseRepository> createProductRepositoryProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<ITransactionSessionFactory> transactionSessionFactoryProvider,
      Provider<SellPointPreferencesHelper> prefsProvider,
      Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider) {
    return new CreateAppointmentUseCase_Factory(createProductRepositoryProvider, appointmentRepositoryProvider, transactionSessionFactoryProvider, prefsProvider, getSpecialistScheduleUseCaseProvider);
  }

  /**
   * Takes resolved objects rather than providers, so callers that already hold these dependencies
   * can build the use case directly. The argument order must match the CreateAppointmentUseCase
   * constructor.
   */
  public static CreateAppointmentUseCase newInstance(ExpertiseRepository expertiseRepository,
      AppointmentRepository appointmentRepository,
      ITransactionSessionFactory iTransactionSessionFactory, SellPointPreferencesHelper prefs,
      GetSpecialistScheduleUseCase getSpecialistScheduleUseCase) {
    return new CreateAppointmentUseCase(expertiseRepository, appointmentRepository, iTransactionSessionFactory, prefs, getSpecialistScheduleUseCase);
  }
}

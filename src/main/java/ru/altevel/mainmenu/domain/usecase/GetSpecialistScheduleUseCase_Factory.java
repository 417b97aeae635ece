/*
 * Builds GetSpecialistScheduleUseCase objects for Dagger from an ISpecialistSchedulesRepository.
 * get() draws the repository from the stored provider at call time and hands it to newInstance,
 * which runs the constructor. create() wraps a provider in a fresh factory, and newInstance()
 * allows construction without providers.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository;

@SuppressWarnings("all")
public final class GetSpecialistScheduleUseCase_Factory
    implements
        Factory<GetSpecialistScheduleUseCase> {
  private final Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

  @SuppressWarnings("unchecked")
  public GetSpecialistScheduleUseCase_Factory(
      Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider) {
    this.specialistSchedulesRepositoryProvider = specialistSchedulesRepositoryProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public GetSpecialistScheduleUseCase get() {
    // Returns a new use case on every call. Whether those use cases share a repository depends on
    // how the provider is scoped.
    return newInstance(specialistSchedulesRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static GetSpecialistScheduleUseCase_Factory create(
      Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider) {
    return new GetSpecialistScheduleUseCase_Factory(specialistSchedulesRepositoryProvider);
  }

  @SuppressWarnings("unchecked")
  public static GetSpecialistScheduleUseCase newInstance(
      ISpecialistSchedulesRepository specialistSchedulesRepository) {
    return new GetSpecialistScheduleUseCase(specialistSchedulesRepository);
  }
}

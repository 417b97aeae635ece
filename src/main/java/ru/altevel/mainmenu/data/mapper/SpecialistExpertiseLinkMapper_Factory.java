/*
 * Builds SpecialistExpertiseLinkMapper objects for Dagger from an expertise mapper and a
 * specialist mapper. Both providers are stored at construction; get() resolves them and passes
 * them, expertise first, to newInstance(), which calls the link mapper's constructor.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialistExpertiseLinkMapper_Factory implements Factory<SpecialistExpertiseLinkMapper> {
  private final Provider<ExpertiseMapper> expertiseMapperProvider;

  private final Provider<SpecialistMapper> specialistMapperProvider;

  public SpecialistExpertiseLinkMapper_Factory(Provider<ExpertiseMapper> expertiseMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider) {
    this.expertiseMapperProvider = expertiseMapperProvider;
    this.specialistMapperProvider = specialistMapperProvider;
  }

  @Override
  public SpecialistExpertiseLinkMapper get() {
    // Both providers are queried on every call, so two get() calls give two link mappers that
    // share dependencies only if the providers return the same objects.
    return newInstance(expertiseMapperProvider.get(), specialistMapperProvider.get());
  }

  public static SpecialistExpertiseLinkMapper_Factory create(
      Provider<ExpertiseMapper> expertiseMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider) {
    return new SpecialistExpertiseLinkMapper_Factory(expertiseMapperProvider, specialistMapperProvider);
  }

  public static SpecialistExpertiseLinkMapper newInstance(ExpertiseMapper expertiseMapper,
      SpecialistMapper specialistMapper) {
    return new SpecialistExpertiseLinkMapper(expertiseMapper, specialistMapper);
  }
}

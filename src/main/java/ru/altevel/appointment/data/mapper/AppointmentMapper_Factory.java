/*
 * Builds AppointmentMapper objects for Dagger from three providers of the service, specialist and
 * cash-box client mappers. create stores the providers, get resolves all three and hands them to
 * newInstance, and newInstance calls the mapper constructor. As a result, every get yields a new
 * mapper built around whatever instances the providers return.
 */
package ru.altevel.appointment.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppointmentMapper_Factory implements Factory<AppointmentMapper> {
  private final Provider<ServiceMapper> serviceMapperProvider;

  private final Provider<SpecialistMapper> specialistMapperProvider;

  private final Provider<CashBoxClientMapper> clientMapperProvider;

  public AppointmentMapper_Factory(Provider<ServiceMapper> serviceMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider,
      Provider<CashBoxClientMapper> clientMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
    this.specialistMapperProvider = specialistMapperProvider;
    this.clientMapperProvider = clientMapperProvider;
  }

  @Override
  public AppointmentMapper get() {
    // The providers are asked left to right; an exception from one stops the call before the
    // mapper is built.
    return newInstance(serviceMapperProvider.get(), specialistMapperProvider.get(), clientMapperProvider.get());
  }

  public static AppointmentMapper_Factory create(Provider<ServiceMapper> serviceMapperProvider,
      Provider<SpecialistMapper> specialistMapperProvider,
      Provider<CashBoxClientMapper> clientMapperProvider) {
    return new AppointmentMapper_Factory(serviceMapperProvider, specialistMapperProvider, clientMapperProvider);
  }

  // Can be used directly when the three mappers are already at hand, skipping the providers.
  public static AppointmentMapper newInstance(ServiceMapper serviceMapper,
      SpecialistMapper specialistMapper, CashBoxClientMapper clientMapper) {
    return new AppointmentMapper(serviceMapper, specialistMapper, clientMapper);
  }
}

/*
 * Creates CreateAppointmentPresenter from the CreateAppointmentUseCase assembled by
 * CreateAppointmentUseCase_Factory, a clients interactor, sell point preferences and a build info
 * provider. The four providers are stored at construction and only resolved in get(), which passes
 * the results to newInstance in constructor order. Resolving the use case provider may construct
 * the use case and its five dependencies at that moment, unless the provider returns an existing
 * instance.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.domain.CreateAppointmentUseCase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.domain.ClientsInteractor;

public final class CreateAppointmentPresenter_Factory implements Factory<CreateAppointmentPresenter> {
  private final Provider<CreateAppointmentUseCase> createAppointmentUseCaseProvider;

  private final Provider<ClientsInteractor> clientsInteractorProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * Supplies the IBuildInfoProvider object. The field is itself a Provider, so get() on it returns
   * the build info provider that becomes the last constructor argument.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public CreateAppointmentPresenter_Factory(
      Provider<CreateAppointmentUseCase> createAppointmentUseCaseProvider,
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.createAppointmentUseCaseProvider = createAppointmentUseCaseProvider;
    this.clientsInteractorProvider = clientsInteractorProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public CreateAppointmentPresenter get() {
    // Each provider is called exactly once per request, in field order. An exception from any of
    // them propagates out before the presenter is created.
    return newInstance(createAppointmentUseCaseProvider.get(), clientsInteractorProvider.get(), sellPointPreferencesHelperProvider.get(), buildInfoProvider.get());
  }

  public static CreateAppointmentPresenter_Factory create(
      Provider<CreateAppointmentUseCase> createAppointmentUseCaseProvider,
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new CreateAppointmentPresenter_Factory(createAppointmentUseCaseProvider, clientsInteractorProvider, sellPointPreferencesHelperProvider, buildInfoProvider);
  }

  public static CreateAppointmentPresenter newInstance(
      CreateAppointmentUseCase createAppointmentUseCase, ClientsInteractor clientsInteractor,
      SellPointPreferencesHelper sellPointPreferencesHelper, IBuildInfoProvider buildInfoProvider) {
    return new CreateAppointmentPresenter(createAppointmentUseCase, clientsInteractor, sellPointPreferencesHelper, buildInfoProvider);
  }
}

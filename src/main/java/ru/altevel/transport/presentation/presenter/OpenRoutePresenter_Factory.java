/*
 * Creates OpenRoutePresenter instances. get reads the interactor, shift use case and resource
 * providers once per call and passes the values through newInstance to the constructor, so every
 * call yields a new presenter built from whatever the providers return at that moment.
 */
package ru.altevel.transport.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.transport.domain.usecase.RoutesInteractor;

public final class OpenRoutePresenter_Factory implements Factory<OpenRoutePresenter> {
  private final Provider<RoutesInteractor> routesInteractorProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  /**
   * Supplies the IResourceProvider given to the presenter as its third constructor argument.
   */
  private final Provider<IResourceProvider> resProvider;

  public OpenRoutePresenter_Factory(Provider<RoutesInteractor> routesInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider, Provider<IResourceProvider> resProvider) {
    this.routesInteractorProvider = routesInteractorProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.resProvider = resProvider;
  }

  @Override
  public OpenRoutePresenter get() {
    return newInstance(routesInteractorProvider.get(), shiftUseCaseProvider.get(), resProvider.get());
  }

  public static OpenRoutePresenter_Factory create(
      Provider<RoutesInteractor> routesInteractorProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider, Provider<IResourceProvider> resProvider) {
    return new OpenRoutePresenter_Factory(routesInteractorProvider, shiftUseCaseProvider, resProvider);
  }

  /**
   * Builds a presenter directly from dependencies already obtained; get routes through here, so
   * both paths construct it the same way.
   */
  public static OpenRoutePresenter newInstance(RoutesInteractor routesInteractor,
      ShiftUseCase shiftUseCase, IResourceProvider resProvider) {
    return new OpenRoutePresenter(routesInteractor, shiftUseCase, resProvider);
  }
}

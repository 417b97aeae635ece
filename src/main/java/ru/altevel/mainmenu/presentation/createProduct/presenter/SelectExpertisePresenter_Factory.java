/*
 * Builds SelectExpertisePresenter objects from two providers, the create-service use case and a
 * resource provider. Both are resolved on each get() call and forwarded through newInstance to the
 * presenter constructor.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;

public final class SelectExpertisePresenter_Factory implements Factory<SelectExpertisePresenter> {
  /**
   * Supplies the CreateServiceUseCase that newInstance receives as its first argument.
   */
  private final Provider<CreateServiceUseCase> createProductUseCaseProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public SelectExpertisePresenter_Factory(
      Provider<CreateServiceUseCase> createProductUseCaseProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SelectExpertisePresenter get() {
    // The use case is resolved before the resource provider, and every call returns a fresh
    // presenter.
    return newInstance(createProductUseCaseProvider.get(), resourceProvider.get());
  }

  public static SelectExpertisePresenter_Factory create(
      Provider<CreateServiceUseCase> createProductUseCaseProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new SelectExpertisePresenter_Factory(createProductUseCaseProvider, resourceProvider);
  }

  /**
   * Bypasses the providers and builds the presenter from values the caller already holds.
   */
  public static SelectExpertisePresenter newInstance(CreateServiceUseCase createServiceUseCase,
      IResourceProvider resourceProvider) {
    return new SelectExpertisePresenter(createServiceUseCase, resourceProvider);
  }
}

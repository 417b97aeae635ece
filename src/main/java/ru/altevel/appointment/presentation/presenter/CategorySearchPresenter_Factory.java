/*
 * Produces CategorySearchPresenter from a CreateServiceUseCase and an ExpertiseRepository. The
 * providers are saved by the constructor or by create, and get() resolves both and passes them to
 * newInstance, so a new presenter is built on each request.
 */
package ru.altevel.appointment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;

public final class CategorySearchPresenter_Factory implements Factory<CategorySearchPresenter> {
  /**
   * Holds the provider of CreateServiceUseCase, which becomes the presenter's first constructor
   * argument.
   */
  private final Provider<CreateServiceUseCase> createProductUseCaseProvider;

  private final Provider<ExpertiseRepository> expertiseRepositoryProvider;

  public CategorySearchPresenter_Factory(
      Provider<CreateServiceUseCase> createProductUseCaseProvider,
      Provider<ExpertiseRepository> expertiseRepositoryProvider) {
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.expertiseRepositoryProvider = expertiseRepositoryProvider;
  }

  @Override
  public CategorySearchPresenter get() {
    // The use case provider is asked before the repository provider, because Java evaluates
    // arguments left to right.
    return newInstance(createProductUseCaseProvider.get(), expertiseRepositoryProvider.get());
  }

  public static CategorySearchPresenter_Factory create(
      Provider<CreateServiceUseCase> createProductUseCaseProvider,
      Provider<ExpertiseRepository> expertiseRepositoryProvider) {
    return new CategorySearchPresenter_Factory(createProductUseCaseProvider, expertiseRepositoryProvider);
  }

  public static CategorySearchPresenter newInstance(CreateServiceUseCase createServiceUseCase,
      ExpertiseRepository expertiseRepository) {
    return new CategorySearchPresenter(createServiceUseCase, expertiseRepository);
  }
}

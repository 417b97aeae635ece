/*
 * Builds SelectCategoryPresenter objects from two providers, the create-product use case and a
 * resource provider. Both are resolved each time get() is called and passed through newInstance to
 * the presenter constructor.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;

public final class SelectCategoryPresenter_Factory implements Factory<SelectCategoryPresenter> {
  private final Provider<CreateProductUseCase> createProductUseCaseProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public SelectCategoryPresenter_Factory(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.createProductUseCaseProvider = createProductUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SelectCategoryPresenter get() {
    // The use case provider is queried before the resource provider; each call yields a new
    // presenter.
    return newInstance(createProductUseCaseProvider.get(), resourceProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static SelectCategoryPresenter_Factory create(
      Provider<CreateProductUseCase> createProductUseCaseProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new SelectCategoryPresenter_Factory(createProductUseCaseProvider, resourceProvider);
  }

  /**
   * Creates a presenter directly from resolved values, bypassing the stored providers.
   */
  public static SelectCategoryPresenter newInstance(CreateProductUseCase createProductUseCase,
      IResourceProvider resourceProvider) {
    return new SelectCategoryPresenter(createProductUseCase, resourceProvider);
  }
}

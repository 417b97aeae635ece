/*
 * Builds GetTaxesUseCase objects for Dagger from a ProductVariationTaxValueRepository. The factory
 * keeps a provider for that repository, and get() reads it and passes the value to newInstance,
 * which calls the constructor. create() builds the factory statically.
 * ProductCardInteractor_Factory takes a Provider of GetTaxesUseCase, which a factory of this type
 * can fill.
 */
package ru.altevel.mainmenu.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository;

@SuppressWarnings("all")
public final class GetTaxesUseCase_Factory implements Factory<GetTaxesUseCase> {
  private final Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider;

  @SuppressWarnings("unchecked")
  public GetTaxesUseCase_Factory(
      Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider) {
    this.productVariationTaxValueRepositoryProvider = productVariationTaxValueRepositoryProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public GetTaxesUseCase get() {
    // Each call builds a new GetTaxesUseCase around the repository the provider returns at that
    // moment.
    return newInstance(productVariationTaxValueRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static GetTaxesUseCase_Factory create(
      Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider) {
    return new GetTaxesUseCase_Factory(productVariationTaxValueRepositoryProvider);
  }

  @SuppressWarnings("unchecked")
  public static GetTaxesUseCase newInstance(
      ProductVariationTaxValueRepository productVariationTaxValueRepository) {
    return new GetTaxesUseCase(productVariationTaxValueRepository);
  }
}

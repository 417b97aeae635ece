/*
 * Builds ServiceMapper objects for Dagger from an expertise mapper and a tax value mapper. The
 * providers are kept unresolved until get(), which fetches both and passes them, expertise first,
 * to newInstance().
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceMapper_Factory implements Factory<ServiceMapper> {
  private final Provider<ExpertiseMapper> expertiseMapperProvider;

  private final Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;

  public ServiceMapper_Factory(Provider<ExpertiseMapper> expertiseMapperProvider,
      Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider) {
    this.expertiseMapperProvider = expertiseMapperProvider;
    this.productVariationTaxValueMapperProvider = productVariationTaxValueMapperProvider;
  }

  @Override
  public ServiceMapper get() {
    // Each call builds a new ServiceMapper, and the providers are asked again every time, so
    // nothing is cached by this factory.
    return newInstance(expertiseMapperProvider.get(), productVariationTaxValueMapperProvider.get());
  }

  public static ServiceMapper_Factory create(Provider<ExpertiseMapper> expertiseMapperProvider,
      Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider) {
    return new ServiceMapper_Factory(expertiseMapperProvider, productVariationTaxValueMapperProvider);
  }

  /**
   * Builds a ServiceMapper straight from ready mappers, the path get() itself takes after
   * resolving its providers.
   */
  public static ServiceMapper newInstance(ExpertiseMapper expertiseMapper,
      ProductVariationTaxValueMapper productVariationTaxValueMapper) {
    return new ServiceMapper(expertiseMapper, productVariationTaxValueMapper);
  }
}

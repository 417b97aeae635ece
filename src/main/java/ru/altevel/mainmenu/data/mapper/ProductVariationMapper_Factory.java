/*
 * Builds ProductVariationMapper objects for Dagger from four dependencies: product, unit, tax
 * value and alcohol details mappers. The providers are stored unresolved; get() queries each in
 * that fixed order and passes the results positionally to newInstance(). All four dependency types
 * have argument-free factories in this package, and the tax value mapper is also fed to
 * ServiceMapper_Factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariationMapper_Factory implements Factory<ProductVariationMapper> {
  private final Provider<MenuProductMapper> menuProductMapperProvider;

  /**
   * Typed for ProductUnitMapper; Dagger matches this dependency by its type, so the field's name
   * plays no part in what is injected.
   */
  private final Provider<ProductUnitMapper> menuUnitMapperProvider;

  private final Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;

  private final Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

  public ProductVariationMapper_Factory(Provider<MenuProductMapper> menuProductMapperProvider,
      Provider<ProductUnitMapper> menuUnitMapperProvider,
      Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider,
      Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider) {
    this.menuProductMapperProvider = menuProductMapperProvider;
    this.menuUnitMapperProvider = menuUnitMapperProvider;
    this.productVariationTaxValueMapperProvider = productVariationTaxValueMapperProvider;
    this.alcoholDetailsMapperProvider = alcoholDetailsMapperProvider;
  }

  @Override
  public ProductVariationMapper get() {
    // All four providers are resolved on every call, so each get() yields a new
    // ProductVariationMapper built from whatever the providers return at that moment.
    return newInstance(menuProductMapperProvider.get(), menuUnitMapperProvider.get(), productVariationTaxValueMapperProvider.get(), alcoholDetailsMapperProvider.get());
  }

  public static ProductVariationMapper_Factory create(
      Provider<MenuProductMapper> menuProductMapperProvider,
      Provider<ProductUnitMapper> menuUnitMapperProvider,
      Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider,
      Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider) {
    return new ProductVariationMapper_Factory(menuProductMapperProvider, menuUnitMapperProvider, productVariationTaxValueMapperProvider, alcoholDetailsMapperProvider);
  }

  /**
   * Static so a caller already holding the four mappers can build one directly, skipping the
   * providers.
   */
  public static ProductVariationMapper newInstance(MenuProductMapper menuProductMapper,
      ProductUnitMapper menuUnitMapper,
      ProductVariationTaxValueMapper productVariationTaxValueMapper,
      AlcoholDetailsMapper alcoholDetailsMapper) {
    return new ProductVariationMapper(menuProductMapper, menuUnitMapper, productVariationTaxValueMapper, alcoholDetailsMapper);
  }
}

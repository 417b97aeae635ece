/*
 * Supplies ProductVariationTaxValueMapper objects to Dagger. Both ProductVariationMapper_Factory
 * and ServiceMapper_Factory take these mappers through providers; this factory itself is a lazily
 * created singleton.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class ProductVariationTaxValueMapper_Factory implements Factory<ProductVariationTaxValueMapper> {
  @Override
  public ProductVariationTaxValueMapper get() {
    return newInstance();
  }

  public static ProductVariationTaxValueMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductVariationTaxValueMapper newInstance() {
    return new ProductVariationTaxValueMapper();
  }

  private static final class InstanceHolder {
    private static final ProductVariationTaxValueMapper_Factory INSTANCE = new ProductVariationTaxValueMapper_Factory();
  }
}

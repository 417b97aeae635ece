/*
 * Supplies ProductUnitMapper objects to Dagger; ProductVariationMapper_Factory receives them
 * through its unit provider, and create() returns one shared factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class ProductUnitMapper_Factory implements Factory<ProductUnitMapper> {
  @Override
  public ProductUnitMapper get() {
    return newInstance();
  }

  public static ProductUnitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductUnitMapper newInstance() {
    return new ProductUnitMapper();
  }

  private static final class InstanceHolder {
    private static final ProductUnitMapper_Factory INSTANCE = new ProductUnitMapper_Factory();
  }
}

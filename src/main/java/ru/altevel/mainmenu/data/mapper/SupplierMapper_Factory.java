/*
 * Supplies SupplierMapper objects to Dagger. It needs no dependencies, so create() can return one
 * shared, lazily built factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class SupplierMapper_Factory implements Factory<SupplierMapper> {
  @Override
  public SupplierMapper get() {
    return newInstance();
  }

  public static SupplierMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierMapper newInstance() {
    return new SupplierMapper();
  }

  private static final class InstanceHolder {
    private static final SupplierMapper_Factory INSTANCE = new SupplierMapper_Factory();
  }
}

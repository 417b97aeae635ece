package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Hands out SupplierDataMapper objects, which need no dependencies. create() returns the single
 * shared factory from its holder class, and get() builds a separate mapper for each call.
 */
public final class SupplierDataMapper_Factory implements Factory<SupplierDataMapper> {
  @Override
  public SupplierDataMapper get() {
    return newInstance();
  }

  public static SupplierDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierDataMapper newInstance() {
    return new SupplierDataMapper();
  }

  private static final class InstanceHolder {
    private static final SupplierDataMapper_Factory INSTANCE = new SupplierDataMapper_Factory();
  }
}

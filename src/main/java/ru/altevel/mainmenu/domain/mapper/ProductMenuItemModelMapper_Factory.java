/*
 * Supplies ProductMenuItemModelMapper objects, which need no dependencies. create() always returns
 * the one factory held by InstanceHolder, while get() and newInstance() build a new mapper on each
 * call.
 */
package ru.altevel.mainmenu.domain.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ProductMenuItemModelMapper_Factory
    implements
        Factory<ProductMenuItemModelMapper> {
  @SuppressWarnings("unchecked")
  @Override
  public ProductMenuItemModelMapper get() {
    return newInstance();
  }

  @SuppressWarnings("unchecked")
  public static ProductMenuItemModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public static ProductMenuItemModelMapper newInstance() {
    return new ProductMenuItemModelMapper();
  }

  @SuppressWarnings("unchecked")
  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder class on first access, the first create() call, so the
     * shared factory is made lazily and only once.
     */
    private static final ProductMenuItemModelMapper_Factory INSTANCE = new ProductMenuItemModelMapper_Factory();
  }
}

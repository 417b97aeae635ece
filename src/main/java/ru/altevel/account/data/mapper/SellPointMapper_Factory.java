/*
 * Supplies SellPointMapper objects that need no inputs. create hands out one shared factory, and
 * each get call builds a new mapper.
 */
package ru.altevel.account.data.mapper;

import dagger.internal.Factory;

public final class SellPointMapper_Factory implements Factory<SellPointMapper> {
  @Override
  public SellPointMapper get() {
    return newInstance();
  }

  public static SellPointMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellPointMapper newInstance() {
    return new SellPointMapper();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SellPointMapper_Factory INSTANCE = new SellPointMapper_Factory();
  }
}

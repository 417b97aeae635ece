/*
 * Supplies KirgiziaDataMapper objects, which need no dependencies. create always returns one
 * shared factory, but each get builds a new mapper.
 */
package ru.altevel.kirgizia.data.mapper;

import dagger.internal.Factory;

public final class KirgiziaDataMapper_Factory implements Factory<KirgiziaDataMapper> {
  @Override
  public KirgiziaDataMapper get() {
    return newInstance();
  }

  public static KirgiziaDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KirgiziaDataMapper newInstance() {
    return new KirgiziaDataMapper();
  }

  /**
   * The nested holder delays building INSTANCE until create first reads it, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final KirgiziaDataMapper_Factory INSTANCE = new KirgiziaDataMapper_Factory();
  }
}

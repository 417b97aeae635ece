/*
 * Supplies MarkingDataMapper objects to Dagger. It holds no state, and create() always returns the
 * same factory object.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MarkingDataMapper_Factory implements Factory<MarkingDataMapper> {
  /**
   * get() adds nothing beyond newInstance(): each call returns a new mapper, and none is cached
   * here.
   */
  @Override
  public MarkingDataMapper get() {
    return newInstance();
  }

  public static MarkingDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarkingDataMapper newInstance() {
    return new MarkingDataMapper();
  }

  private static final class InstanceHolder {
    private static final MarkingDataMapper_Factory INSTANCE = new MarkingDataMapper_Factory();
  }
}

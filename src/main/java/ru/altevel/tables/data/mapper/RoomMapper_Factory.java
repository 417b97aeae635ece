/*
 * Hands out new RoomMapper objects, which need no dependencies, while create always returns one
 * shared factory.
 */
package ru.altevel.tables.data.mapper;

import dagger.internal.Factory;

public final class RoomMapper_Factory implements Factory<RoomMapper> {
  @Override
  public RoomMapper get() {
    return newInstance();
  }

  public static RoomMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomMapper newInstance() {
    return new RoomMapper();
  }

  /**
   * The JVM initializes this holder only on first access, so the single factory is built lazily
   * and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RoomMapper_Factory INSTANCE = new RoomMapper_Factory();
  }
}

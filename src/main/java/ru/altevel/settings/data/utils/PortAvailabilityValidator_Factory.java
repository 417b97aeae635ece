/*
 * Supplies PortAvailabilityValidator objects with no dependencies. create hands back a single
 * shared factory, while get and newInstance construct a new validator each time.
 */
package ru.altevel.settings.data.utils;

import dagger.internal.Factory;

public final class PortAvailabilityValidator_Factory implements Factory<PortAvailabilityValidator> {
  @Override
  public PortAvailabilityValidator get() {
    return newInstance();
  }

  public static PortAvailabilityValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortAvailabilityValidator newInstance() {
    return new PortAvailabilityValidator();
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first touched by create; class initialization makes this
     * lazy and thread safe without explicit locking.
     */
    private static final PortAvailabilityValidator_Factory INSTANCE = new PortAvailabilityValidator_Factory();
  }
}

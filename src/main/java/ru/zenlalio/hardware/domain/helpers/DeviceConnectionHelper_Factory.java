/*
 * Supplies DeviceConnectionHelper objects, each built fresh by newInstance through the no-argument
 * constructor.
 */
package ru.zenlalio.hardware.domain.helpers;

import dagger.internal.Factory;

public final class DeviceConnectionHelper_Factory implements Factory<DeviceConnectionHelper> {
  @Override
  public DeviceConnectionHelper get() {
    return newInstance();
  }

  public static DeviceConnectionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceConnectionHelper newInstance() {
    return new DeviceConnectionHelper();
  }

  /**
   * Lazily holds the single factory that create returns; the JVM initializes it on first use of
   * this class.
   */
  private static final class InstanceHolder {
    private static final DeviceConnectionHelper_Factory INSTANCE = new DeviceConnectionHelper_Factory();
  }
}

/*
 * Supplies SntpSynchronizer objects that need no dependencies. create always returns the one
 * shared factory held by InstanceHolder, while get and newInstance construct a new synchronizer on
 * every call.
 */
package ru.zenlalio.core.service.sntp;

import dagger.internal.Factory;

public final class SntpSynchronizer_Factory implements Factory<SntpSynchronizer> {
  @Override
  public SntpSynchronizer get() {
    return newInstance();
  }

  public static SntpSynchronizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SntpSynchronizer newInstance() {
    return new SntpSynchronizer();
  }

  private static final class InstanceHolder {
    private static final SntpSynchronizer_Factory INSTANCE = new SntpSynchronizer_Factory();
  }
}

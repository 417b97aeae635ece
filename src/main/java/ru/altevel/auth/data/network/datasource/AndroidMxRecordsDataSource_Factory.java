/*
 * Supplies AndroidMxRecordsDataSource objects, which need no dependencies. The factory is a single
 * lazily created object, while each get() still builds a fresh data source.
 */
package ru.altevel.auth.data.network.datasource;

import dagger.internal.Factory;

public final class AndroidMxRecordsDataSource_Factory implements Factory<AndroidMxRecordsDataSource> {
  @Override
  public AndroidMxRecordsDataSource get() {
    return newInstance();
  }

  public static AndroidMxRecordsDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidMxRecordsDataSource newInstance() {
    return new AndroidMxRecordsDataSource();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this holder class, which gives
   * thread-safe lazy creation without locks.
   */
  private static final class InstanceHolder {
    private static final AndroidMxRecordsDataSource_Factory INSTANCE = new AndroidMxRecordsDataSource_Factory();
  }
}

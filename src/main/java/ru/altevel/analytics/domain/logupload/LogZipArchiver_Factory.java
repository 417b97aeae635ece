/*
 * Dagger factory that builds a new LogZipArchiver on every get(); create() hands out one shared
 * factory, held in a nested class so it is made only on first use.
 */
package ru.altevel.analytics.domain.logupload;

import dagger.internal.Factory;

public final class LogZipArchiver_Factory implements Factory<LogZipArchiver> {
  @Override
  public LogZipArchiver get() {
    return newInstance();
  }

  public static LogZipArchiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogZipArchiver newInstance() {
    return new LogZipArchiver();
  }

  private static final class InstanceHolder {
    private static final LogZipArchiver_Factory INSTANCE = new LogZipArchiver_Factory();
  }
}

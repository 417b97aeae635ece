/*
 * Supplies SyncOrderingProvider instances for Dagger without any dependencies; create hands out
 * one shared factory object, while get and newInstance build a fresh provider on every call.
 */
package ru.altevel.base.domain.provider;

import dagger.internal.Factory;

public final class SyncOrderingProvider_Factory implements Factory<SyncOrderingProvider> {
  @Override
  public SyncOrderingProvider get() {
    return newInstance();
  }

  public static SyncOrderingProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncOrderingProvider newInstance() {
    return new SyncOrderingProvider();
  }

  private static final class InstanceHolder {
    private static final SyncOrderingProvider_Factory INSTANCE = new SyncOrderingProvider_Factory();
  }
}

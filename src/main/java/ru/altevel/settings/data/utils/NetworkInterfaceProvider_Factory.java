/*
 * Supplies NetworkInterfaceProvider objects, which need no dependencies. create always returns one
 * shared factory, while get builds a new provider on every call.
 */
package ru.altevel.settings.data.utils;

import dagger.internal.Factory;

public final class NetworkInterfaceProvider_Factory implements Factory<NetworkInterfaceProvider> {
  @Override
  public NetworkInterfaceProvider get() {
    return newInstance();
  }

  public static NetworkInterfaceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkInterfaceProvider newInstance() {
    return new NetworkInterfaceProvider();
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder idiom: the JVM initializes this field once, on first access from create, and
     * class initialization makes that thread safe.
     */
    private static final NetworkInterfaceProvider_Factory INSTANCE = new NetworkInterfaceProvider_Factory();
  }
}

/*
 * Dagger factory producing DeviceInfoPreferencesHelper from a SharedPreferencesProvider, which is
 * held unresolved until get() is called.
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoPreferencesHelper_Factory implements Factory<DeviceInfoPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public DeviceInfoPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves the provider on each call and wraps the result in a fresh helper, so repeated calls
   * give distinct objects.
   */
  @Override
  public DeviceInfoPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DeviceInfoPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new DeviceInfoPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the helper from an already obtained SharedPreferencesProvider, skipping the provider
   * indirection.
   */
  public static DeviceInfoPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new DeviceInfoPreferencesHelper(sharedPreferencesProvider);
  }
}

/*
 * Builds DeviceKeyPreferencesHelper objects for Dagger by taking a Context from the held provider
 * on each get call. The static newInstance builds the helper directly when a Context is already at
 * hand.
 */
package ru.zenlalio.core.service.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceKeyPreferencesHelper_Factory implements Factory<DeviceKeyPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public DeviceKeyPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceKeyPreferencesHelper get() {
    // The provider is asked again on every call, and newInstance always constructs a new helper.
    return newInstance(contextProvider.get());
  }

  public static DeviceKeyPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceKeyPreferencesHelper_Factory(contextProvider);
  }

  public static DeviceKeyPreferencesHelper newInstance(Context context) {
    return new DeviceKeyPreferencesHelper(context);
  }
}

/*
 * Supplies ApkRequest objects to Dagger. On each get it pulls a DeviceInfoPreferencesHelper from
 * the stored provider and passes it to the ApkRequest constructor through newInstance.
 */
package ru.zenlalio.core.websocket.di.upload.apk;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class ApkRequest_Factory implements Factory<ApkRequest> {
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  public ApkRequest_Factory(Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
  }

  @Override
  public ApkRequest get() {
    return newInstance(deviceInfoPrefsProvider.get());
  }

  public static ApkRequest_Factory create(
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    return new ApkRequest_Factory(deviceInfoPrefsProvider);
  }

  /**
   * Builds one directly from a helper already in hand, with no checks of its own.
   */
  public static ApkRequest newInstance(DeviceInfoPreferencesHelper deviceInfoPrefs) {
    return new ApkRequest(deviceInfoPrefs);
  }
}

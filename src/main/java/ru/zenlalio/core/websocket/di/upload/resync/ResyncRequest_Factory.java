/*
 * Supplies ResyncRequest objects to Dagger. get pulls a DeviceInfoPreferencesHelper from the
 * stored provider, and newInstance passes it to the ResyncRequest constructor.
 */
package ru.zenlalio.core.websocket.di.upload.resync;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class ResyncRequest_Factory implements Factory<ResyncRequest> {
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  public ResyncRequest_Factory(Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
  }

  @Override
  public ResyncRequest get() {
    // The provider is queried on each call and a new ResyncRequest is built every time; this
    // factory keeps none of them.
    return newInstance(deviceInfoPrefsProvider.get());
  }

  public static ResyncRequest_Factory create(
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    return new ResyncRequest_Factory(deviceInfoPrefsProvider);
  }

  public static ResyncRequest newInstance(DeviceInfoPreferencesHelper deviceInfoPrefs) {
    return new ResyncRequest(deviceInfoPrefs);
  }
}

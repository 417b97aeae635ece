/*
 * Builds LogRequest objects whose only dependency is a DeviceInfoPreferencesHelper, taken from its
 * provider on each get and passed through newInstance to the constructor.
 */
package ru.altevel.analytics.data.logupload.subscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class LogRequest_Factory implements Factory<LogRequest> {
    private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

    public LogRequest_Factory(Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
        this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    }

    @Override
    public LogRequest get() {
        // Each call yields a new LogRequest, while the helper inside is the same object every time
        // whenever its provider returns one shared instance.
        return newInstance(deviceInfoPrefsProvider.get());
    }

    public static LogRequest_Factory create(Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
        return new LogRequest_Factory(deviceInfoPrefsProvider);
    }

    public static LogRequest newInstance(DeviceInfoPreferencesHelper deviceInfoPrefs) {
        return new LogRequest(deviceInfoPrefs);
    }
}

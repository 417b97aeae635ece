/*
 * Builds a RegistrationNetworkDataSource for Dagger from two providers, one for SigmaRetrofit and
 * one for DeviceInfoPreferencesHelper. get() resolves both and passes them to newInstance, the
 * single place the constructor is called, so the argument order there must match the
 * constructor's.
 */
package ru.altevel.auth.data.network.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class RegistrationNetworkDataSource_Factory implements Factory<RegistrationNetworkDataSource> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  public RegistrationNetworkDataSource_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
  }

  @Override
  public RegistrationNetworkDataSource get() {
    // The providers are resolved left to right on every call, and newInstance always calls new, so
    // each get() yields a separate data source. A provider that throws stops the call before the
    // constructor runs.
    return newInstance(sigmaRetrofitProvider.get(), deviceInfoPrefsProvider.get());
  }

  public static RegistrationNetworkDataSource_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    return new RegistrationNetworkDataSource_Factory(sigmaRetrofitProvider, deviceInfoPrefsProvider);
  }

  public static RegistrationNetworkDataSource newInstance(SigmaRetrofit sigmaRetrofit,
      DeviceInfoPreferencesHelper deviceInfoPrefs) {
    return new RegistrationNetworkDataSource(sigmaRetrofit, deviceInfoPrefs);
  }
}

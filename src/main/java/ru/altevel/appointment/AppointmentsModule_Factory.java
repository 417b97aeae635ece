/*
 * Dagger factory for AppointmentsModule. It holds providers for the Retrofit wrapper and the
 * migration preferences helper. On each get(), it asks both providers for a value and passes them
 * to a new AppointmentsModule. create() builds the factory from the providers, and newInstance()
 * is the direct constructor call.
 */
package ru.altevel.appointment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class AppointmentsModule_Factory implements Factory<AppointmentsModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public AppointmentsModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public AppointmentsModule get() {
    // Nothing is cached here, so every call yields a new AppointmentsModule; any sharing comes
    // from the scoping of the two providers.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static AppointmentsModule_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new AppointmentsModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static AppointmentsModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new AppointmentsModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

/*
 * Builds a TransportModule from a SigmaRetrofit and a MigrationPreferencesHelper. get resolves
 * both providers and hands the pair to newInstance, which only calls the constructor. create wraps
 * the providers without resolving them, so nothing is built until get runs. Every get call yields
 * a new TransportModule unless the caller keeps the first one.
 */
package ru.altevel.transport;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class TransportModule_Factory implements Factory<TransportModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public TransportModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public TransportModule get() {
    // Providers are resolved in constructor-argument order, so the Retrofit instance is obtained
    // before the preferences helper.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static TransportModule_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new TransportModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static TransportModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new TransportModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

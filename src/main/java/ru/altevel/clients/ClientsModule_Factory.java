/*
 * Builds ClientsModule objects for Dagger. create wraps the two providers, and each get call pulls
 * a SigmaRetrofit and a MigrationPreferencesHelper from them and passes both to newInstance, which
 * calls the constructor directly.
 */
package ru.altevel.clients;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class ClientsModule_Factory implements Factory<ClientsModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public ClientsModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public ClientsModule get() {
    // The providers are read on every call, not at construction, so each get yields a new
    // ClientsModule built from whatever the providers return at that moment.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static ClientsModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new ClientsModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static ClientsModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new ClientsModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

/*
 * Builds PvzModule objects for Dagger from a SigmaRetrofit provider and a
 * MigrationPreferencesHelper provider. The factory only holds the providers. Each get call
 * resolves both, the Retrofit holder first, and passes them to newInstance, which constructs a new
 * module.
 */
package com.altevel.pvz;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class PvzModule_Factory implements Factory<PvzModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public PvzModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public PvzModule get() {
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static PvzModule_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new PvzModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. No provider lookup
   * or null check happens here.
   */
  public static PvzModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new PvzModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

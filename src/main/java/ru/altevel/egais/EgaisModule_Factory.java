/*
 * Builds EgaisModule objects for Dagger as a Factory. It holds providers for a SigmaRetrofit and a
 * MigrationPreferencesHelper. get() pulls one value from each and passes both to newInstance,
 * which calls the constructor, so every get() call yields a new EgaisModule. create wraps the
 * providers, and newInstance can be used on its own when the two dependencies are already in hand.
 */
package ru.altevel.egais;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class EgaisModule_Factory implements Factory<EgaisModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public EgaisModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public EgaisModule get() {
    // Argument order must match the constructor: the retrofit first, then the preferences helper.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static EgaisModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new EgaisModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /** Proxies {@link EgaisModule#EgaisModule(SigmaRetrofit, MigrationPreferencesHelper)} */
  public static EgaisModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new EgaisModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

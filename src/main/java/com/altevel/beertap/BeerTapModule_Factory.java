/*
 * Dagger factory for BeerTapModule. It holds providers for SigmaRetrofit and
 * MigrationPreferencesHelper. Each get() asks both providers for a value and passes them through
 * newInstance to the constructor, so every call builds a new BeerTapModule. create wraps the
 * providers without calling them.
 */
package com.altevel.beertap;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class BeerTapModule_Factory implements Factory<BeerTapModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public BeerTapModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public BeerTapModule get() {
    // Both providers are queried again on every call, in constructor order.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static BeerTapModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new BeerTapModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static BeerTapModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new BeerTapModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

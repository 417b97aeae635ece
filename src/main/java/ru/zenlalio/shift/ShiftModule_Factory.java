/*
 * Dagger factory for ShiftModule; it holds providers for SigmaRetrofit and
 * MigrationPreferencesHelper and, on each get, obtains one value from each and passes them to
 * newInstance, which builds a new module.
 */
package ru.zenlalio.shift;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftModule_Factory implements Factory<ShiftModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public ShiftModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public ShiftModule get() {
    // Java evaluates arguments left to right, so the Retrofit provider is queried before the
    // migration helper provider.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  // Only stores the providers; neither is queried until get runs.
  public static ShiftModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new ShiftModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static ShiftModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new ShiftModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

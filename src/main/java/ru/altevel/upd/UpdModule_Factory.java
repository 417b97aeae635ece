/*
 * Produces UpdModule objects from a SigmaRetrofit provider and a MigrationPreferencesHelper
 * provider. get fetches one value from each and passes both, in that order, through newInstance to
 * the UpdModule constructor, so each call builds a separate module.
 */
package ru.altevel.upd;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class UpdModule_Factory implements Factory<UpdModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public UpdModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public UpdModule get() {
    // If the first provider throws, the second is not reached and no module is built.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static UpdModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new UpdModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static UpdModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new UpdModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

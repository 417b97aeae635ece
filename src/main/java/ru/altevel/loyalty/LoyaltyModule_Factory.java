/*
 * Creates LoyaltyModule objects from a SigmaRetrofit and a MigrationPreferencesHelper, each
 * reached through a Provider. The factory holds only the providers. get resolves Retrofit first
 * and the migration preferences second, then passes both to newInstance, which calls the
 * LoyaltyModule constructor and returns a new object on each call.
 */
package ru.altevel.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class LoyaltyModule_Factory implements Factory<LoyaltyModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public LoyaltyModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public LoyaltyModule get() {
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  /**
   * Equivalent to the public constructor; both leave the providers unresolved until get runs.
   */
  public static LoyaltyModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new LoyaltyModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static LoyaltyModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new LoyaltyModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

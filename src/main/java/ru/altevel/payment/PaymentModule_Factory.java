/*
 * Builds PaymentModule objects from a SigmaRetrofit and a MigrationPreferencesHelper, each taken
 * from its own provider. get resolves both and calls newInstance, so every call yields a new
 * module. create stores the providers in a factory, and newInstance builds a module directly from
 * values a caller already has.
 */
package ru.altevel.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class PaymentModule_Factory implements Factory<PaymentModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public PaymentModule_Factory(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public PaymentModule get() {
    // Arguments are resolved in constructor order: the SigmaRetrofit first, then the
    // MigrationPreferencesHelper.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static PaymentModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new PaymentModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  /**
   * Provider-free path for callers that already hold both dependencies.
   */
  public static PaymentModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new PaymentModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

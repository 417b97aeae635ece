/*
 * Builds a PaymentHistoryModule from two injected providers. get() asks for a SigmaRetrofit and
 * then a MigrationPreferencesHelper, in that order, and passes them to the module's constructor,
 * so each call yields a new module and nothing is cached here. create wraps the providers in a
 * factory, and newInstance builds a module directly from values already in hand.
 */
package ru.altevel.paymenthistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class PaymentHistoryModule_Factory implements Factory<PaymentHistoryModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public PaymentHistoryModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public PaymentHistoryModule get() {
    // Both provider get() calls run on every invocation, so the cost and scoping of those
    // providers apply each time.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static PaymentHistoryModule_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new PaymentHistoryModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static PaymentHistoryModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new PaymentHistoryModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

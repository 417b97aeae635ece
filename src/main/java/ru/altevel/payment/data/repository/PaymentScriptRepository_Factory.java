/*
 * Provides PaymentScriptRepository instances built from sync preferences, a SigmaRetrofit client
 * and an IBaseDataSource, each taken from its own provider. get() resolves the three providers and
 * passes them to newInstance, so every call constructs a separate repository.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class PaymentScriptRepository_Factory implements Factory<PaymentScriptRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * The repository receives its data source as the IBaseDataSource interface, so whichever
   * implementation is bound to that type is used here.
   */
  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  public PaymentScriptRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
  }

  @Override
  public PaymentScriptRepository get() {
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get());
  }

  public static PaymentScriptRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    return new PaymentScriptRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider);
  }

  /**
   * Direct construction path taking ready instances in the constructor's order: preferences,
   * client, data source.
   */
  public static PaymentScriptRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource) {
    return new PaymentScriptRepository(prefs, sigmaRetrofit, defaultDataSource);
  }
}

/*
 * Creates PayFlowRepository objects from a PaymentScriptDataSource and a
 * SellPointPreferencesHelper supplied by providers. get() resolves both and passes them to
 * newInstance, which calls the repository constructor, so every get() yields a new repository.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource;

public final class PayFlowRepository_Factory implements Factory<PayFlowRepository> {
  /**
   * Holds a PaymentScriptDataSource provider whatever its field name says; it feeds the first
   * constructor argument.
   */
  private final Provider<PaymentScriptDataSource> commonQueriesRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  public PayFlowRepository_Factory(
      Provider<PaymentScriptDataSource> commonQueriesRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    this.commonQueriesRepositoryProvider = commonQueriesRepositoryProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
  }

  @Override
  public PayFlowRepository get() {
    // Resolution follows the constructor: the script data source first, then the sell point
    // preferences.
    return newInstance(commonQueriesRepositoryProvider.get(), sellPointPrefsProvider.get());
  }

  public static PayFlowRepository_Factory create(
      Provider<PaymentScriptDataSource> commonQueriesRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    return new PayFlowRepository_Factory(commonQueriesRepositoryProvider, sellPointPrefsProvider);
  }

  public static PayFlowRepository newInstance(PaymentScriptDataSource commonQueriesRepository,
      SellPointPreferencesHelper sellPointPrefs) {
    return new PayFlowRepository(commonQueriesRepository, sellPointPrefs);
  }
}

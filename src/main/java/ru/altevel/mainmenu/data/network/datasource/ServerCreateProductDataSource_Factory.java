/*
 * Builds ServerCreateProductDataSource objects for Dagger injection by taking a RateGoodsService
 * and an AccountInfoPreferencesHelper from two stored providers and passing them to the
 * constructor. The providers stay unresolved until get() runs. create() and the public constructor
 * only wrap them, and newInstance() is the single construction step that get() delegates to.
 */
package ru.altevel.mainmenu.data.network.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.mainmenu.data.network.api.RateGoodsService;

public final class ServerCreateProductDataSource_Factory implements Factory<ServerCreateProductDataSource> {
  private final Provider<RateGoodsService> rateGoodsServiceProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  public ServerCreateProductDataSource_Factory(
      Provider<RateGoodsService> rateGoodsServiceProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider) {
    this.rateGoodsServiceProvider = rateGoodsServiceProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
  }

  @Override
  public ServerCreateProductDataSource get() {
    // Each call resolves both providers again and constructs a new data source, so the factory
    // itself caches nothing.
    return newInstance(rateGoodsServiceProvider.get(), accountInfoPrefsProvider.get());
  }

  public static ServerCreateProductDataSource_Factory create(
      Provider<RateGoodsService> rateGoodsServiceProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider) {
    return new ServerCreateProductDataSource_Factory(rateGoodsServiceProvider, accountInfoPrefsProvider);
  }

  public static ServerCreateProductDataSource newInstance(
      RateGoodsService rateGoodsService, AccountInfoPreferencesHelper accountInfoPrefs) {
    return new ServerCreateProductDataSource(rateGoodsService, accountInfoPrefs);
  }
}

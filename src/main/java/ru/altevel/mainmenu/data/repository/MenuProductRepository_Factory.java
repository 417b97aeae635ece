/*
 * Supplies MenuProductRepository instances from four providers: sync preferences, the Retrofit
 * wrapper, an IMenuProductDataSource and the product mapper. Creating the factory resolves
 * nothing. Each get() asks every provider for a value in argument order and builds a new
 * repository through newInstance.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;

public final class MenuProductRepository_Factory implements Factory<MenuProductRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * The only data source passed in is the menu-product one; no IBaseDataSource is part of this
   * repository's construction.
   */
  private final Provider<IMenuProductDataSource> dbDataSourceProvider;

  private final Provider<MenuProductMapper> mapperProvider;

  public MenuProductRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IMenuProductDataSource> dbDataSourceProvider,
      Provider<MenuProductMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.dbDataSourceProvider = dbDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuProductRepository get() {
    // Java evaluates the four get() calls left to right. If a provider fails partway, the build
    // stops before later providers are touched and before the constructor runs.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), dbDataSourceProvider.get(), mapperProvider.get());
  }

  public static MenuProductRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IMenuProductDataSource> dbDataSourceProvider,
      Provider<MenuProductMapper> mapperProvider) {
    return new MenuProductRepository_Factory(prefsProvider, sigmaRetrofitProvider, dbDataSourceProvider, mapperProvider);
  }

  public static MenuProductRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IMenuProductDataSource dbDataSource,
      MenuProductMapper mapper) {
    return new MenuProductRepository(prefs, sigmaRetrofit, dbDataSource, mapper);
  }
}

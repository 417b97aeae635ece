/*
 * Provides MenuModifierGroupRepository objects for Dagger from SyncPreferences, SigmaRetrofit, an
 * IBaseDataSource and MenuModifierGroupMapper. The factory only keeps providers, and get()
 * resolves them in constructor order and passes the results to newInstance(), which calls the
 * repository constructor. create() offers a static route to the factory.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper;

public final class MenuModifierGroupRepository_Factory implements Factory<MenuModifierGroupRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  /**
   * This provider is typed to MenuModifierGroupMapper specifically, so this repository cannot be
   * handed the link mapper used by the modifier group link repository.
   */
  private final Provider<MenuModifierGroupMapper> mapperProvider;

  public MenuModifierGroupRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierGroupMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuModifierGroupRepository get() {
    // Every call resolves all four providers and returns a new repository. If any provider throws,
    // the exception propagates and nothing is constructed.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static MenuModifierGroupRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierGroupMapper> mapperProvider) {
    return new MenuModifierGroupRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  public static MenuModifierGroupRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      MenuModifierGroupMapper mapper) {
    return new MenuModifierGroupRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

/*
 * Supplies MenuCategoryRepository objects for Dagger. This repository takes no QaslDatabase, only
 * SigmaRetrofit, SyncPreferences, an IBaseDataSource and MenuCategoryMapper. The four providers
 * are stored until get(), which resolves them in the order SigmaRetrofit, preferences, source,
 * mapper and passes them to newInstance(), a direct constructor call that can also be used without
 * providers.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;

public final class MenuCategoryRepository_Factory implements Factory<MenuCategoryRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IBaseDataSource> sourceProvider;

  private final Provider<MenuCategoryMapper> menuCategoryMapperProvider;

  public MenuCategoryRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> sourceProvider,
      Provider<MenuCategoryMapper> menuCategoryMapperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.prefsProvider = prefsProvider;
    this.sourceProvider = sourceProvider;
    this.menuCategoryMapperProvider = menuCategoryMapperProvider;
  }

  @Override
  public MenuCategoryRepository get() {
    // SigmaRetrofit comes first here, unlike the factories that start with the database or
    // preferences, because the order follows MenuCategoryRepository's own constructor.
    return newInstance(sigmaRetrofitProvider.get(), prefsProvider.get(), sourceProvider.get(), menuCategoryMapperProvider.get());
  }

  public static MenuCategoryRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> sourceProvider,
      Provider<MenuCategoryMapper> menuCategoryMapperProvider) {
    return new MenuCategoryRepository_Factory(sigmaRetrofitProvider, prefsProvider, sourceProvider, menuCategoryMapperProvider);
  }

  /**
   * This method is static so that callers holding concrete dependencies can build the repository
   * without wrapping each one in a Provider.
   */
  public static MenuCategoryRepository newInstance(SigmaRetrofit sigmaRetrofit,
      SyncPreferences prefs, IBaseDataSource source, MenuCategoryMapper menuCategoryMapper) {
    return new MenuCategoryRepository(sigmaRetrofit, prefs, source, menuCategoryMapper);
  }
}

/*
 * Creates MenuItemMenuItemRepository objects for Dagger from SyncPreferences, SigmaRetrofit, a
 * cloud-cache server data source interface and MenuItemMenuItemMapper, with no QaslDatabase of its
 * own. The constructor or create() holds the providers, which stay unresolved until get(). They
 * are then passed in constructor order to newInstance(), which performs the actual construction.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper;

public final class MenuItemMenuItemRepository_Factory implements Factory<MenuItemMenuItemRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * This repository depends on IDatabaseCloudCacheServerDataSource rather than IBaseDataSource,
   * the same interface the expertise repository takes. The binding behind this provider chooses
   * the implementation.
   */
  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;

  public MenuItemMenuItemRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.menuItemMenuItemMapperProvider = menuItemMenuItemMapperProvider;
  }

  @Override
  public MenuItemMenuItemRepository get() {
    // Each call builds a new repository. The four providers are resolved in order, and an
    // exception from any of them propagates before construction.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), menuItemMenuItemMapperProvider.get());
  }

  public static MenuItemMenuItemRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider) {
    return new MenuItemMenuItemRepository_Factory(prefsProvider, sigmaRetrofitProvider, databaseCloudCacheServerDataSourceProvider, menuItemMenuItemMapperProvider);
  }

  /**
   * Being public and static, this lets other code construct the repository with explicit objects
   * and bypass the providers entirely.
   */
  public static MenuItemMenuItemRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      MenuItemMenuItemMapper menuItemMenuItemMapper) {
    return new MenuItemMenuItemRepository(prefs, sigmaRetrofit, databaseCloudCacheServerDataSource, menuItemMenuItemMapper);
  }
}

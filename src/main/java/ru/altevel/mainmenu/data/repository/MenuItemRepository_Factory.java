/*
 * Provides MenuItemRepository objects for Dagger using the QaslDatabase, SyncPreferences,
 * SigmaRetrofit, an IBaseDataSource and MenuItemMapper. The factory stores five providers and does
 * no work until get(), which resolves them in constructor order and forwards them to
 * newInstance(), the one place that calls the repository constructor. create() builds the factory
 * from the same providers.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper;

public final class MenuItemRepository_Factory implements Factory<MenuItemRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Supplies the general IBaseDataSource, which the repository receives as its fourth argument,
   * after SigmaRetrofit. The binding behind this provider decides the concrete implementation.
   */
  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<MenuItemMapper> menuItemMapperProvider;

  public MenuItemRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuItemMapper> menuItemMapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.menuItemMapperProvider = menuItemMapperProvider;
  }

  @Override
  public MenuItemRepository get() {
    // Repositories are not cached here: each call produces a new MenuItemRepository from whatever
    // the five providers return at that moment.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), menuItemMapperProvider.get());
  }

  public static MenuItemRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuItemMapper> menuItemMapperProvider) {
    return new MenuItemRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, menuItemMapperProvider);
  }

  public static MenuItemRepository newInstance(QaslDatabase qaslDatabase,
      SyncPreferences prefs, SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      MenuItemMapper menuItemMapper) {
    return new MenuItemRepository(qaslDatabase, prefs, sigmaRetrofit, defaultDataSource, menuItemMapper);
  }
}

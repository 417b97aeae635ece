/*
 * Supplies MenuProductMenuModifierGroupLinkRepository instances from four providers that are
 * called lazily. The constructor and create only store the providers. get() resolves the
 * preferences, the Retrofit wrapper, the base data source and the link mapper, then passes them to
 * newInstance. No feature-specific data source is wired in here, so the repository receives only
 * IBaseDataSource for storage.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper;

public final class MenuProductMenuModifierGroupLinkRepository_Factory implements Factory<MenuProductMenuModifierGroupLinkRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<MenuProductMenuModifierGroupLinkMapper> mapperProvider;

  /**
   * No null checks are made. A null provider surfaces as a NullPointerException only when get()
   * runs, not when the factory is built.
   */
  public MenuProductMenuModifierGroupLinkRepository_Factory(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuProductMenuModifierGroupLinkMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuProductMenuModifierGroupLinkRepository get() {
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static MenuProductMenuModifierGroupLinkRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuProductMenuModifierGroupLinkMapper> mapperProvider) {
    return new MenuProductMenuModifierGroupLinkRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  /**
   * Lets a caller that already holds all four instances build the repository without any
   * providers. The arguments go to the constructor unchanged and in the same order.
   */
  public static MenuProductMenuModifierGroupLinkRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      MenuProductMenuModifierGroupLinkMapper mapper) {
    return new MenuProductMenuModifierGroupLinkRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

/*
 * Builds MenuModifierGroupLinkRepository objects for Dagger from SyncPreferences, SigmaRetrofit,
 * an IBaseDataSource and MenuModifierGroupLinkMapper. The four providers are saved unresolved, and
 * get() resolves them in constructor order and delegates to newInstance(). create() is the static
 * way to obtain the factory itself. Its dependency list has the same shape as the modifier group
 * factory and differs only in the mapper type.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper;

public final class MenuModifierGroupLinkRepository_Factory implements Factory<MenuModifierGroupLinkRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<MenuModifierGroupLinkMapper> mapperProvider;

  public MenuModifierGroupLinkRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierGroupLinkMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuModifierGroupLinkRepository get() {
    // A new repository is built on each call. The preferences provider is resolved first and the
    // mapper last, matching the constructor's parameters.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static MenuModifierGroupLinkRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierGroupLinkMapper> mapperProvider) {
    return new MenuModifierGroupLinkRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  /**
   * Lets code that already has the four objects construct the repository without any Provider
   * wrappers.
   */
  public static MenuModifierGroupLinkRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      MenuModifierGroupLinkMapper mapper) {
    return new MenuModifierGroupLinkRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

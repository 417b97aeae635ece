/*
 * Supplies MenuModifierRepository instances by holding one javax.inject Provider per constructor
 * dependency and resolving them only when get() is called. The constructor and the static create
 * method only store the five providers, and nothing is looked up at that point. get() pulls one
 * value from each provider in argument order and hands them to newInstance. newInstance is the one
 * place that calls the repository constructor, so its parameter order must follow that
 * constructor.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.IMenuModifierDataSource;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper;

public final class MenuModifierRepository_Factory implements Factory<MenuModifierRepository> {
  /**
   * Fixed at construction and never replaced, so every get() draws from the same five providers.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IMenuModifierDataSource> modifierDataSourceProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<MenuModifierMapper> mapperProvider;

  public MenuModifierRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IMenuModifierDataSource> modifierDataSourceProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.modifierDataSourceProvider = modifierDataSourceProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MenuModifierRepository get() {
    // Builds a new repository on every call. Whether its dependencies are shared or new depends on
    // what each provider returns, not on this class.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), modifierDataSourceProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  public static MenuModifierRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IMenuModifierDataSource> modifierDataSourceProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuModifierMapper> mapperProvider) {
    return new MenuModifierRepository_Factory(prefsProvider, sigmaRetrofitProvider, modifierDataSourceProvider, defaultDataSourceProvider, mapperProvider);
  }

  public static MenuModifierRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IMenuModifierDataSource modifierDataSource,
      IBaseDataSource defaultDataSource, MenuModifierMapper mapper) {
    return new MenuModifierRepository(prefs, sigmaRetrofit, modifierDataSource, defaultDataSource, mapper);
  }
}

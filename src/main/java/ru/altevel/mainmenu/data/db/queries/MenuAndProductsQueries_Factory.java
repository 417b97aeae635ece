/*
 * Constructs MenuAndProductsQueries, the type that MenuAndProductsQueriesDbSource_Factory expects
 * from its provider, through Dagger's Factory interface. It keeps providers for the database and
 * the tariffs preferences helper and resolves both inside get(). Both values then go through
 * newInstance to the constructor.
 */
package ru.altevel.mainmenu.data.db.queries;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.base.data.db.QaslDatabase;

public final class MenuAndProductsQueries_Factory implements Factory<MenuAndProductsQueries> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  public MenuAndProductsQueries_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
  }

  @Override
  public MenuAndProductsQueries get() {
    // Both providers are asked on every call, the database first, and a new queries object is
    // built each time. Because this class caches nothing, consumers that call get() repeatedly
    // receive distinct instances.
    return newInstance(qaslDatabaseProvider.get(), tariffsPreferencesHelperProvider.get());
  }

  public static MenuAndProductsQueries_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    return new MenuAndProductsQueries_Factory(qaslDatabaseProvider, tariffsPreferencesHelperProvider);
  }

  /**
   * The parameter order follows the constructor: database, then tariffs preferences helper. Any
   * reordering of the constructor has to be mirrored here and in get().
   */
  public static MenuAndProductsQueries newInstance(QaslDatabase qaslDatabase,
      TariffsPreferencesHelper tariffsPreferencesHelper) {
    return new MenuAndProductsQueries(qaslDatabase, tariffsPreferencesHelper);
  }
}

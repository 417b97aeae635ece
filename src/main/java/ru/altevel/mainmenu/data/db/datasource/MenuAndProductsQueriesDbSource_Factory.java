/*
 * Supplies MenuAndProductsQueriesDbSource objects through Dagger's Factory interface. It wraps a
 * provider of MenuAndProductsQueries, which create() or the constructor stores and get() resolves
 * on demand.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;

public final class MenuAndProductsQueriesDbSource_Factory implements Factory<MenuAndProductsQueriesDbSource> {
  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  public MenuAndProductsQueriesDbSource_Factory(
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
  }

  @Override
  public MenuAndProductsQueriesDbSource get() {
    // The queries object is fetched at call time, not at construction. Each get() therefore yields
    // a new data source over whatever instance the provider returns then.
    return newInstance(menuAndProductsQueriesProvider.get());
  }

  public static MenuAndProductsQueriesDbSource_Factory create(
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider) {
    return new MenuAndProductsQueriesDbSource_Factory(menuAndProductsQueriesProvider);
  }

  /**
   * Builds the data source directly from a queries object the caller already has, without any
   * provider.
   */
  public static MenuAndProductsQueriesDbSource newInstance(
      MenuAndProductsQueries menuAndProductsQueries) {
    return new MenuAndProductsQueriesDbSource(menuAndProductsQueries);
  }
}

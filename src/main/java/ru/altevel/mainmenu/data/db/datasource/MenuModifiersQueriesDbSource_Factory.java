/*
 * Produces MenuModifiersQueriesDbSource objects through Dagger's Factory interface. It holds a
 * provider of MenuModifiersQueries and resolves it only when get() is called, then passes the
 * result to newInstance.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries;

public final class MenuModifiersQueriesDbSource_Factory implements Factory<MenuModifiersQueriesDbSource> {
  private final Provider<MenuModifiersQueries> menuModifiersQueriesProvider;

  public MenuModifiersQueriesDbSource_Factory(
      Provider<MenuModifiersQueries> menuModifiersQueriesProvider) {
    this.menuModifiersQueriesProvider = menuModifiersQueriesProvider;
  }

  @Override
  public MenuModifiersQueriesDbSource get() {
    // Each get() pulls a queries object from the provider at that moment and wraps it in a new
    // data source. Repeated calls do not share a data source object.
    return newInstance(menuModifiersQueriesProvider.get());
  }

  public static MenuModifiersQueriesDbSource_Factory create(
      Provider<MenuModifiersQueries> menuModifiersQueriesProvider) {
    return new MenuModifiersQueriesDbSource_Factory(menuModifiersQueriesProvider);
  }

  /**
   * Builds the data source from a queries object the caller already holds.
   */
  public static MenuModifiersQueriesDbSource newInstance(
      MenuModifiersQueries menuModifiersQueries) {
    return new MenuModifiersQueriesDbSource(menuModifiersQueries);
  }
}

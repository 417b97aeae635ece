/*
 * Creates MenuModifiersQueries objects for Dagger's Factory interface. That is the type
 * MenuModifiersQueriesDbSource_Factory expects from its provider, and it is built by resolving the
 * stored database provider inside get().
 */
package ru.altevel.mainmenu.data.db.queries;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class MenuModifiersQueries_Factory implements Factory<MenuModifiersQueries> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public MenuModifiersQueries_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public MenuModifiersQueries get() {
    // Each call resolves the database again and returns a new queries object.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static MenuModifiersQueries_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new MenuModifiersQueries_Factory(qaslDatabaseProvider);
  }

  /**
   * Allows direct construction from a database that is already available.
   */
  public static MenuModifiersQueries newInstance(QaslDatabase qaslDatabase) {
    return new MenuModifiersQueries(qaslDatabase);
  }
}

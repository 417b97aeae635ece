/*
 * Creates MenuModifierDataSource objects for Dagger's Factory interface by resolving the stored
 * database provider inside get() and handing the result to newInstance.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class MenuModifierDataSource_Factory implements Factory<MenuModifierDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public MenuModifierDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public MenuModifierDataSource get() {
    // The provider is asked again on each call, so each call builds a separate data source, and
    // nothing is cached here.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static MenuModifierDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new MenuModifierDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Gives direct construction when a database is already at hand.
   */
  public static MenuModifierDataSource newInstance(QaslDatabase qaslDatabase) {
    return new MenuModifierDataSource(qaslDatabase);
  }
}

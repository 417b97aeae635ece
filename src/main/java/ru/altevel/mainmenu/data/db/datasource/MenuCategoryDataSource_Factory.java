/*
 * Constructs MenuCategoryDataSource from two providers, one for the database and one for the
 * preferences manager. Both are kept unresolved until get() runs, and then they are passed in
 * constructor order through newInstance.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.PreferencesManager;

public final class MenuCategoryDataSource_Factory implements Factory<MenuCategoryDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MenuCategoryDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MenuCategoryDataSource get() {
    // Both providers are called on every get(), the database first. Each call returns a new data
    // source, and none is kept in this class.
    return newInstance(qaslDatabaseProvider.get(), preferencesManagerProvider.get());
  }

  public static MenuCategoryDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MenuCategoryDataSource_Factory(qaslDatabaseProvider, preferencesManagerProvider);
  }

  /**
   * The argument order matches the constructor, with the database before the preferences manager.
   * Swapping the parameters here would need the same change there.
   */
  public static MenuCategoryDataSource newInstance(QaslDatabase qaslDatabase,
      PreferencesManager preferencesManager) {
    return new MenuCategoryDataSource(qaslDatabase, preferencesManager);
  }
}

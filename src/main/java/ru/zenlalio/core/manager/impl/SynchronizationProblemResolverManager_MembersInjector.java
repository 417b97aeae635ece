/*
 * Sets three fields on an existing SynchronizationProblemResolverManager: the menu and product
 * queries, the QaslDatabase and the sell point preferences helper. injectMembers pulls each value
 * from its provider and writes it through a static helper, in that order. The helpers can also be
 * called on their own to set a single field. Values are assigned exactly as returned, with no null
 * check, so a provider that returns null leaves the matching field null.
 */
package ru.zenlalio.core.manager.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;

public final class SynchronizationProblemResolverManager_MembersInjector implements MembersInjector<SynchronizationProblemResolverManager> {
  private final Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  /**
   * Only the providers are stored; no database or query object is obtained until injectMembers
   * runs.
   */
  public SynchronizationProblemResolverManager_MembersInjector(
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider,
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    this.menuAndProductsQueriesProvider = menuAndProductsQueriesProvider;
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
  }

  public static MembersInjector<SynchronizationProblemResolverManager> create(
      Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider,
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    return new SynchronizationProblemResolverManager_MembersInjector(menuAndProductsQueriesProvider, qaslDatabaseProvider, sellPointPrefsProvider);
  }

  @Override
  public void injectMembers(SynchronizationProblemResolverManager instance) {
    SynchronizationProblemResolverManager_MembersInjector.injectMenuAndProductsQueries(instance, menuAndProductsQueriesProvider.get());
    SynchronizationProblemResolverManager_MembersInjector.injectQaslDatabase(instance, qaslDatabaseProvider.get());
    SynchronizationProblemResolverManager_MembersInjector.injectSellPointPrefs(instance, sellPointPrefsProvider.get());
  }

  public static void injectMenuAndProductsQueries(
      SynchronizationProblemResolverManager instance,
      MenuAndProductsQueries menuAndProductsQueries) {
    // A direct assignment, so the field must not be private in
    // SynchronizationProblemResolverManager.
    instance.menuAndProductsQueries = menuAndProductsQueries;
  }

  public static void injectQaslDatabase(SynchronizationProblemResolverManager instance,
      QaslDatabase qaslDatabase) {
    // Like the other helpers, it overwrites any value already in the field.
    instance.qaslDatabase = qaslDatabase;
  }

  public static void injectSellPointPrefs(SynchronizationProblemResolverManager instance,
      SellPointPreferencesHelper sellPointPrefs) {
    // It is static and independent of the injector's providers, so the preferences helper can be
    // set alone.
    instance.sellPointPrefs = sellPointPrefs;
  }
}

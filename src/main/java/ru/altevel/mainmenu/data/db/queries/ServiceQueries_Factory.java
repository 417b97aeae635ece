/*
 * Constructs ServiceQueries, the type that ServiceQueriesDbSource_Factory expects from its
 * provider, through Dagger's Factory interface. Providers for the database and the tariffs
 * preferences helper are stored unresolved and are only queried when get() runs.
 */
package ru.altevel.mainmenu.data.db.queries;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.base.data.db.QaslDatabase;

public final class ServiceQueries_Factory implements Factory<ServiceQueries> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  public ServiceQueries_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
  }

  @Override
  public ServiceQueries get() {
    // Both providers are called on each get(), the database first, and the results feed a new
    // queries object. No instance is retained here between calls.
    return newInstance(qaslDatabaseProvider.get(), tariffsPreferencesHelperProvider.get());
  }

  public static ServiceQueries_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    return new ServiceQueries_Factory(qaslDatabaseProvider, tariffsPreferencesHelperProvider);
  }

  /**
   * The arguments follow the constructor order, database before tariffs preferences helper.
   * Changing that constructor requires matching changes here and in get().
   */
  public static ServiceQueries newInstance(QaslDatabase qaslDatabase,
      TariffsPreferencesHelper tariffsPreferencesHelper) {
    return new ServiceQueries(qaslDatabase, tariffsPreferencesHelper);
  }
}

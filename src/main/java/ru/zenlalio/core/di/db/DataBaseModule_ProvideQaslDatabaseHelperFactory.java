/*
 * Produces the QaslDatabase from the main BaseDatabaseHelper and the sell point preferences by
 * delegating to the module's provideQaslDatabaseHelper. Because it takes the helper through a
 * provider, the main helper is obtained only when get runs, which ties this object's creation to
 * the main database helper's.
 */
package ru.zenlalio.core.di.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;

public final class DataBaseModule_ProvideQaslDatabaseHelperFactory implements Factory<QaslDatabase> {
  private final DataBaseModule module;

  private final Provider<BaseDatabaseHelper> mainDbHelperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  public DataBaseModule_ProvideQaslDatabaseHelperFactory(DataBaseModule module,
      Provider<BaseDatabaseHelper> mainDbHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    this.module = module;
    this.mainDbHelperProvider = mainDbHelperProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
  }

  @Override
  public QaslDatabase get() {
    // Both providers are resolved on each call, in argument order: the main helper first, then the
    // preferences.
    return provideQaslDatabaseHelper(module, mainDbHelperProvider.get(), sellPointPrefsProvider.get());
  }

  public static DataBaseModule_ProvideQaslDatabaseHelperFactory create(DataBaseModule module,
      Provider<BaseDatabaseHelper> mainDbHelperProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider) {
    return new DataBaseModule_ProvideQaslDatabaseHelperFactory(module, mainDbHelperProvider, sellPointPrefsProvider);
  }

  public static QaslDatabase provideQaslDatabaseHelper(DataBaseModule instance,
      BaseDatabaseHelper mainDbHelper, SellPointPreferencesHelper sellPointPreferencesHelper) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideQaslDatabaseHelper(mainDbHelper, sellPointPreferencesHelper));
  }
}

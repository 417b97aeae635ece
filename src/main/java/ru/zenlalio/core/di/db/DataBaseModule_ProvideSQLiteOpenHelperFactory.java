/*
 * Hands out an SQLiteOpenHelper built by the module's provideSQLiteOpenHelper from the same three
 * inputs the BaseDatabaseHelper factory uses: the application, the loyalty preferences helper and
 * the sync preferences. Construction only stores the providers; get resolves them and calls the
 * module, and a null result is turned into a NullPointerException.
 */
package ru.zenlalio.core.di.db;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

public final class DataBaseModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DataBaseModule module;

  private final Provider<CashRegisterApplication<?>> applicationProvider;

  private final Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  public DataBaseModule_ProvideSQLiteOpenHelperFactory(DataBaseModule module,
      Provider<CashRegisterApplication<?>> applicationProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loyaltyPreferencesHelperProvider = loyaltyPreferencesHelperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // Providers are read left to right on every call, so application, loyalty preferences and sync
    // preferences are fetched in that order before the module runs.
    return provideSQLiteOpenHelper(module, applicationProvider.get(), loyaltyPreferencesHelperProvider.get(), syncPreferencesProvider.get());
  }

  public static DataBaseModule_ProvideSQLiteOpenHelperFactory create(DataBaseModule module,
      Provider<CashRegisterApplication<?>> applicationProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new DataBaseModule_ProvideSQLiteOpenHelperFactory(module, applicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider);
  }

  /**
   * Static form for callers that already have the inputs; it applies the same null check as get.
   */
  public static SQLiteOpenHelper provideSQLiteOpenHelper(DataBaseModule instance,
      CashRegisterApplication<?> application, LoyaltyPreferencesHelper loyaltyPreferencesHelper,
      SyncPreferences syncPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSQLiteOpenHelper(application, loyaltyPreferencesHelper, syncPreferences));
  }
}

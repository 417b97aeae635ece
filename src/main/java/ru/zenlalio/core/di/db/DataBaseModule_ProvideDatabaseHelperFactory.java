/*
 * Builds a BaseDatabaseHelper by passing the application, the loyalty preferences helper and the
 * sync preferences to the module's provideDatabaseHelper. The factory holds one provider per
 * dependency and resolves all three only when get is called, not at construction, so creating the
 * factory does not build its inputs. A null from the module becomes a NullPointerException instead
 * of being returned.
 */
package ru.zenlalio.core.di.db;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;

public final class DataBaseModule_ProvideDatabaseHelperFactory implements Factory<BaseDatabaseHelper> {
  private final DataBaseModule module;

  private final Provider<CashRegisterApplication<?>> applicationProvider;

  private final Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  public DataBaseModule_ProvideDatabaseHelperFactory(DataBaseModule module,
      Provider<CashRegisterApplication<?>> applicationProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loyaltyPreferencesHelperProvider = loyaltyPreferencesHelperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  @Override
  public BaseDatabaseHelper get() {
    // Each get asks every provider again; whether the helper's inputs are shared or fresh
    // instances depends on the providers passed to create.
    return provideDatabaseHelper(module, applicationProvider.get(), loyaltyPreferencesHelperProvider.get(), syncPreferencesProvider.get());
  }

  public static DataBaseModule_ProvideDatabaseHelperFactory create(DataBaseModule module,
      Provider<CashRegisterApplication<?>> applicationProvider,
      Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new DataBaseModule_ProvideDatabaseHelperFactory(module, applicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider);
  }

  /**
   * Static entry that skips the providers: callers that already hold the three inputs can call it
   * directly and get the same null check.
   */
  public static BaseDatabaseHelper provideDatabaseHelper(DataBaseModule instance,
      CashRegisterApplication<?> application, LoyaltyPreferencesHelper loyaltyPreferencesHelper,
      SyncPreferences syncPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(application, loyaltyPreferencesHelper, syncPreferences));
  }
}

/*
 * Dagger factory that builds MigrationPreferencesHelper from a SharedPreferencesProvider supplied
 * through a Provider and resolved lazily in get().
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPreferencesHelper_Factory implements Factory<MigrationPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public MigrationPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call resolves the provider and constructs a separate helper; this factory does not keep
   * one.
   */
  @Override
  public MigrationPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static MigrationPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new MigrationPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Creates the helper directly when the dependency is already in hand, without consulting the
   * provider.
   */
  public static MigrationPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new MigrationPreferencesHelper(sharedPreferencesProvider);
  }
}

/*
 * Builds OperationsPreferencesHelper objects for dependency injection from one
 * SharedPreferencesProvider provider. get() reads the provider and passes the value to
 * newInstance, which calls the constructor, while create wraps a provider in a new factory.
 */
package ru.zenlalio.operations.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class OperationsPreferencesHelper_Factory implements Factory<OperationsPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public OperationsPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OperationsPreferencesHelper get() {
    // Each call constructs a new helper, and whether the preferences source is shared depends on
    // the provider passed in.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static OperationsPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new OperationsPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static OperationsPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new OperationsPreferencesHelper(sharedPreferencesProvider);
  }
}

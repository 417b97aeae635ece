/*
 * Supplies UnsupportedCCSSyncHelper instances to Dagger. get() pulls a SharedPreferencesProvider
 * from the held provider and passes it to newInstance, so every get() call builds a new helper.
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsupportedCCSSyncHelper_Factory implements Factory<UnsupportedCCSSyncHelper> {
  /**
   * Only stored by the constructor; it is resolved on each get() call.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public UnsupportedCCSSyncHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UnsupportedCCSSyncHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UnsupportedCCSSyncHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new UnsupportedCCSSyncHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Static path that builds the helper from an already-resolved dependency, without going through
   * a Provider.
   */
  public static UnsupportedCCSSyncHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new UnsupportedCCSSyncHelper(sharedPreferencesProvider);
  }
}

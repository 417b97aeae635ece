/*
 * Dagger factory that builds a BelritraLicenceUseCase from an injected SharedPreferencesProvider;
 * get asks the provider for its value on each call and passes it to newInstance.
 */
package ru.zenlalio.qasl_reader_lib.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BelritraLicenceUseCase_Factory implements Factory<BelritraLicenceUseCase> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public BelritraLicenceUseCase_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BelritraLicenceUseCase get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BelritraLicenceUseCase_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new BelritraLicenceUseCase_Factory(sharedPreferencesProvider);
  }

  // Builds directly from an already obtained preferences provider, with no Provider lookup; get
  // routes through here, so each get yields a new use case.
  public static BelritraLicenceUseCase newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new BelritraLicenceUseCase(sharedPreferencesProvider);
  }
}

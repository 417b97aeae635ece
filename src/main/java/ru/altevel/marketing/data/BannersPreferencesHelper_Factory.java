/*
 * Dagger factory for BannersPreferencesHelper: create wraps a Provider of
 * SharedPreferencesProvider, and get takes one from it and passes it to newInstance, which calls
 * the constructor directly.
 */
package ru.altevel.marketing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class BannersPreferencesHelper_Factory implements Factory<BannersPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> provider;

  public BannersPreferencesHelper_Factory(Provider<SharedPreferencesProvider> provider) {
    this.provider = provider;
  }

  @Override
  public BannersPreferencesHelper get() {
    // The provider is queried on each call, so every get call builds a new helper.
    return newInstance(provider.get());
  }

  public static BannersPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> provider) {
    return new BannersPreferencesHelper_Factory(provider);
  }

  public static BannersPreferencesHelper newInstance(SharedPreferencesProvider provider) {
    return new BannersPreferencesHelper(provider);
  }
}

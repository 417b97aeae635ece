/*
 * Builds SubscriptionPrefs from a SharedPreferencesProvider held behind an injected Provider.
 * create wraps that provider in a factory, get resolves it, and newInstance passes the result to
 * the constructor.
 */
package ru.altevel.account.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class SubscriptionPrefs_Factory implements Factory<SubscriptionPrefs> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public SubscriptionPrefs_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SubscriptionPrefs get() {
    // The provider is asked again on every call, so each get returns a new SubscriptionPrefs.
    // Whether those instances share one SharedPreferencesProvider depends on how that provider is
    // bound.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SubscriptionPrefs_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new SubscriptionPrefs_Factory(sharedPreferencesProvider);
  }

  public static SubscriptionPrefs newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new SubscriptionPrefs(sharedPreferencesProvider);
  }
}

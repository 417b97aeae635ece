/*
 * Supplies MainMenuPreferencesHelper instances for Dagger. The single SharedPreferencesProvider
 * dependency is held as a provider, resolved only when get() runs, and handed to newInstance(),
 * which calls the constructor directly.
 */
package ru.altevel.mainmenu.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class MainMenuPreferencesHelper_Factory implements Factory<MainMenuPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> providerProvider;

  public MainMenuPreferencesHelper_Factory(Provider<SharedPreferencesProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MainMenuPreferencesHelper get() {
    // Nothing is cached here: every call builds a new helper around whatever the provider returns.
    return newInstance(providerProvider.get());
  }

  public static MainMenuPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> providerProvider) {
    return new MainMenuPreferencesHelper_Factory(providerProvider);
  }

  public static MainMenuPreferencesHelper newInstance(SharedPreferencesProvider provider) {
    return new MainMenuPreferencesHelper(provider);
  }
}

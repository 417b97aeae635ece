/*
 * Supplies TransportPreferencesHelper objects that wrap a SharedPreferencesProvider. get resolves
 * the provider and passes the result to newInstance, which calls the constructor. create stores
 * the provider without resolving it, so preference access waits until an instance is requested,
 * and each get call creates a separate helper.
 */
package ru.altevel.transport.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class TransportPreferencesHelper_Factory implements Factory<TransportPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public TransportPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TransportPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TransportPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new TransportPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static TransportPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new TransportPreferencesHelper(sharedPreferencesProvider);
  }
}

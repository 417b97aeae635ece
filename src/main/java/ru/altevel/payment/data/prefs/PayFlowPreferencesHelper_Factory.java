/*
 * Builds PayFlowPreferencesHelper objects for the Dagger graph from a SharedPreferencesProvider
 * that arrives through a javax.inject Provider. get() resolves the provider and passes the result
 * to newInstance, so each call constructs a new helper.
 */
package ru.altevel.payment.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class PayFlowPreferencesHelper_Factory implements Factory<PayFlowPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public PayFlowPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PayFlowPreferencesHelper get() {
    // The provider is resolved here rather than in the constructor, so the preferences dependency
    // is looked up on each get() call.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PayFlowPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new PayFlowPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static PayFlowPreferencesHelper newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new PayFlowPreferencesHelper(sharedPreferencesProvider);
  }
}

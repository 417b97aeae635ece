/*
 * Dagger factory that turns an injected Android Context into a SharedPreferencesProvider, the
 * dependency taken by most preference factories in this package.
 */
package ru.altevel.base.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesProvider_Factory implements Factory<SharedPreferencesProvider> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new SharedPreferencesProvider on every call from the Context the provider returns.
   */
  @Override
  public SharedPreferencesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesProvider_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesProvider_Factory(contextProvider);
  }

  public static SharedPreferencesProvider newInstance(Context context) {
    return new SharedPreferencesProvider(context);
  }
}

/*
 * Builds BuildInfoProvider objects for Dagger from a Context provider and a
 * SharedPreferencesProvider provider. get() fetches both dependencies and passes them to
 * newInstance, which calls the constructor; create only wraps the two providers. Every get() call
 * constructs a fresh BuildInfoProvider, so any sharing must come from scoping applied around this
 * factory.
 */
package ru.zenlalio.core.base.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

@SuppressWarnings("ALL")
public final class BuildInfoProvider_Factory implements Factory<BuildInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public BuildInfoProvider_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BuildInfoProvider get() {
    // The Context is fetched before the preferences provider, matching the constructor's argument
    // order.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static BuildInfoProvider_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new BuildInfoProvider_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static BuildInfoProvider newInstance(Context context,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new BuildInfoProvider(context, sharedPreferencesProvider);
  }
}

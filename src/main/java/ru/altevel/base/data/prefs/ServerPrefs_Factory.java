/*
 * Dagger factory that builds ServerPrefs from two providers, shared preferences and build info,
 * both resolved only inside get().
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;

public final class ServerPrefs_Factory implements Factory<ServerPrefs> {
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public ServerPrefs_Factory(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.prefsProvider = prefsProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Resolves the preferences provider first, then build info, and returns a new ServerPrefs on
   * each call; no result is kept.
   */
  @Override
  public ServerPrefs get() {
    return newInstance(prefsProvider.get(), buildInfoProvider.get());
  }

  public static ServerPrefs_Factory create(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ServerPrefs_Factory(prefsProvider, buildInfoProvider);
  }

  /**
   * Constructs ServerPrefs directly from ready objects; the argument order must match the
   * ServerPrefs constructor.
   */
  public static ServerPrefs newInstance(SharedPreferencesProvider prefsProvider,
      IBuildInfoProvider buildInfoProvider) {
    return new ServerPrefs(prefsProvider, buildInfoProvider);
  }
}

/*
 * Builds NetConfigRepository instances for dependency injection. get pulls a ServerPrefs and a
 * ConfigurationManager from the two stored providers and passes them to newInstance, which calls
 * the constructor. create only wraps the providers, so nothing is fetched until get runs.
 */
package ru.altevel.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.settings.data.utils.ConfigurationManager;

public final class NetConfigRepository_Factory implements Factory<NetConfigRepository> {
  private final Provider<ServerPrefs> serverPrefsProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NetConfigRepository_Factory(Provider<ServerPrefs> serverPrefsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.serverPrefsProvider = serverPrefsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public NetConfigRepository get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped; this factory keeps no instance of its own.
    return newInstance(serverPrefsProvider.get(), configurationManagerProvider.get());
  }

  public static NetConfigRepository_Factory create(Provider<ServerPrefs> serverPrefsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NetConfigRepository_Factory(serverPrefsProvider, configurationManagerProvider);
  }

  public static NetConfigRepository newInstance(ServerPrefs serverPrefs,
      ConfigurationManager configurationManager) {
    return new NetConfigRepository(serverPrefs, configurationManager);
  }
}

/*
 * Dagger factory that gets a NetworkInterfaceProvider from SettingsModule. get delegates to the
 * static provideNetworkInterfaceProvider, which callers can also use without a factory object.
 * Each get calls the module again, with no caching here.
 */
package ru.altevel.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.settings.data.utils.NetworkInterfaceProvider;

public final class SettingsModule_ProvideNetworkInterfaceProviderFactory implements Factory<NetworkInterfaceProvider> {
  private final SettingsModule module;

  public SettingsModule_ProvideNetworkInterfaceProviderFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public NetworkInterfaceProvider get() {
    return provideNetworkInterfaceProvider(module);
  }

  public static SettingsModule_ProvideNetworkInterfaceProviderFactory create(SettingsModule module) {
    return new SettingsModule_ProvideNetworkInterfaceProviderFactory(module);
  }

  public static NetworkInterfaceProvider provideNetworkInterfaceProvider(SettingsModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkInterfaceProvider());
  }
}

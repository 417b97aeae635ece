/*
 * Dagger factory that builds a LanDiscoveryManager by calling SettingsModule with a
 * PortAvailabilityValidator and a NetworkInterfaceProvider. Each get pulls both dependencies from
 * their providers and passes them to the static provideLanDiscoveryManager, which calls the module
 * method and rejects a null result. Whether instances are shared between calls is decided by the
 * providers passed to create, not by this class.
 */
package ru.altevel.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.settings.data.utils.LanDiscoveryManager;
import ru.altevel.settings.data.utils.NetworkInterfaceProvider;
import ru.altevel.settings.data.utils.PortAvailabilityValidator;

public final class SettingsModule_ProvideLanDiscoveryManagerFactory implements Factory<LanDiscoveryManager> {
  private final SettingsModule module;

  /**
   * Resolved on every get rather than at construction, so its scoping comes from the provider
   * passed in.
   */
  private final Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider;

  private final Provider<NetworkInterfaceProvider> networkInterfaceProvider;

  public SettingsModule_ProvideLanDiscoveryManagerFactory(SettingsModule module,
      Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider,
      Provider<NetworkInterfaceProvider> networkInterfaceProvider) {
    this.module = module;
    this.portAvailabilityValidatorProvider = portAvailabilityValidatorProvider;
    this.networkInterfaceProvider = networkInterfaceProvider;
  }

  @Override
  public LanDiscoveryManager get() {
    // Provider arguments are evaluated left to right: validator first, then network interface
    // provider.
    return provideLanDiscoveryManager(module, portAvailabilityValidatorProvider.get(), networkInterfaceProvider.get());
  }

  public static SettingsModule_ProvideLanDiscoveryManagerFactory create(SettingsModule module,
      Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider,
      Provider<NetworkInterfaceProvider> networkInterfaceProvider) {
    return new SettingsModule_ProvideLanDiscoveryManagerFactory(module, portAvailabilityValidatorProvider, networkInterfaceProvider);
  }

  public static LanDiscoveryManager provideLanDiscoveryManager(SettingsModule module,
      PortAvailabilityValidator portAvailabilityValidator,
      NetworkInterfaceProvider networkInterfaceProvider) {
    // Throws NullPointerException if the module method returns null, because the provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(module.provideLanDiscoveryManager(portAvailabilityValidator, networkInterfaceProvider));
  }
}

/*
 * Builds LanDiscoveryManager objects from a PortAvailabilityValidator and a
 * NetworkInterfaceProvider, both from the same package, which is why only the injection types are
 * imported. get resolves the two providers on every call and hands them to newInstance, which
 * invokes the constructor.
 */
package ru.altevel.settings.data.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanDiscoveryManager_Factory implements Factory<LanDiscoveryManager> {
  private final Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider;

  private final Provider<NetworkInterfaceProvider> networkInterfaceProvider;

  public LanDiscoveryManager_Factory(
      Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider,
      Provider<NetworkInterfaceProvider> networkInterfaceProvider) {
    this.portAvailabilityValidatorProvider = portAvailabilityValidatorProvider;
    this.networkInterfaceProvider = networkInterfaceProvider;
  }

  @Override
  public LanDiscoveryManager get() {
    // If these providers are the dependency-free factories of this package, each call also yields
    // a fresh validator and interface provider, so managers share neither unless a scope is
    // applied where the providers are wired.
    return newInstance(portAvailabilityValidatorProvider.get(), networkInterfaceProvider.get());
  }

  public static LanDiscoveryManager_Factory create(
      Provider<PortAvailabilityValidator> portAvailabilityValidatorProvider,
      Provider<NetworkInterfaceProvider> networkInterfaceProvider) {
    return new LanDiscoveryManager_Factory(portAvailabilityValidatorProvider, networkInterfaceProvider);
  }

  /**
   * Lets callers that already hold both collaborators construct a manager without going through
   * providers.
   */
  public static LanDiscoveryManager newInstance(
      PortAvailabilityValidator portAvailabilityValidator, NetworkInterfaceProvider networkInterfaceProvider) {
    return new LanDiscoveryManager(portAvailabilityValidator, networkInterfaceProvider);
  }
}

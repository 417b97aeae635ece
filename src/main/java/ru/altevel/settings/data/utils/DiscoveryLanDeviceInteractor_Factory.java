/*
 * Creates DiscoveryLanDeviceInteractor objects from an IDeviceManager and a LanDiscoveryManager
 * obtained through providers. get resolves both and passes them to newInstance, which calls the
 * constructor; nothing is cached between calls.
 */
package ru.altevel.settings.data.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.usecase.IDeviceManager;

public final class DiscoveryLanDeviceInteractor_Factory implements Factory<DiscoveryLanDeviceInteractor> {
  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<LanDiscoveryManager> lanDiscoveryManagerProvider;

  public DiscoveryLanDeviceInteractor_Factory(Provider<IDeviceManager> deviceManagerProvider,
      Provider<LanDiscoveryManager> lanDiscoveryManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.lanDiscoveryManagerProvider = lanDiscoveryManagerProvider;
  }

  @Override
  public DiscoveryLanDeviceInteractor get() {
    // The device manager is resolved before the discovery manager, matching the constructor's
    // parameter order.
    return newInstance(deviceManagerProvider.get(), lanDiscoveryManagerProvider.get());
  }

  public static DiscoveryLanDeviceInteractor_Factory create(
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<LanDiscoveryManager> lanDiscoveryManagerProvider) {
    return new DiscoveryLanDeviceInteractor_Factory(deviceManagerProvider, lanDiscoveryManagerProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold both
   * collaborators.
   */
  public static DiscoveryLanDeviceInteractor newInstance(IDeviceManager deviceManager,
      LanDiscoveryManager lanDiscoveryManager) {
    return new DiscoveryLanDeviceInteractor(deviceManager, lanDiscoveryManager);
  }
}

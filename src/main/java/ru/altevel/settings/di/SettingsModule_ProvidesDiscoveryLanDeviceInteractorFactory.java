/*
 * Dagger factory that builds a DiscoveryLanDeviceInteractor through SettingsModule from an
 * IDeviceManager and a LanDiscoveryManager. Each get resolves both providers and passes them to
 * the static providesDiscoveryLanDeviceInteractor, which invokes the module method and null-checks
 * its result. The LanDiscoveryManager provider can be a
 * SettingsModule_ProvideLanDiscoveryManagerFactory, since Dagger factories are providers.
 */
package ru.altevel.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.data.utils.LanDiscoveryManager;

public final class SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory implements Factory<DiscoveryLanDeviceInteractor> {
  private final SettingsModule module;

  private final Provider<IDeviceManager> deviceManagerProvider;

  /**
   * Resolved on each get; if it is an unscoped factory, every interactor gets a new discovery
   * manager.
   */
  private final Provider<LanDiscoveryManager> lanDiscoveryManagerProvider;

  public SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory(SettingsModule module,
      Provider<IDeviceManager> deviceManagerProvider,
      Provider<LanDiscoveryManager> lanDiscoveryManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.lanDiscoveryManagerProvider = lanDiscoveryManagerProvider;
  }

  @Override
  public DiscoveryLanDeviceInteractor get() {
    // The device manager is obtained before the discovery manager, following argument order.
    return providesDiscoveryLanDeviceInteractor(module, deviceManagerProvider.get(), lanDiscoveryManagerProvider.get());
  }

  public static SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory create(
      SettingsModule module, Provider<IDeviceManager> deviceManagerProvider,
      Provider<LanDiscoveryManager> lanDiscoveryManagerProvider) {
    return new SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory(module, deviceManagerProvider, lanDiscoveryManagerProvider);
  }

  public static DiscoveryLanDeviceInteractor providesDiscoveryLanDeviceInteractor(
      SettingsModule module, IDeviceManager deviceManager,
      LanDiscoveryManager lanDiscoveryManager) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDiscoveryLanDeviceInteractor(deviceManager, lanDiscoveryManager));
  }
}

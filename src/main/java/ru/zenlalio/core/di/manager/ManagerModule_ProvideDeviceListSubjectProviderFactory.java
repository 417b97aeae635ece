/*
 * Produces an IDeviceListSubjectProvider by resolving an IDeviceManager and passing it to
 * ManagerModule.provideDeviceListSubjectProvider, so the list-subject provider is built on top of
 * whatever device manager its provider supplies.
 */
package ru.zenlalio.core.di.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.hardware.IDeviceListSubjectProvider;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;

public final class ManagerModule_ProvideDeviceListSubjectProviderFactory implements Factory<IDeviceListSubjectProvider> {
  private final ManagerModule module;

  private final Provider<IDeviceManager> deviceManagerProvider;

  public ManagerModule_ProvideDeviceListSubjectProviderFactory(ManagerModule module,
      Provider<IDeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public IDeviceListSubjectProvider get() {
    // The device manager is requested anew on each call; whether consecutive calls share one
    // IDeviceManager depends on how deviceManagerProvider itself behaves, not on this class.
    return provideDeviceListSubjectProvider(module, deviceManagerProvider.get());
  }

  public static ManagerModule_ProvideDeviceListSubjectProviderFactory create(ManagerModule module,
      Provider<IDeviceManager> deviceManagerProvider) {
    return new ManagerModule_ProvideDeviceListSubjectProviderFactory(module, deviceManagerProvider);
  }

  public static IDeviceListSubjectProvider provideDeviceListSubjectProvider(ManagerModule instance,
      IDeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceListSubjectProvider(deviceManager));
  }
}

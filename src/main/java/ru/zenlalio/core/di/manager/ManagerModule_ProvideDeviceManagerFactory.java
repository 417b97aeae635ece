/*
 * Creates an IDeviceManager from a Context through ManagerModule.provideDeviceManager; this is the
 * same type the device-list subject factory takes as its dependency.
 */
package ru.zenlalio.core.di.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.usecase.IDeviceManager;

public final class ManagerModule_ProvideDeviceManagerFactory implements Factory<IDeviceManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideDeviceManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDeviceManager get() {
    return provideDeviceManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideDeviceManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideDeviceManagerFactory(module, contextProvider);
  }

  public static IDeviceManager provideDeviceManager(ManagerModule instance, Context context) {
    // Null from the module method becomes a NullPointerException here, so a device manager that
    // cannot be built fails at the point of injection instead of at later use.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager(context));
  }
}

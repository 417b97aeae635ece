/*
 * Produces an IScaleManager from an Android Context, an IDeviceManager, a UsbHelper and scale
 * preferences by forwarding them to ManagerModule.provideScaleManager. The constructor only
 * records the module and four Providers. get() resolves all four in parameter order on each call
 * and delegates to the static provideScaleManager, which fails with a NullPointerException if the
 * module yields null.
 */
package ru.zenlalio.core.di.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper;
import ru.altevel.scales.domain.IScaleManager;

public final class ManagerModule_ProvideScaleManagerFactory implements Factory<IScaleManager> {
  private final ManagerModule module;

  /**
   * The Context is resolved on each get() call, so the factory holds only this Provider and no
   * Context of its own.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<UsbHelper> usbHelperProvider;

  private final Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider;

  public ManagerModule_ProvideScaleManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<IDeviceManager> deviceManagerProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.usbHelperProvider = usbHelperProvider;
    this.scalesPreferencesHelperProvider = scalesPreferencesHelperProvider;
  }

  @Override
  public IScaleManager get() {
    // If one of the four Providers throws, those after it are not asked and the module method is
    // never reached.
    return provideScaleManager(module, contextProvider.get(), deviceManagerProvider.get(), usbHelperProvider.get(), scalesPreferencesHelperProvider.get());
  }

  public static ManagerModule_ProvideScaleManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<IDeviceManager> deviceManagerProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider) {
    return new ManagerModule_ProvideScaleManagerFactory(module, contextProvider, deviceManagerProvider, usbHelperProvider, scalesPreferencesHelperProvider);
  }

  public static IScaleManager provideScaleManager(ManagerModule instance, Context context,
      IDeviceManager deviceManager, UsbHelper usbHelper,
      ScalesPreferencesHelper scalesPreferencesHelper) {
    // Usable without a factory instance when all four values are already at hand; the null check
    // on the result still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideScaleManager(context, deviceManager, usbHelper, scalesPreferencesHelper));
  }
}

/*
 * Creates an IScannersManager for injection by collecting a Context, an IDeviceManager, a
 * UsbHelper, scanner preferences and a SubscriptionHelper and passing them to
 * ManagerModule.provideScannersManager. The dependencies stay behind Providers until get() runs.
 * Each get() call resolves all five in declaration order and goes through the static
 * provideScannersManager, which rejects a null module result with a NullPointerException. The
 * factory keeps no result between calls.
 */
package ru.zenlalio.core.di.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper;
import ru.altevel.account.domain.SubscriptionHelper;

public final class ManagerModule_ProvideScannersManagerFactory implements Factory<IScannersManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IDeviceManager> deviceManagerProvider;

  private final Provider<UsbHelper> usbHelperProvider;

  private final Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * No argument is validated here; a null module or Provider fails only when get() dereferences
   * it.
   */
  public ManagerModule_ProvideScannersManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<IDeviceManager> deviceManagerProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.usbHelperProvider = usbHelperProvider;
    this.scannerPreferencesHelperProvider = scannerPreferencesHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public IScannersManager get() {
    // Evaluated left to right, with the context first and the subscription helper last. An
    // exception from any Provider stops the remaining ones, and the module is not called.
    return provideScannersManager(module, contextProvider.get(), deviceManagerProvider.get(), usbHelperProvider.get(), scannerPreferencesHelperProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static ManagerModule_ProvideScannersManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<IDeviceManager> deviceManagerProvider,
      Provider<UsbHelper> usbHelperProvider,
      Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new ManagerModule_ProvideScannersManagerFactory(module, contextProvider, deviceManagerProvider, usbHelperProvider, scannerPreferencesHelperProvider, subscriptionHelperProvider);
  }

  public static IScannersManager provideScannersManager(ManagerModule instance, Context context,
      IDeviceManager deviceManager, UsbHelper usbHelper,
      ScannerPreferencesHelper scannerPreferencesHelper, SubscriptionHelper subscriptionHelper) {
    // Direct path for callers that already hold concrete values; the same null check guards its
    // result.
    return Preconditions.checkNotNullFromProvides(instance.provideScannersManager(context, deviceManager, usbHelper, scannerPreferencesHelper, subscriptionHelper));
  }
}

/*
 * Completes an already constructed PopUpErrorDialog by assigning its fiscalPrinterManager and
 * deviceInfoPrefs fields from two providers. injectMembers reads both providers and delegates to
 * two static setters, which write the fields directly and so need those fields visible from this
 * package.
 */
package ru.altevel.fiscal.presentation.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;

/**
 * Fills the fiscalPrinterManager and deviceInfoPrefs fields of a PopUpErrorDialog that has already been constructed.
 * The dialog has to be injected before it reads that field.
 */
public final class PopUpErrorDialog_MembersInjector implements MembersInjector<PopUpErrorDialog> {
  private final Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  public PopUpErrorDialog_MembersInjector(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    this.fiscalPrinterManagerProvider = fiscalPrinterManagerProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
  }

  public static MembersInjector<PopUpErrorDialog> create(
      Provider<FiscalPrinterManager> fiscalPrinterManagerProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider) {
    return new PopUpErrorDialog_MembersInjector(fiscalPrinterManagerProvider, deviceInfoPrefsProvider);
  }

  @Override
  public void injectMembers(PopUpErrorDialog instance) {
    // The manager is assigned before the device info helper. If the first provider throws, this
    // call leaves neither field set.
    injectFiscalPrinterManager(instance, fiscalPrinterManagerProvider.get());
    injectDeviceInfoPrefs(instance, deviceInfoPrefsProvider.get());
  }

  /**
   * This setter is static, so a single field can be set from a value the caller already holds
   * without going through the providers.
   */
  public static void injectFiscalPrinterManager(PopUpErrorDialog instance,
      FiscalPrinterManager fiscalPrinterManager) {
    instance.fiscalPrinterManager = fiscalPrinterManager;
  }

  public static void injectDeviceInfoPrefs(PopUpErrorDialog instance,
      DeviceInfoPreferencesHelper deviceInfoPrefs) {
    instance.deviceInfoPrefs = deviceInfoPrefs;
  }
}

/*
 * Provides PrinterPaymentsErrorMapper instances whose only dependency is a
 * DeviceInfoPreferencesHelper, obtained through a Provider at each get call.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class PrinterPaymentsErrorMapper_Factory implements Factory<PrinterPaymentsErrorMapper> {
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  public PrinterPaymentsErrorMapper_Factory(
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
  }

  @Override
  public PrinterPaymentsErrorMapper get() {
    // The helper is fetched now, not when the factory was built, so each new mapper gets whatever
    // instance the provider currently returns.
    return newInstance(deviceInfoPreferencesHelperProvider.get());
  }

  public static PrinterPaymentsErrorMapper_Factory create(
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    return new PrinterPaymentsErrorMapper_Factory(deviceInfoPreferencesHelperProvider);
  }

  /**
   * Builds the mapper directly from an existing helper, bypassing the Provider.
   */
  public static PrinterPaymentsErrorMapper newInstance(
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper) {
    return new PrinterPaymentsErrorMapper(deviceInfoPreferencesHelper);
  }
}

/*
 * Supplies PaymentObjectTypeHelper objects for Dagger. The only dependency is the printer
 * preferences helper, which get() reads from its provider on each call and passes to the
 * constructor through newInstance().
 */
package ru.altevel.payment.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class PaymentObjectTypeHelper_Factory implements Factory<PaymentObjectTypeHelper> {
  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  public PaymentObjectTypeHelper_Factory(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
  }

  @Override
  public PaymentObjectTypeHelper get() {
    // One provider lookup per call, so every call makes a new helper while the preferences helper
    // it receives may be shared.
    return newInstance(printerPreferencesHelperProvider.get());
  }

  public static PaymentObjectTypeHelper_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    return new PaymentObjectTypeHelper_Factory(printerPreferencesHelperProvider);
  }

  public static PaymentObjectTypeHelper newInstance(
      PrinterPreferencesHelper printerPreferencesHelper) {
    return new PaymentObjectTypeHelper(printerPreferencesHelper);
  }
}

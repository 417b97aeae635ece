/*
 * Creates CheckSnoUseCase instances for Dagger, each built around the PrinterPreferencesHelper
 * taken from the stored Provider when get() runs. create() wraps a Provider, and newInstance()
 * builds the use case directly from a helper.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class CheckSnoUseCase_Factory implements Factory<CheckSnoUseCase> {
  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  public CheckSnoUseCase_Factory(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
  }

  @Override
  public CheckSnoUseCase get() {
    // The helper is resolved per call, so a new use case is made every time.
    return newInstance(printerPreferencesHelperProvider.get());
  }

  public static CheckSnoUseCase_Factory create(
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    return new CheckSnoUseCase_Factory(printerPreferencesHelperProvider);
  }

  public static CheckSnoUseCase newInstance(
      PrinterPreferencesHelper printerPreferencesHelper) {
    return new CheckSnoUseCase(printerPreferencesHelper);
  }
}

/*
 * Builds WorkshopPrinterPreferencesHelper objects. A stored SharedPreferencesProvider provider is
 * read on every get, and its value is passed straight to the helper's constructor.
 */
package ru.altevel.fiscal.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class WorkshopPrinterPreferencesHelper_Factory implements Factory<WorkshopPrinterPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public WorkshopPrinterPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WorkshopPrinterPreferencesHelper get() {
    // The provider is read at call time rather than at construction, so creating this factory does
    // not yet require a SharedPreferencesProvider, and each call returns a new helper.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static WorkshopPrinterPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new WorkshopPrinterPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static WorkshopPrinterPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    // This method is static, so a caller already holding a SharedPreferencesProvider can build the
    // helper without any factory or provider.
    return new WorkshopPrinterPreferencesHelper(sharedPreferencesProvider);
  }
}

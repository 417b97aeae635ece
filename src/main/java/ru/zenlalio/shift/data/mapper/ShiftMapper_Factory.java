/*
 * Dagger factory building ShiftMapper from account-info and device-info preference helpers; the
 * two providers are stored at construction, and each get reads both, account first, then calls
 * newInstance, which returns a new mapper.
 */
package ru.zenlalio.shift.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftMapper_Factory implements Factory<ShiftMapper> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  // Calling neither provider here defers their work until the first get.
  public ShiftMapper_Factory(
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
  }

  @Override
  public ShiftMapper get() {
    // Both providers are queried on every call, so each mapper gets whatever helper instances the
    // providers return at that moment.
    return newInstance(accountInfoPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get());
  }

  public static ShiftMapper_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider) {
    return new ShiftMapper_Factory(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider);
  }

  // Builds the mapper from already resolved helpers, account helper first and device helper
  // second, the same order the constructor takes.
  public static ShiftMapper newInstance(
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper) {
    return new ShiftMapper(accountInfoPreferencesHelper, deviceInfoPreferencesHelper);
  }
}

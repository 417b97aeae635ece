/*
 * Dagger factory for MonitoringEventMapper, which needs the account info and device info
 * preference helpers and a build info provider. The three providers are held from construction and
 * resolved only when get() runs, and the results go to newInstance. create does the same as the
 * constructor but is static; newInstance lets code that already holds the three objects build the
 * mapper without providers.
 */
package ru.altevel.base.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class MonitoringEventMapper_Factory implements Factory<MonitoringEventMapper> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public MonitoringEventMapper_Factory(
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public MonitoringEventMapper get() {
    // Each call asks every provider again, so whether the helpers are shared or fresh per mapper
    // depends on how the providers are scoped; a provider that throws stops the mapper from being
    // built.
    return newInstance(
        accountInfoPreferencesHelperProvider.get(),
        deviceInfoPreferencesHelperProvider.get(),
        buildInfoProvider.get());
  }

  public static MonitoringEventMapper_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new MonitoringEventMapper_Factory(
        accountInfoPreferencesHelperProvider,
        deviceInfoPreferencesHelperProvider,
        buildInfoProvider);
  }

  /**
   * The arguments go straight to the mapper constructor in the same order, with no null checks
   * here.
   */
  public static MonitoringEventMapper newInstance(
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper, IBuildInfoProvider buildInfoProvider) {
    return new MonitoringEventMapper(
        accountInfoPreferencesHelper, deviceInfoPreferencesHelper, buildInfoProvider);
  }
}

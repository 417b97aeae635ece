/*
 * Creates SettingsInfoPresenter objects from six dependencies: a resource source, sell point,
 * device info, printer and server preference helpers, and build info. The providers are kept from
 * construction. get() resolves each in turn and passes the results to newInstance, which calls the
 * presenter constructor, so every get() gives a new presenter.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class SettingsInfoPresenter_Factory implements Factory<SettingsInfoPresenter> {
  /**
   * Despite the name, this field is a Provider wrapping ResourceProvider. Its get() yields the
   * ResourceProvider that is passed on to the presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<ServerPrefs> serverPrefsProvider;

  public SettingsInfoPresenter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider, Provider<ServerPrefs> serverPrefsProvider) {
    this.resourceProvider = resourceProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.serverPrefsProvider = serverPrefsProvider;
  }

  @Override
  public SettingsInfoPresenter get() {
    // Providers are queried in declaration order, resources first and server preferences last. An
    // exception from one stops the rest, and no presenter is built.
    return newInstance(resourceProvider.get(), sellPointPrefsProvider.get(), deviceInfoPrefsProvider.get(), printerPreferencesHelperProvider.get(), buildInfoProvider.get(), serverPrefsProvider.get());
  }

  /**
   * Same parameter order as the constructor and newInstance. All six types differ, so a swapped
   * argument fails to compile rather than miswiring.
   */
  public static SettingsInfoPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider, Provider<ServerPrefs> serverPrefsProvider) {
    return new SettingsInfoPresenter_Factory(resourceProvider, sellPointPrefsProvider, deviceInfoPrefsProvider, printerPreferencesHelperProvider, buildInfoProvider, serverPrefsProvider);
  }

  /**
   * resourceProvider and buildInfoProvider here are resolved instances, unrelated to the fields
   * named alike.
   */
  public static SettingsInfoPresenter newInstance(ResourceProvider resourceProvider,
      SellPointPreferencesHelper sellPointPrefs, DeviceInfoPreferencesHelper deviceInfoPrefs,
      PrinterPreferencesHelper printerPreferencesHelper, IBuildInfoProvider buildInfoProvider,
      ServerPrefs serverPrefs) {
    return new SettingsInfoPresenter(resourceProvider, sellPointPrefs, deviceInfoPrefs, printerPreferencesHelper, buildInfoProvider, serverPrefs);
  }
}

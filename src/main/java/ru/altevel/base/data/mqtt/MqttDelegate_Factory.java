/*
 * Dagger factory for MqttDelegate, which takes an Android Context, the sell-point, device info and
 * account info preference helpers, and a build info provider. The five providers are stored at
 * construction; get() resolves each one and hands the results to newInstance, which calls the
 * MqttDelegate constructor. The argument order is kept the same through get(), create and
 * newInstance as the constructor expects, so a new dependency has to be added in the same position
 * in all of them.
 */
package ru.altevel.base.data.mqtt;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class MqttDelegate_Factory implements Factory<MqttDelegate> {
  /**
   * Whatever Context this provider returns is passed on to the delegate unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public MqttDelegate_Factory(Provider<Context> contextProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public MqttDelegate get() {
    // The providers are resolved in parameter order on every call, so each get() builds a separate
    // MqttDelegate; the account info helper and the build info provider come last, after the
    // device info helper.
    return newInstance(
        contextProvider.get(),
        sellPointPreferencesHelperProvider.get(),
        deviceInfoPreferencesHelperProvider.get(),
            accountInfoPreferencesHelperProvider.get(),
            buildInfoProvider.get());
  }

  public static MqttDelegate_Factory create(
      Provider<Context> contextProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new MqttDelegate_Factory(
        contextProvider,
        sellPointPreferencesHelperProvider,
        deviceInfoPreferencesHelperProvider,
            accountInfoPreferencesHelperProvider,
            buildInfoProvider);
  }

  /**
   * Builds the delegate from already resolved dependencies without touching the factory's fields,
   * so it can be used without a factory instance.
   */
  public static MqttDelegate newInstance(
      Context context,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      IBuildInfoProvider buildInfoProvider) {
    return new MqttDelegate(context, sellPointPreferencesHelper, deviceInfoPreferencesHelper, accountInfoPreferencesHelper, buildInfoProvider);
  }
}

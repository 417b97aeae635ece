/*
 * Produces IOrderCCSDataSource objects for Dagger from seven dependencies plus the module. The
 * constructor and create only record the Providers. get() resolves them all, in the order of the
 * module method's parameters, and calls ServerDataSourcesModule.provideOrderCCSDataSource through
 * the static helper, which rejects a null result. Unlike the menu factories, this one also draws
 * on sell-point and device-info preferences.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource;

public final class ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory implements Factory<IOrderCCSDataSource> {
  /**
   * Module instance used for every call; the data source is constructed by its
   * provideOrderCCSDataSource method, not by this class.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  /**
   * Sell-point preferences sit between the entity-name provider and the account-info helper,
   * matching the parameter order of the module method.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  /**
   * Device-info preferences come after the net-config repository here, which is a different
   * position from the order-item factories.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Only stores references; no Provider is called, so dependencies that are not yet constructible
   * do not fail here.
   */
  public ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory(ServerDataSourcesModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IOrderCCSDataSource get() {
    // Eight values are resolved per call, one from each Provider, left to right, and each call
    // builds a fresh data source through the module. Any Provider that throws aborts the call
    // before the module runs.
    return provideOrderCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), sellPointPrefsProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), deviceInfoPrefsProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    // Static creator mirroring the constructor's parameter order; each Provider type differs, so a
    // misplaced argument is caught at compile time.
    return new ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, sellPointPrefsProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, deviceInfoPrefsProvider, mqttDelegateProvider);
  }

  public static IOrderCCSDataSource provideOrderCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider,
      SellPointPreferencesHelper sellPointPrefsHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, DeviceInfoPreferencesHelper deviceInfoPrefsHelper,
      MqttDelegate mqttDelegate) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null. A
    // non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, sellPointPrefsHelper, accountInfoPreferencesHelper, netConfigRepository, deviceInfoPrefsHelper, mqttDelegate));
  }
}

/*
 * Produces IOrderItemServiceCCSDataSource objects on demand for Dagger. The module and seven
 * Providers are stored unresolved. Each get() resolves them and hands them to
 * ServerDataSourcesModule.provideOrderItemServiceCCSDataSource through the static helper, which
 * refuses a null result. Its dependency set and parameter order match the order-item factory:
 * device-info, then sell-point preferences, then the entity-name provider, account info, net
 * config and the MQTT delegate.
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
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource;

public final class ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory implements Factory<IOrderItemServiceCCSDataSource> {
  /**
   * Module instance used by every get() call; the construction logic lives in its
   * provideOrderItemServiceCCSDataSource method.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Device-info and sell-point preference Providers come right after the Retrofit wrapper,
   * matching the module method's signature.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  /**
   * The MQTT delegate is the last dependency, in the same position as in the other factories.
   */
  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Holds references only. No Provider is queried until get(), so the dependencies do not need to
   * be constructible when the factory is created.
   */
  public ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory(ServerDataSourcesModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IOrderItemServiceCCSDataSource get() {
    // Each invocation fetches all seven values left to right and builds a new data source through
    // the module; nothing is remembered between calls. A failing Provider stops the call before
    // the module runs.
    return provideOrderItemServiceCCSDataSource(module, sigmaRetrofitProvider.get(), deviceInfoPrefsProvider.get(), sellPointPrefsProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    // Static creation helper that checks nothing. A null Provider only surfaces when get() calls
    // it.
    return new ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory(module, sigmaRetrofitProvider, deviceInfoPrefsProvider, sellPointPrefsProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  public static IOrderItemServiceCCSDataSource provideOrderItemServiceCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, DeviceInfoPreferencesHelper deviceInfoPrefsHelper,
      SellPointPreferencesHelper sellPointPrefsHelper,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    // Static path for callers with resolved dependencies. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null, so the result is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderItemServiceCCSDataSource(sigmaRetrofit, deviceInfoPrefsHelper, sellPointPrefsHelper, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

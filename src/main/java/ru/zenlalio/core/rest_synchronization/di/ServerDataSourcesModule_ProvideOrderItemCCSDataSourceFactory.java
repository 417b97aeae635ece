/*
 * Builds IOrderItemCCSDataSource instances for Dagger. Construction only records the module and
 * seven Providers. Each get() resolves all of them and passes them to
 * ServerDataSourcesModule.provideOrderItemCCSDataSource via the static helper, which guards
 * against a null result. The parameter order here puts device-info and sell-point preferences
 * before the entity-name provider, unlike the order data source factory, so the lists must not be
 * copied between factories.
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
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource;

public final class ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory implements Factory<IOrderItemCCSDataSource> {
  /**
   * The module that actually builds the data source; it is reused for every get() call.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Device-info preferences are second in this factory's order, right after the Retrofit wrapper,
   * matching the module method's signature.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  /**
   * The entity-name provider comes after both preference helpers here, rather than straight after
   * the Retrofit wrapper as in the order factory.
   */
  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Stores the Providers without resolving them, so building the factory never triggers
   * construction of its dependencies.
   */
  public ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory(ServerDataSourcesModule module,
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
  public IOrderItemCCSDataSource get() {
    // Every call resolves all seven Providers in this order and produces a new data source; there
    // is no caching at this level. An exception from any Provider stops the call before the module
    // is invoked.
    return provideOrderItemCCSDataSource(module, sigmaRetrofitProvider.get(), deviceInfoPrefsProvider.get(), sellPointPrefsProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider, Provider<SellPointPreferencesHelper> sellPointPrefsProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    // Forwards to the constructor unchanged; the distinct Provider types make an accidental
    // reordering a compile error.
    return new ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory(module, sigmaRetrofitProvider, deviceInfoPrefsProvider, sellPointPrefsProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  public static IOrderItemCCSDataSource provideOrderItemCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, DeviceInfoPreferencesHelper deviceInfoPrefsHelper,
      SellPointPreferencesHelper sellPointPrefsHelper,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    // The module call receives the dependencies in the same order as the parameters. A null result
    // causes checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderItemCCSDataSource(sigmaRetrofit, deviceInfoPrefsHelper, sellPointPrefsHelper, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

/*
 * Supplies the IUserNotificationCCSDataSource binding to Dagger through
 * ServerDataSourcesModule.provideUserNotificationCCSDataSource. The module and six providers are
 * set once, through the constructor or create. Each get() resolves every provider in order and
 * passes the values to the static provide method. That method forwards them to the module and
 * rejects a null result. The device info dependency sits between the account info and the network
 * config throughout.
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
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource;

/**
 * Typed to the interface, so dependents never see the concrete class. No instance is kept, so each
 * get() goes back to the module.
 */
public final class ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory implements Factory<IUserNotificationCCSDataSource> {
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  /**
   * Named deviceInfoPrefsProvider here but received as deviceInfoPreferencesHelper by the static
   * method. The link between them is only the fifth argument position, and the distinct types keep
   * that position checked at compile time.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IUserNotificationCCSDataSource get() {
    // Arguments are evaluated left to right, matching the static method's parameter order. If a
    // provider throws, the providers after it are skipped and the module is never called.
    return provideUserNotificationCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), deviceInfoPrefsProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    // Same result as the constructor, with the arguments taken in the same order.
    return new ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, deviceInfoPrefsProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Static, so code with the six values already in hand can call the module directly.
   */
  public static IUserNotificationCCSDataSource provideUserNotificationCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // notification data source handed to dependents is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNotificationCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, deviceInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

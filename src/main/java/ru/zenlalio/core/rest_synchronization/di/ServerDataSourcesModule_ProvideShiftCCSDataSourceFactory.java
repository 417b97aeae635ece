/*
 * Produces the IShiftCCSDataSource binding for Dagger by delegating to
 * ServerDataSourcesModule.provideShiftCCSDataSource. The module and six providers are captured at
 * construction or via create. On each get(), every provider is resolved in turn and the values
 * pass through the static provideShiftCCSDataSource to the module, which must not return null.
 * Unlike some sibling factories, the network config and device info come before the account info
 * in every argument list here.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;

/**
 * The factory is typed to the IShiftCCSDataSource interface, so the graph only sees the interface.
 * It holds no built instance, so each get() invokes the module again.
 */
public final class ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory implements Factory<IShiftCCSDataSource> {
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  /**
   * This device-info provider sits between the network config and account info providers. The
   * constructor, create, get and both provide methods all keep that position.
   */
  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory(ServerDataSourcesModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IShiftCCSDataSource get() {
    // Arguments are evaluated left to right, so the Retrofit provider is asked first and the
    // messaging one last. If any provider throws, the providers after it are not asked and the
    // module is not called.
    return provideShiftCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), netConfigRepositoryProvider.get(), deviceInfoPreferencesHelperProvider.get(), accountInfoPreferencesHelperProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    // Equivalent to calling the constructor with the same arguments in the same order.
    return new ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, netConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider);
  }

  /**
   * Static, so the module call can be made with plain values and no factory instance.
   */
  public static IShiftCCSDataSource provideShiftCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider,
      INetConfigRepository netConfigRepository,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper, MqttDelegate mqttDelegate) {
    // Wraps the module's result in checkNotNullFromProvides, which throws a NullPointerException
    // on null. This is why get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, netConfigRepository, deviceInfoPreferencesHelper, accountInfoPreferencesHelper, mqttDelegate));
  }
}

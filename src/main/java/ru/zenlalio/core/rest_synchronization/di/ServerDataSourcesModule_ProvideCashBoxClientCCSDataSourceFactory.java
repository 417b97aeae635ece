/*
 * Builds an ICashBoxClientCCSDataSource for a Dagger graph through
 * ServerDataSourcesModule.provideCashBoxClientCCSDataSource. The module and five dependency
 * providers are captured at construction. On each get call the providers are resolved and handed
 * to the static provide method, which invokes the module and refuses a null result. No instance is
 * kept, so repeated get calls resolve the providers and call the module each time.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource;

public final class ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory implements Factory<ICashBoxClientCCSDataSource> {
  /**
   * The module that builds the result; shared by reference with whoever constructed this factory.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Keeps the references as passed without checking them; a null provider shows up only as a
   * NullPointerException inside get.
   */
  public ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public ICashBoxClientCCSDataSource get() {
    // Arguments are evaluated left to right, so providers are asked in field order. An exception
    // from any provider stops the call before later providers and the module run.
    return provideCashBoxClientCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with these arguments.
   */
  public static ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Callable with already resolved dependencies and no factory instance. The module's result
   * passes through checkNotNullFromProvides, which throws NullPointerException on null, so the
   * return value is never null.
   */
  public static ICashBoxClientCCSDataSource provideCashBoxClientCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideCashBoxClientCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

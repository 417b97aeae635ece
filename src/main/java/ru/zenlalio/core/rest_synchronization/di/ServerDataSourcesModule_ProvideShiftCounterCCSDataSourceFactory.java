/*
 * Creates the IShiftCounterCCSDataSource binding for Dagger by calling
 * ServerDataSourcesModule.provideShiftCounterCCSDataSource. The module and five providers are
 * fixed at construction. Each get() pulls one value per provider and sends them through the static
 * provide method, which calls the module and throws on a null result.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;

/**
 * Stores no result between calls, so every get() asks each provider and the module again.
 */
public final class ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory implements Factory<IShiftCounterCCSDataSource> {
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  /**
   * In this factory the network config provider comes before the account info provider, and every
   * argument list here keeps that order.
   */
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IShiftCounterCCSDataSource get() {
    // Providers are resolved left to right. An exception from one provider stops the remaining
    // providers and the module call.
    return provideShiftCounterCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), netConfigRepositoryProvider.get(), accountInfoPreferencesHelperProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    // Behaves exactly like the constructor, taking the same arguments in the same order.
    return new ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, netConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider);
  }

  /**
   * Static, so the module method can be reached with already-resolved values.
   */
  public static IShiftCounterCCSDataSource provideShiftCounterCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider, INetConfigRepository netConfigRepository,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper, MqttDelegate mqttDelegate) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null ever reaches the dependents of this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftCounterCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, netConfigRepository, accountInfoPreferencesHelper, mqttDelegate));
  }
}

/*
 * Builds a ServiceCCSDataSource for Dagger by calling
 * ServerDataSourcesModule.provideServiceCCSDataSource with six dependencies. The factory is made
 * once, through the constructor or create, and keeps the module plus one provider per dependency.
 * Each get() resolves all six providers in order. It then goes through the static
 * provideServiceCCSDataSource, which forwards to the module and throws if the module returns null.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;

/**
 * Nothing is cached between calls. Every get() asks all six providers again and calls the module
 * again.
 */
public final class ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory implements Factory<ServiceCCSDataSource> {
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * This is the last stored dependency, and it comes last in every argument list in this class.
   * The arguments are positional, but each provider has a distinct type, so putting them out of
   * order would fail to compile rather than misroute a value silently.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  public ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public ServiceCCSDataSource get() {
    // The providers are resolved left to right in this argument order. If one throws, the later
    // providers and the module call are skipped, and the exception reaches whoever called get().
    return provideServiceCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  public static ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    // Mirrors the constructor exactly, taking the same arguments in the same order.
    return new ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * Static, so callers that already hold the seven values can skip the factory.
   */
  public static ServiceCCSDataSource provideServiceCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting a null data source into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate, sellPointPreferencesHelper));
  }
}

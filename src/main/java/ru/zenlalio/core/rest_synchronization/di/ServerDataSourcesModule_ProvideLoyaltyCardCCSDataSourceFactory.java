/*
 * Supplies an ILoyaltyCardCCSDataSource to a Dagger graph from
 * ServerDataSourcesModule.provideLoyaltyCardCCSDataSource and five dependencies. The module and
 * the providers are stored at construction. Each get call resolves the providers and forwards the
 * values to the static provide method, which calls the module and throws if the module returns
 * null. This class caches nothing, so every get call repeats both the provider lookups and the
 * module call.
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
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource;

public final class ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory implements Factory<ILoyaltyCardCCSDataSource> {
  /**
   * The module whose method produces the loyalty card data source; only referenced, never created
   * here.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Saves each argument unchecked; a null provider leads to a NullPointerException only at the
   * first get.
   */
  public ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory(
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
  public ILoyaltyCardCCSDataSource get() {
    // Providers are queried left to right in field order. An exception from one leaves the later
    // providers and the module untouched.
    return provideLoyaltyCardCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * For callers holding resolved dependencies and no factory. checkNotNullFromProvides throws
   * NullPointerException on a null module result, so this method cannot return null.
   */
  public static ILoyaltyCardCCSDataSource provideLoyaltyCardCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyCardCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

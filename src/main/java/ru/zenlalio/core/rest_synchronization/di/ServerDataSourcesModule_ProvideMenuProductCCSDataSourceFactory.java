/*
 * Builds IMenuProductCCSDataSource instances on demand for Dagger. The factory stores the module
 * and five Providers, resolves all of them on each get(), and forwards them to
 * ServerDataSourcesModule.provideMenuProductCCSDataSource. The module's return value must not be
 * null. The dependency list and its order are the same as for the menu item data source.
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
import ru.altevel.mainmenu.data.network.datasource.IMenuProductCCSDataSource;

public final class ServerDataSourcesModule_ProvideMenuProductCCSDataSourceFactory implements Factory<IMenuProductCCSDataSource> {
  /**
   * The shared module instance that does the real construction; it is held by reference, so every
   * produced data source comes from the same module.
   */
  private final ServerDataSourcesModule module;

  /**
   * Nothing is fetched from these Providers at construction time. The values they return are
   * obtained fresh on each get(), subject to whatever scoping their own bindings apply.
   */
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvideMenuProductCCSDataSourceFactory(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IMenuProductCCSDataSource get() {
    // Each call queries all five Providers in argument order and builds a new result through the
    // module. Nothing is memoised at this level.
    return provideMenuProductCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * A plain constructor wrapper. Argument order must match the constructor, although the distinct
   * Provider types mean a swap would not compile.
   */
  public static ServerDataSourcesModule_ProvideMenuProductCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideMenuProductCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  public static IMenuProductCCSDataSource provideMenuProductCCSDataSource(ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider, AccountInfoPreferencesHelper accountInfoPreferencesHelper, INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    // Static path that takes already-resolved dependencies. If the module method returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuProductCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

/*
 * Supplies IMenuItemCCSDataSource instances to Dagger by delegating construction to
 * ServerDataSourcesModule. The constructor and create only store the module and five Providers, so
 * nothing is resolved then. Each get() call asks every Provider for a value and passes them
 * through the static provide method to the module. The module's result is checked for null before
 * it is returned.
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
import ru.altevel.mainmenu.data.network.datasource.IMenuItemCCSDataSource;

public final class ServerDataSourcesModule_ProvideMenuItemCCSDataSourceFactory implements Factory<IMenuItemCCSDataSource> {
  /**
   * The module whose provides method builds the data source; every get() call goes through this
   * same instance.
   */
  private final ServerDataSourcesModule module;

  /**
   * Providers are kept unresolved here and queried only inside get(), so whether a dependency is
   * shared between calls depends on the binding behind each Provider.
   */
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvideMenuItemCCSDataSourceFactory(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public IMenuItemCCSDataSource get() {
    // Java evaluates arguments left to right, so the Providers are queried in this order. The
    // factory caches nothing, so every call runs the module method again.
    return provideMenuItemCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Wires the factory without checking its arguments, so a null Provider only fails later when
   * get() dereferences it.
   */
  public static ServerDataSourcesModule_ProvideMenuItemCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideMenuItemCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the Providers. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, so a caller never receives null.
   */
  public static IMenuItemCCSDataSource provideMenuItemCCSDataSource(ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider, AccountInfoPreferencesHelper accountInfoPreferencesHelper, INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuItemCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

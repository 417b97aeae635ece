/*
 * Builds an ExpertiseCCSDataSource for a Dagger graph via
 * ServerDataSourcesModule.provideExpertiseCCSDataSource. It needs six providers rather than five,
 * because a SellPointPreferencesHelper is required as well. The constructor or create captures the
 * module and providers. Each get call resolves all six and passes them to the static provide
 * method, which calls the module and rejects null. The factory keeps no result, and the declared
 * type is the concrete ExpertiseCCSDataSource, not an interface.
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
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;

public final class ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory implements Factory<ExpertiseCCSDataSource> {
  /**
   * The module that constructs the data source, held by reference.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Provider of the seventh argument. It is resolved last in get, after the five dependencies that
   * the neighbouring factories in this package also take.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  /**
   * Parameter order must match the static provide method, with the sell point helper last. The
   * references are stored unchecked, so a null provider only fails with NullPointerException
   * inside get.
   */
  public ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory(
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
  public ExpertiseCCSDataSource get() {
    // Left-to-right evaluation queries the providers in field order, ending with the sell point
    // helper. If any provider throws, the later ones and the module call are skipped.
    return provideExpertiseCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same seven arguments.
   */
  public static ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * Allows building from already resolved dependencies without a factory instance.
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so the result
   * is never null.
   */
  public static ExpertiseCCSDataSource provideExpertiseCCSDataSource(ServerDataSourcesModule instance,
      SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpertiseCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate, sellPointPreferencesHelper));
  }
}

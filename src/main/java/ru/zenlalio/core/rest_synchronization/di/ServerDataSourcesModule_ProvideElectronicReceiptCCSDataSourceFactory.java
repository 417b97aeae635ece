/*
 * Produces an IElectronicReceiptCCSDataSource for a Dagger graph by feeding five dependencies to
 * ServerDataSourcesModule.provideElectronicReceiptCCSDataSource. The constructor or create records
 * the module and the providers. Each get call resolves those providers and hands their values to
 * the static provide method, which calls the module and throws on a null result. Nothing is
 * cached, so each get call goes through the providers and the module again.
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
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource;

public final class ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory implements Factory<IElectronicReceiptCCSDataSource> {
  /**
   * Module instance whose method creates the data source; this factory only holds a reference to
   * it.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Assigns the fields directly with no null checks; a null provider fails with
   * NullPointerException only once get dereferences it.
   */
  public ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory(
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
  public IElectronicReceiptCCSDataSource get() {
    // Because Java evaluates arguments from left to right, providers are called in field order. A
    // throwing provider prevents the remaining providers and the module call.
    return provideElectronicReceiptCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Static form of the constructor with identical parameters.
   */
  public static ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Lets code that already has resolved dependencies obtain the data source without a factory. A
   * null from the module makes checkNotNullFromProvides throw NullPointerException, so null is
   * never returned.
   */
  public static IElectronicReceiptCCSDataSource provideElectronicReceiptCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideElectronicReceiptCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

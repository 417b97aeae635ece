/*
 * Provides an ILoyaltyCardDiscountValueCCSDataSource to a Dagger graph by passing five
 * dependencies to ServerDataSourcesModule.provideLoyaltyCardDiscountValueCCSDataSource. The
 * constructor or create records the module and the five providers. Each get call resolves them and
 * calls the static provide method, which invokes the module and refuses a null result. It takes
 * the same five dependency types, in the same order, as the loyalty card factory. No value is
 * retained between get calls.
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
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource;

public final class ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory implements Factory<ILoyaltyCardDiscountValueCCSDataSource> {
  /**
   * The module that creates the discount value data source; this factory holds it by reference
   * only.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Fields are assigned as passed with no validation, so a null provider fails with
   * NullPointerException only inside get.
   */
  public ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory(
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
  public ILoyaltyCardDiscountValueCCSDataSource get() {
    // Arguments are evaluated from left to right, so the providers run in field order. A provider
    // that throws stops the remaining lookups and the module call.
    return provideLoyaltyCardDiscountValueCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Static shortcut for the constructor, same parameters in the same order.
   */
  public static ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Usable directly when the dependencies are already resolved. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing null to the caller.
   */
  public static ILoyaltyCardDiscountValueCCSDataSource provideLoyaltyCardDiscountValueCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyCardDiscountValueCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

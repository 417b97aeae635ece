/*
 * Supplies PaymentOperationCCSDataSource instances to Dagger. The factory keeps the module and
 * five Providers, resolves them on each get(), and forwards them to
 * ServerDataSourcesModule.providePaymentOperationCCSDataSource through the static helper, which
 * rejects null. Unlike the menu factories, the net-config repository comes before the account-info
 * helper in every signature here. The declared type is PaymentOperationCCSDataSource itself, not
 * an interface.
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
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource;

public final class ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory implements Factory<PaymentOperationCCSDataSource> {
  /**
   * The module whose provides method constructs each payment operation data source; the same
   * instance serves every call.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  /**
   * The net-config Provider is declared before the account-info Provider to match this module
   * method's parameter order.
   */
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Only assigns fields. No dependency is resolved, so creating the factory has no side effects on
   * the object graph.
   */
  public ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.ccsEntityNameProvider = ccsEntityNameProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public PaymentOperationCCSDataSource get() {
    // The five Providers are queried left to right on every call, and a new result comes from the
    // module each time. An exception from any of them prevents the module method from running.
    return providePaymentOperationCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), netConfigRepositoryProvider.get(), accountInfoPreferencesHelperProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory create(ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<ICCSEntityNameProvider> ccsEntityNameProvider, Provider<INetConfigRepository> netConfigRepositoryProvider, Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider, Provider<MqttDelegate> mqttDelegateProvider) {
    // Plain construction helper; argument order must follow the constructor, which the distinct
    // Provider types enforce at compile time.
    return new ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, netConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider);
  }

  public static PaymentOperationCCSDataSource providePaymentOperationCCSDataSource(ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit, ICCSEntityNameProvider ccsEntityNameProvider, INetConfigRepository netConfigRepository, AccountInfoPreferencesHelper accountInfoPreferencesHelper, MqttDelegate mqttDelegate) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    // Otherwise the value is passed through untouched.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentOperationCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, netConfigRepository, accountInfoPreferencesHelper, mqttDelegate));
  }
}

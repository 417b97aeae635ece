/*
 * Builds an IAppointmentCCSDataSource for a Dagger graph from five dependencies and
 * ServerDataSourcesModule.provideAppointmentCCSDataSource. The constructor or create captures the
 * module and five providers. Each get call resolves all five providers and passes the results to
 * the static provide method, which calls the module and rejects a null result. The factory stores
 * no result, so every get call queries the providers and the module again.
 */
package ru.zenlalio.core.rest_synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;

public final class ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory implements Factory<IAppointmentCCSDataSource> {
  /**
   * The module instance that builds the data source; it is held by reference, not created here.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  /**
   * Stores the arguments as given without null checks, so a null provider only fails, with a
   * NullPointerException, when get first uses it.
   */
  public ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory(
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
  public IAppointmentCCSDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are not queried and the module is never called.
    return provideAppointmentCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the factory instance.
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so this
   * method never returns null.
   */
  public static IAppointmentCCSDataSource provideAppointmentCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

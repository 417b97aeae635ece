/*
 * Supplies PrinterPaymentErrorCCSDataSource to a Dagger graph by forwarding to
 * ServerDataSourcesModule.providePrinterPaymentErrorCCSDataSource. The constructor, or the static
 * create, stores the module and five providers. Each get() takes one value from each provider,
 * from left to right, and passes them to the static provide method. That method calls the module
 * and rejects a null result.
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
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource;

/**
 * As a Dagger Factory it acts as a Provider, but it stores no built object, so each call to get()
 * reaches the module again.
 */
public final class ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory implements Factory<PrinterPaymentErrorCCSDataSource> {
  /**
   * This module does the actual building. If it is null, every get() fails with a
   * NullPointerException at the instance call inside the static provide method.
   */
  private final ServerDataSourcesModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICCSEntityNameProvider> ccsEntityNameProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory(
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
  public PrinterPaymentErrorCCSDataSource get() {
    // Java evaluates these arguments left to right, in the same order as the static method's
    // parameters. If a provider throws, the providers after it are never asked, and the module is
    // never called.
    return providePrinterPaymentErrorCCSDataSource(module, sigmaRetrofitProvider.get(), ccsEntityNameProvider.get(), accountInfoPreferencesHelperProvider.get(), netConfigRepositoryProvider.get(), mqttDelegateProvider.get());
  }

  public static ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory create(
      ServerDataSourcesModule module, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICCSEntityNameProvider> ccsEntityNameProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    // Has the same effect as the constructor, so wiring code can build the factory without naming
    // its constructor.
    return new ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory(module, sigmaRetrofitProvider, ccsEntityNameProvider, accountInfoPreferencesHelperProvider, netConfigRepositoryProvider, mqttDelegateProvider);
  }

  /**
   * This method is static, so code that already holds the six values can get the result without a
   * factory. checkNotNullFromProvides throws a NullPointerException when the module returns null,
   * so neither this method nor get() ever hands back null.
   */
  public static PrinterPaymentErrorCCSDataSource providePrinterPaymentErrorCCSDataSource(
      ServerDataSourcesModule instance, SigmaRetrofit sigmaRetrofit,
      ICCSEntityNameProvider ccsEntityNameProvider,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      INetConfigRepository netConfigRepository, MqttDelegate mqttDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.providePrinterPaymentErrorCCSDataSource(sigmaRetrofit, ccsEntityNameProvider, accountInfoPreferencesHelper, netConfigRepository, mqttDelegate));
  }
}

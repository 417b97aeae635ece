/*
 * Creates SendDataUseCase objects for Dagger from a REST sync repo provider, an
 * ISyncOrderingProvider and an MqttDelegate. The factory keeps the three Providers passed to
 * create or its constructor. Each get call resolves all three, and newInstance passes them to the
 * use case constructor. SendDataUseCase is also one of the inputs that CCSSyncDispatcher_Factory
 * requests.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;

public final class SendDataUseCase_Factory implements Factory<SendDataUseCase> {
  private final Provider<IRestSyncRepoProvider> repoProvider;

  private final Provider<ISyncOrderingProvider> orderingProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public SendDataUseCase_Factory(Provider<IRestSyncRepoProvider> repoProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.repoProvider = repoProvider;
    this.orderingProvider = orderingProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public SendDataUseCase get() {
    // No value is cached here; if the Providers are unscoped, every get yields a use case with its
    // own fresh dependencies.
    return newInstance(repoProvider.get(), orderingProvider.get(), mqttDelegateProvider.get());
  }

  public static SendDataUseCase_Factory create(
      Provider<IRestSyncRepoProvider> repoProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new SendDataUseCase_Factory(repoProvider, orderingProvider, mqttDelegateProvider);
  }

  public static SendDataUseCase newInstance(IRestSyncRepoProvider repoProvider,
      ISyncOrderingProvider orderingProvider, MqttDelegate mqttDelegate) {
    return new SendDataUseCase(repoProvider, orderingProvider, mqttDelegate);
  }
}

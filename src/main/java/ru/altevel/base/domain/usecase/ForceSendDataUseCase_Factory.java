/*
 * Produces ForceSendDataUseCase objects for Dagger, wiring in a REST sync repo provider, an
 * ISyncOrderingProvider and an MqttDelegate. It takes the same three dependency types in the same
 * order as SendDataUseCase_Factory. get resolves each stored Provider anew on every call and
 * forwards the values to newInstance, which builds the use case.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;

public final class ForceSendDataUseCase_Factory implements Factory<ForceSendDataUseCase> {
  private final Provider<IRestSyncRepoProvider> repoProvider;

  private final Provider<ISyncOrderingProvider> orderingProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public ForceSendDataUseCase_Factory(Provider<IRestSyncRepoProvider> repoProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.repoProvider = repoProvider;
    this.orderingProvider = orderingProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public ForceSendDataUseCase get() {
    return newInstance(repoProvider.get(), orderingProvider.get(), mqttDelegateProvider.get());
  }

  public static ForceSendDataUseCase_Factory create(
      Provider<IRestSyncRepoProvider> repoProvider,
      Provider<ISyncOrderingProvider> orderingProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new ForceSendDataUseCase_Factory(repoProvider, orderingProvider, mqttDelegateProvider);
  }

  /**
   * Builds the use case straight from ready values, bypassing the Providers; arguments follow the
   * constructor's order of repo, ordering, then MQTT delegate.
   */
  public static ForceSendDataUseCase newInstance(IRestSyncRepoProvider repoProvider,
      ISyncOrderingProvider orderingProvider, MqttDelegate mqttDelegate) {
    return new ForceSendDataUseCase(repoProvider, orderingProvider, mqttDelegate);
  }
}

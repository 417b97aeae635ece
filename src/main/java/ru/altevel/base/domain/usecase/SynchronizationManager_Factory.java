/*
 * Assembles SynchronizationManager for Dagger from seven collaborators: a REST sync use case, an
 * ISynchronizationUseCase, a network config repository, a feature helper, a CCSSyncDispatcher, a
 * feature event manager and an MqttDelegate. create and the constructor store the javax.inject
 * Providers. get resolves all seven at the time of the call and passes them through newInstance to
 * the constructor. The dispatcher is a concrete class whose factory in this package takes three
 * use cases, so resolving it can pull in those as well.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;

public final class SynchronizationManager_Factory implements Factory<SynchronizationManager> {
  private final Provider<IRestSyncUseCase> restSyncUseCaseProvider;

  /**
   * Named oldSyncUseProvider; it supplies the ISynchronizationUseCase passed as the manager's
   * second argument, after the IRestSyncUseCase in first place.
   */
  private final Provider<ISynchronizationUseCase> oldSyncUseProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  /**
   * Typed to the concrete CCSSyncDispatcher, so Dagger needs a binding for that class;
   * CCSSyncDispatcher_Factory provides one.
   */
  private final Provider<CCSSyncDispatcher> ccsDispatcherProvider;

  private final Provider<IFeatureEventManager> featureEventManagerProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  public SynchronizationManager_Factory(Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<ISynchronizationUseCase> oldSyncUseProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<CCSSyncDispatcher> ccsDispatcherProvider,
      Provider<IFeatureEventManager> featureEventManagerProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    this.restSyncUseCaseProvider = restSyncUseCaseProvider;
    this.oldSyncUseProvider = oldSyncUseProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
    this.ccsDispatcherProvider = ccsDispatcherProvider;
    this.featureEventManagerProvider = featureEventManagerProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
  }

  @Override
  public SynchronizationManager get() {
    // Each call builds a new SynchronizationManager; whether its collaborators are shared depends
    // on how the seven Providers are scoped.
    return newInstance(restSyncUseCaseProvider.get(), oldSyncUseProvider.get(), netConfigRepositoryProvider.get(), featureHelperProvider.get(), ccsDispatcherProvider.get(), featureEventManagerProvider.get(), mqttDelegateProvider.get());
  }

  public static SynchronizationManager_Factory create(
      Provider<IRestSyncUseCase> restSyncUseCaseProvider,
      Provider<ISynchronizationUseCase> oldSyncUseProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IFeatureHelper> featureHelperProvider,
      Provider<CCSSyncDispatcher> ccsDispatcherProvider,
      Provider<IFeatureEventManager> featureEventManagerProvider,
      Provider<MqttDelegate> mqttDelegateProvider) {
    return new SynchronizationManager_Factory(restSyncUseCaseProvider, oldSyncUseProvider, netConfigRepositoryProvider, featureHelperProvider, ccsDispatcherProvider, featureEventManagerProvider, mqttDelegateProvider);
  }

  public static SynchronizationManager newInstance(IRestSyncUseCase restSyncUseCase,
      ISynchronizationUseCase oldSyncUse, INetConfigRepository netConfigRepository,
      IFeatureHelper featureHelper, CCSSyncDispatcher ccsDispatcher,
      IFeatureEventManager featureEventManager, MqttDelegate mqttDelegate) {
    return new SynchronizationManager(restSyncUseCase, oldSyncUse, netConfigRepository, featureHelper, ccsDispatcher, featureEventManager, mqttDelegate);
  }
}

/*
 * Dagger factory for MqttDispatcher, which is built from a network config repository, an
 * MqttDelegate, the device info preference helper, a map of subscribers keyed by TopicType and a
 * set of BaseRequest objects. The constructor and create store five providers; get() resolves them
 * all and passes them to newInstance in the order the MqttDispatcher constructor takes them.
 */
package ru.altevel.base.data.mqtt;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.repository.INetConfigRepository;

public final class MqttDispatcher_Factory implements Factory<MqttDispatcher> {
  private final Provider<INetConfigRepository> networkRepoProvider;

  private final Provider<MqttDelegate> delegateProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  /**
   * Supplies the subscribers keyed by TopicType; since it is a map, at most one subscriber per
   * topic type can reach the dispatcher.
   */
  private final Provider<Map<TopicType, IWebSocketSubscriber>> subscribersProvider;

  /**
   * Supplies the set of requests; its contents come entirely from whatever the provider returns.
   */
  private final Provider<Set<BaseRequest>> requestsProvider;

  public MqttDispatcher_Factory(Provider<INetConfigRepository> networkRepoProvider,
      Provider<MqttDelegate> delegateProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<Map<TopicType, IWebSocketSubscriber>> subscribersProvider,
      Provider<Set<BaseRequest>> requestsProvider) {
    this.networkRepoProvider = networkRepoProvider;
    this.delegateProvider = delegateProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.subscribersProvider = subscribersProvider;
    this.requestsProvider = requestsProvider;
  }

  @Override
  public MqttDispatcher get() {
    // The delegate comes from its own provider, so whether the dispatcher shares an MqttDelegate
    // with other users depends on that provider's scope.
    return newInstance(
        networkRepoProvider.get(),
        delegateProvider.get(),
        deviceInfoPrefsProvider.get(),
        subscribersProvider.get(),
        requestsProvider.get());
  }

  public static MqttDispatcher_Factory create(Provider<INetConfigRepository> networkRepoProvider,
      Provider<MqttDelegate> delegateProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<Map<TopicType, IWebSocketSubscriber>> subscribersProvider,
      Provider<Set<BaseRequest>> requestsProvider) {
    return new MqttDispatcher_Factory(
        networkRepoProvider,
        delegateProvider,
        deviceInfoPrefsProvider,
        subscribersProvider,
        requestsProvider);
  }

  /**
   * Builds a dispatcher from resolved values; the map and set are handed over as given.
   */
  public static MqttDispatcher newInstance(INetConfigRepository networkRepo,
      MqttDelegate delegate, DeviceInfoPreferencesHelper deviceInfoPrefs,
      Map<TopicType, IWebSocketSubscriber> subscribers, Set<BaseRequest> requests) {
    return new MqttDispatcher(networkRepo, delegate, deviceInfoPrefs, subscribers, requests);
  }
}

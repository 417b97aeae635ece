/*
 * Supplies SharedEventSubscriber objects to Dagger. get resolves a MqttSaveUseCase from the stored
 * provider, and newInstance wraps it in a new SharedEventSubscriber.
 */
package ru.zenlalio.core.websocket.di.upload.shared_events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.MqttSaveUseCase;

public final class SharedEventSubscriber_Factory implements Factory<SharedEventSubscriber> {
  private final Provider<MqttSaveUseCase> mqttSaveUseCaseProvider;

  public SharedEventSubscriber_Factory(Provider<MqttSaveUseCase> mqttSaveUseCaseProvider) {
    this.mqttSaveUseCaseProvider = mqttSaveUseCaseProvider;
  }

  @Override
  public SharedEventSubscriber get() {
    return newInstance(mqttSaveUseCaseProvider.get());
  }

  public static SharedEventSubscriber_Factory create(
      Provider<MqttSaveUseCase> mqttSaveUseCaseProvider) {
    return new SharedEventSubscriber_Factory(mqttSaveUseCaseProvider);
  }

  /**
   * Builds a subscriber directly from a use case already in hand, without going through a provider
   * or adding any checks.
   */
  public static SharedEventSubscriber newInstance(MqttSaveUseCase mqttSaveUseCase) {
    return new SharedEventSubscriber(mqttSaveUseCase);
  }
}

/*
 * Dagger factory that builds a MonitoringEventRepository from three dependencies: the database,
 * the MQTT delegate and the event mapper. The constructor and create() only store the providers.
 * Each get() resolves all three and passes them to newInstance, so every call yields a new
 * repository.
 */
package ru.altevel.base.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.mapper.MonitoringEventMapper;
import ru.altevel.base.data.mqtt.MqttDelegate;

public final class MonitoringEventRepository_Factory implements Factory<MonitoringEventRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  private final Provider<MonitoringEventMapper> mapperProvider;

  public MonitoringEventRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<MqttDelegate> mqttDelegateProvider,
      Provider<MonitoringEventMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MonitoringEventRepository get() {
    // The providers are called left to right, and the argument order must match newInstance and
    // the repository constructor: database, MQTT delegate, mapper.
    return newInstance(qaslDatabaseProvider.get(), mqttDelegateProvider.get(), mapperProvider.get());
  }

  public static MonitoringEventRepository_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider, Provider<MqttDelegate> mqttDelegateProvider,
      Provider<MonitoringEventMapper> mapperProvider) {
    // Mirrors the constructor, so callers can wire the factory without calling new.
    return new MonitoringEventRepository_Factory(qaslDatabaseProvider, mqttDelegateProvider, mapperProvider);
  }

  public static MonitoringEventRepository newInstance(QaslDatabase qaslDatabase,
      MqttDelegate mqttDelegate, MonitoringEventMapper mapper) {
    return new MonitoringEventRepository(qaslDatabase, mqttDelegate, mapper);
  }
}

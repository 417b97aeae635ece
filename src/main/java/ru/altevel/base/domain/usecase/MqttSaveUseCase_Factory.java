/*
 * Makes MqttSaveUseCase instances for Dagger from a REST sync repo provider, a
 * DeviceInfoPreferencesHelper and a PreferencesManager. create stores three javax.inject Providers
 * in a new factory. get asks each Provider for a value at the moment of the call and passes the
 * values to newInstance. The use case therefore receives whatever instances those Providers return
 * at that moment, shared or fresh according to their own scope.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;

public final class MqttSaveUseCase_Factory implements Factory<MqttSaveUseCase> {
  private final Provider<IRestSyncRepoProvider> repoProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MqttSaveUseCase_Factory(Provider<IRestSyncRepoProvider> repoProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.repoProvider = repoProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MqttSaveUseCase get() {
    // The three get calls run left to right: the repo provider first, then the device info
    // preferences, then the preferences manager.
    return newInstance(repoProvider.get(), deviceInfoPrefsProvider.get(), preferencesManagerProvider.get());
  }

  public static MqttSaveUseCase_Factory create(Provider<IRestSyncRepoProvider> repoProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MqttSaveUseCase_Factory(repoProvider, deviceInfoPrefsProvider, preferencesManagerProvider);
  }

  public static MqttSaveUseCase newInstance(IRestSyncRepoProvider repoProvider,
      DeviceInfoPreferencesHelper deviceInfoPrefs, PreferencesManager preferencesManager) {
    return new MqttSaveUseCase(repoProvider, deviceInfoPrefs, preferencesManager);
  }
}

/*
 * Dagger factory for CurrentOrderProvider: it keeps a Provider of SettingsRepository and, on each
 * get(), fetches the repository and passes it to newInstance, which calls the constructor
 * directly.
 */
package ru.altevel.order.domain.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.settings.data.SettingsRepository;

public final class CurrentOrderProvider_Factory implements Factory<CurrentOrderProvider> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CurrentOrderProvider_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CurrentOrderProvider get() {
    // Each call builds a new CurrentOrderProvider; the repository is requested at this moment, not
    // when the factory is created.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static CurrentOrderProvider_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CurrentOrderProvider_Factory(settingsRepositoryProvider);
  }

  public static CurrentOrderProvider newInstance(SettingsRepository settingsRepository) {
    return new CurrentOrderProvider(settingsRepository);
  }
}

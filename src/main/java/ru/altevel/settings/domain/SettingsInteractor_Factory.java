/*
 * Dagger factory for SettingsInteractor that constructs it directly from a SettingsRepository.
 * Each get resolves the repository provider and creates a new interactor.
 */
package ru.altevel.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.settings.data.SettingsRepository;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsInteractor_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static SettingsInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsInteractor_Factory(settingsRepositoryProvider);
  }

  public static SettingsInteractor newInstance(SettingsRepository settingsRepository) {
    // No null check: a null repository from the provider reaches the constructor unchanged.
    return new SettingsInteractor(settingsRepository);
  }
}

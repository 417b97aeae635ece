/*
 * Builds CisResponseValidator objects for Dagger: get() takes a SettingsRepository from the stored
 * provider and passes it through newInstance to the validator constructor, so each get() call
 * makes a new validator.
 */
package ru.altevel.order.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.settings.data.SettingsRepository;

public final class CisResponseValidator_Factory implements Factory<CisResponseValidator> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CisResponseValidator_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CisResponseValidator get() {
    // The repository is requested at call time, not when the factory is built, so the provider's
    // own scoping decides whether validators share one repository.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static CisResponseValidator_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CisResponseValidator_Factory(settingsRepositoryProvider);
  }

  public static CisResponseValidator newInstance(SettingsRepository settingsRepository) {
    return new CisResponseValidator(settingsRepository);
  }
}

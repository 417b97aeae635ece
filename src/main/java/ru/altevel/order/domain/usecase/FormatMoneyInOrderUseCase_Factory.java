/*
 * Supplies FormatMoneyInOrderUseCase instances for Dagger and needs only a SettingsRepository
 * provider. Each get fetches the repository once and passes it through newInstance to the
 * constructor, so every call produces a new use case.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.settings.data.SettingsRepository;

public final class FormatMoneyInOrderUseCase_Factory implements Factory<FormatMoneyInOrderUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FormatMoneyInOrderUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Whether separate use cases share one repository depends on what the provider returns, not on
   * this factory.
   */
  @Override
  public FormatMoneyInOrderUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static FormatMoneyInOrderUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FormatMoneyInOrderUseCase_Factory(settingsRepositoryProvider);
  }

  public static FormatMoneyInOrderUseCase newInstance(SettingsRepository settingsRepository) {
    return new FormatMoneyInOrderUseCase(settingsRepository);
  }
}

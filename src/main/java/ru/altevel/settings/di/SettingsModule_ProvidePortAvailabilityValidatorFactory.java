/*
 * Dagger factory that gets a PortAvailabilityValidator from SettingsModule. get delegates to the
 * static providePortAvailabilityValidator, which is usable without a factory instance. Nothing is
 * cached, so each get calls the module again.
 */
package ru.altevel.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.settings.data.utils.PortAvailabilityValidator;

public final class SettingsModule_ProvidePortAvailabilityValidatorFactory implements Factory<PortAvailabilityValidator> {
  private final SettingsModule module;

  public SettingsModule_ProvidePortAvailabilityValidatorFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public PortAvailabilityValidator get() {
    return providePortAvailabilityValidator(module);
  }

  public static SettingsModule_ProvidePortAvailabilityValidatorFactory create(SettingsModule module) {
    return new SettingsModule_ProvidePortAvailabilityValidatorFactory(module);
  }

  public static PortAvailabilityValidator providePortAvailabilityValidator(SettingsModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providePortAvailabilityValidator());
  }
}

/*
 * Obtains a GlobalAlertUseCase from UseCaseModule.entityGlobalAlertUseCase, which takes no
 * dependencies, so only the module is stored. Each get() calls the module again and keeps nothing.
 * A null result raises NullPointerException in the static method.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.base.domain.usecase.GlobalAlertUseCase;

public final class UseCaseModule_EntityGlobalAlertUseCaseFactory implements Factory<GlobalAlertUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_EntityGlobalAlertUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public GlobalAlertUseCase get() {
    return entityGlobalAlertUseCase(module);
  }

  public static UseCaseModule_EntityGlobalAlertUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_EntityGlobalAlertUseCaseFactory(module);
  }

  public static GlobalAlertUseCase entityGlobalAlertUseCase(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.entityGlobalAlertUseCase());
  }
}

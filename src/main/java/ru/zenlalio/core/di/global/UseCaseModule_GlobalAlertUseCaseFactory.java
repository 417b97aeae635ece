/*
 * Exposes a GlobalAlertUseCase as an IGlobalAlertUseCase through UseCaseModule.globalAlertUseCase.
 * The concrete use case is taken from its provider at get() time and passed, with the module, to
 * the static method. That method rejects null with a NullPointerException.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;

public final class UseCaseModule_GlobalAlertUseCaseFactory implements Factory<IGlobalAlertUseCase> {
  private final UseCaseModule module;

  private final Provider<GlobalAlertUseCase> globalAlertUseCaseProvider;

  public UseCaseModule_GlobalAlertUseCaseFactory(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    this.module = module;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
  }

  @Override
  public IGlobalAlertUseCase get() {
    // The same GlobalAlertUseCase type also feeds the alerts-subscriptions factory. The two see
    // one instance only if the providers given to each return the same one.
    return globalAlertUseCase(module, globalAlertUseCaseProvider.get());
  }

  public static UseCaseModule_GlobalAlertUseCaseFactory create(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    return new UseCaseModule_GlobalAlertUseCaseFactory(module, globalAlertUseCaseProvider);
  }

  public static IGlobalAlertUseCase globalAlertUseCase(UseCaseModule instance,
      GlobalAlertUseCase globalAlertUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.globalAlertUseCase(globalAlertUseCase));
  }
}

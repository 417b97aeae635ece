/*
 * Exposes a GlobalAlertUseCase under the IGlobalAlertSubscriptions interface via
 * UseCaseModule.globalAlertsSubscriptions. get() resolves the use case from its provider when
 * called and passes it, with the stored module, to the static method. That method throws
 * NullPointerException on a null result.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;

public final class UseCaseModule_GlobalAlertsSubscriptionsFactory implements Factory<IGlobalAlertSubscriptions> {
  private final UseCaseModule module;

  private final Provider<GlobalAlertUseCase> globalAlertUseCaseProvider;

  public UseCaseModule_GlobalAlertsSubscriptionsFactory(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    this.module = module;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
  }

  @Override
  public IGlobalAlertSubscriptions get() {
    // Nothing is cached here. Which GlobalAlertUseCase instance gets wrapped on each call depends
    // wholly on the provider supplied at construction.
    return globalAlertsSubscriptions(module, globalAlertUseCaseProvider.get());
  }

  public static UseCaseModule_GlobalAlertsSubscriptionsFactory create(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    return new UseCaseModule_GlobalAlertsSubscriptionsFactory(module, globalAlertUseCaseProvider);
  }

  public static IGlobalAlertSubscriptions globalAlertsSubscriptions(UseCaseModule instance,
      GlobalAlertUseCase globalAlertUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.globalAlertsSubscriptions(globalAlertUseCase));
  }
}

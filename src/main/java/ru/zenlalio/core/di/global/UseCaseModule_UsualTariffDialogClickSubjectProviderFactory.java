/*
 * Supplies an IUsualTariffSubjectProvider from a GlobalAlertUseCase through
 * UseCaseModule.usualTariffDialogClickSubjectProvider. It has the same shape as the print-out
 * subject factory: one GlobalAlertUseCase provider, read on each get(), whose value goes with the
 * module to a static helper that rejects null. Whether the two subject providers share one alert
 * use case is decided by the providers passed in.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;

public final class UseCaseModule_UsualTariffDialogClickSubjectProviderFactory implements Factory<IUsualTariffSubjectProvider> {
  private final UseCaseModule module;

  private final Provider<GlobalAlertUseCase> globalAlertUseCaseProvider;

  public UseCaseModule_UsualTariffDialogClickSubjectProviderFactory(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    this.module = module;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
  }

  @Override
  public IUsualTariffSubjectProvider get() {
    // The alert use case is resolved at call time, and the module method runs again on every
    // get().
    return usualTariffDialogClickSubjectProvider(module, globalAlertUseCaseProvider.get());
  }

  public static UseCaseModule_UsualTariffDialogClickSubjectProviderFactory create(
      UseCaseModule module, Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    return new UseCaseModule_UsualTariffDialogClickSubjectProviderFactory(module, globalAlertUseCaseProvider);
  }

  public static IUsualTariffSubjectProvider usualTariffDialogClickSubjectProvider(
      UseCaseModule instance, GlobalAlertUseCase globalAlertUseCase) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.usualTariffDialogClickSubjectProvider(globalAlertUseCase));
  }
}

/*
 * Supplies an IPrintOutSubjectProvider by passing a GlobalAlertUseCase to
 * UseCaseModule.printOutSubjectProvider. On each get() the alert use case is resolved from its
 * provider and handed, together with the stored module, to the static helper, which rejects a null
 * result. The factory keeps no instance of its own, so every get() asks the module again.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;

public final class UseCaseModule_PrintOutSubjectProviderFactory implements Factory<IPrintOutSubjectProvider> {
  private final UseCaseModule module;

  private final Provider<GlobalAlertUseCase> globalAlertUseCaseProvider;

  public UseCaseModule_PrintOutSubjectProviderFactory(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    this.module = module;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
  }

  @Override
  public IPrintOutSubjectProvider get() {
    return printOutSubjectProvider(module, globalAlertUseCaseProvider.get());
  }

  public static UseCaseModule_PrintOutSubjectProviderFactory create(UseCaseModule module,
      Provider<GlobalAlertUseCase> globalAlertUseCaseProvider) {
    return new UseCaseModule_PrintOutSubjectProviderFactory(module, globalAlertUseCaseProvider);
  }

  public static IPrintOutSubjectProvider printOutSubjectProvider(UseCaseModule instance,
      GlobalAlertUseCase globalAlertUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.printOutSubjectProvider(globalAlertUseCase));
  }
}

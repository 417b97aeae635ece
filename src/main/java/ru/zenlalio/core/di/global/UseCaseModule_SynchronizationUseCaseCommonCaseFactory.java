/*
 * Exposes a SynchronizationUseCase as the ISynchronizationUseCase interface through
 * UseCaseModule.synchronizationUseCaseCommonCase. get() resolves the concrete
 * SynchronizationUseCase and hands it with the module to the static helper, which checks for null.
 * Its input has the same type that UseCaseModule_SynchronizationUseCaseFactory produces.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;

public final class UseCaseModule_SynchronizationUseCaseCommonCaseFactory implements Factory<ISynchronizationUseCase> {
  private final UseCaseModule module;

  private final Provider<SynchronizationUseCase> synchronizationUseCaseProvider;

  public UseCaseModule_SynchronizationUseCaseCommonCaseFactory(UseCaseModule module,
      Provider<SynchronizationUseCase> synchronizationUseCaseProvider) {
    this.module = module;
    this.synchronizationUseCaseProvider = synchronizationUseCaseProvider;
  }

  @Override
  public ISynchronizationUseCase get() {
    // Whether this SynchronizationUseCase is shared or newly built depends on the provider passed
    // in, not on this class.
    return synchronizationUseCaseCommonCase(module, synchronizationUseCaseProvider.get());
  }

  public static UseCaseModule_SynchronizationUseCaseCommonCaseFactory create(UseCaseModule module,
      Provider<SynchronizationUseCase> synchronizationUseCaseProvider) {
    return new UseCaseModule_SynchronizationUseCaseCommonCaseFactory(module, synchronizationUseCaseProvider);
  }

  public static ISynchronizationUseCase synchronizationUseCaseCommonCase(UseCaseModule instance,
      SynchronizationUseCase synchronizationUseCase) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.synchronizationUseCaseCommonCase(synchronizationUseCase));
  }
}

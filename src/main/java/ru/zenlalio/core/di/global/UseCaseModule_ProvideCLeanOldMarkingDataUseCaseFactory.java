/*
 * Builds an ICleanOldMarkingDataUseCase from an IMarkingDataRepository through
 * UseCaseModule.provideCLeanOldMarkingDataUseCase. get() pulls the repository from its provider at
 * call time, not at construction, and then delegates to the static helper, which adds the null
 * check. Nothing is cached here, so repeated get() calls reach the module method each time.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;

public final class UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory implements Factory<ICleanOldMarkingDataUseCase> {
  private final UseCaseModule module;

  private final Provider<IMarkingDataRepository> markingDataRepositoryProvider;

  public UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory(UseCaseModule module,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider) {
    this.module = module;
    this.markingDataRepositoryProvider = markingDataRepositoryProvider;
  }

  @Override
  public ICleanOldMarkingDataUseCase get() {
    // The repository is resolved only now, so a failure inside its provider surfaces from this
    // get() call.
    return provideCLeanOldMarkingDataUseCase(module, markingDataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory create(UseCaseModule module,
      Provider<IMarkingDataRepository> markingDataRepositoryProvider) {
    return new UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory(module, markingDataRepositoryProvider);
  }

  public static ICleanOldMarkingDataUseCase provideCLeanOldMarkingDataUseCase(
      UseCaseModule instance, IMarkingDataRepository markingDataRepository) {
    // The static form lets a caller that already holds a repository reach the module method
    // directly and still get the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideCLeanOldMarkingDataUseCase(markingDataRepository));
  }
}

/*
 * Turns a concrete ShiftUseCase into the IModuleShiftUseCase interface through
 * UseCaseModule.provideModuleShiftUseCase. get() resolves the ShiftUseCase at call time, then
 * hands it with the module to the static helper, which checks that the result is not null. No
 * result is kept, so each get() calls the module method again.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;

public final class UseCaseModule_ProvideModuleShiftUseCaseFactory implements Factory<IModuleShiftUseCase> {
  private final UseCaseModule module;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  public UseCaseModule_ProvideModuleShiftUseCaseFactory(UseCaseModule module,
      Provider<ShiftUseCase> shiftUseCaseProvider) {
    this.module = module;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
  }

  @Override
  public IModuleShiftUseCase get() {
    // The ShiftUseCase instance is chosen by its provider, not by this class.
    return provideModuleShiftUseCase(module, shiftUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideModuleShiftUseCaseFactory create(UseCaseModule module,
      Provider<ShiftUseCase> shiftUseCaseProvider) {
    return new UseCaseModule_ProvideModuleShiftUseCaseFactory(module, shiftUseCaseProvider);
  }

  public static IModuleShiftUseCase provideModuleShiftUseCase(UseCaseModule instance,
      ShiftUseCase shiftUseCase) {
    // A null returned by the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideModuleShiftUseCase(shiftUseCase));
  }
}

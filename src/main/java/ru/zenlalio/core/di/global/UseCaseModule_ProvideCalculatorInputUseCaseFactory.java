/*
 * Returns the ICalculatorInputValidator made by UseCaseModule.provideCalculatorInputUseCase. That
 * module method takes no arguments, so the factory holds only the module. Each get() calls it once
 * more and checks the result for null.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.altevel.base.presentation.utils.ICalculatorInputValidator;

public final class UseCaseModule_ProvideCalculatorInputUseCaseFactory implements Factory<ICalculatorInputValidator> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideCalculatorInputUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ICalculatorInputValidator get() {
    return provideCalculatorInputUseCase(module);
  }

  public static UseCaseModule_ProvideCalculatorInputUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideCalculatorInputUseCaseFactory(module);
  }

  public static ICalculatorInputValidator provideCalculatorInputUseCase(UseCaseModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCalculatorInputUseCase());
  }
}

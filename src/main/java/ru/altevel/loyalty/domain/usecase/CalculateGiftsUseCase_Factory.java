/*
 * Supplies CalculateGiftsUseCase objects, each built around a ConjunctionsCountUseCase. That
 * dependency is taken from the stored provider only when get runs, so it is resolved per request
 * rather than when the factory is made.
 */
package ru.altevel.loyalty.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateGiftsUseCase_Factory implements Factory<CalculateGiftsUseCase> {
  private final Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider;

  public CalculateGiftsUseCase_Factory(
      Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider) {
    this.conjunctionsCountUseCaseProvider = conjunctionsCountUseCaseProvider;
  }

  @Override
  public CalculateGiftsUseCase get() {
    return newInstance(conjunctionsCountUseCaseProvider.get());
  }

  public static CalculateGiftsUseCase_Factory create(
      Provider<ConjunctionsCountUseCase> conjunctionsCountUseCaseProvider) {
    return new CalculateGiftsUseCase_Factory(conjunctionsCountUseCaseProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a ConjunctionsCountUseCase can build the
   * use case directly.
   */
  public static CalculateGiftsUseCase newInstance(ConjunctionsCountUseCase ccuc) {
    return new CalculateGiftsUseCase(ccuc);
  }
}

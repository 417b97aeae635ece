/*
 * Builds FFD12RefundUseCase objects for dependency injection: the constructor or create stores a
 * provider of FFD12UseCase, and each get call resolves that provider and hands the result to
 * newInstance.
 */
package ru.altevel.paymenthistory.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.order.domain.usecase.FFD12UseCase;

public final class FFD12RefundUseCase_Factory implements Factory<FFD12RefundUseCase> {
  private final Provider<FFD12UseCase> ffD12UseCaseProvider;

  public FFD12RefundUseCase_Factory(Provider<FFD12UseCase> ffD12UseCaseProvider) {
    this.ffD12UseCaseProvider = ffD12UseCaseProvider;
  }

  @Override
  public FFD12RefundUseCase get() {
    // The provider is resolved on every call rather than at construction, so each call yields a
    // new FFD12RefundUseCase.
    return newInstance(ffD12UseCaseProvider.get());
  }

  public static FFD12RefundUseCase_Factory create(
      Provider<FFD12UseCase> ffD12UseCaseProvider) {
    return new FFD12RefundUseCase_Factory(ffD12UseCaseProvider);
  }

  public static FFD12RefundUseCase newInstance(FFD12UseCase ffD12UseCase) {
    return new FFD12RefundUseCase(ffD12UseCase);
  }
}

package ru.zenlalio.core.manager.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;

public final class PaymentShiftUseCase_Factory implements Factory<PaymentShiftUseCase> {
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  public PaymentShiftUseCase_Factory(Provider<ShiftUseCase> shiftUseCaseProvider) {
    this.shiftUseCaseProvider = shiftUseCaseProvider;
  }

  @Override
  public PaymentShiftUseCase get() {
    // Creates a new PaymentShiftUseCase per call, wrapping whatever ShiftUseCase the provider
    // returns at that time.
    return newInstance(shiftUseCaseProvider.get());
  }

  public static PaymentShiftUseCase_Factory create(Provider<ShiftUseCase> shiftUseCaseProvider) {
    return new PaymentShiftUseCase_Factory(shiftUseCaseProvider);
  }

  public static PaymentShiftUseCase newInstance(ShiftUseCase shiftUseCase) {
    return new PaymentShiftUseCase(shiftUseCase);
  }
}

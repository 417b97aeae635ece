/*
 * Supplies PaymentOperationSuccessUseCase, which takes no dependencies, so the factory has no
 * state.
 */
package ru.altevel.payment.domain.usecase;

import dagger.internal.Factory;

public final class PaymentOperationSuccessUseCase_Factory implements Factory<PaymentOperationSuccessUseCase> {
  @Override
  public PaymentOperationSuccessUseCase get() {
    return newInstance();
  }

  public static PaymentOperationSuccessUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentOperationSuccessUseCase newInstance() {
    return new PaymentOperationSuccessUseCase();
  }

  /**
   * The JVM initializes this holder class once, on first access from create(). Every create() call
   * therefore returns the same factory, while each get() still builds a new use case.
   */
  private static final class InstanceHolder {
    private static final PaymentOperationSuccessUseCase_Factory INSTANCE = new PaymentOperationSuccessUseCase_Factory();
  }
}

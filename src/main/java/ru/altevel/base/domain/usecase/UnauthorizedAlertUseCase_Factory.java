/*
 * Supplies UnauthorizedAlertUseCase, which takes no dependencies. create always returns the single
 * factory that InstanceHolder initializes on first access, yet get builds a new use case each
 * time.
 */
package ru.altevel.base.domain.usecase;

import dagger.internal.Factory;

public final class UnauthorizedAlertUseCase_Factory implements Factory<UnauthorizedAlertUseCase> {
  @Override
  public UnauthorizedAlertUseCase get() {
    return newInstance();
  }

  public static UnauthorizedAlertUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnauthorizedAlertUseCase newInstance() {
    return new UnauthorizedAlertUseCase();
  }

  private static final class InstanceHolder {
    private static final UnauthorizedAlertUseCase_Factory INSTANCE = new UnauthorizedAlertUseCase_Factory();
  }
}

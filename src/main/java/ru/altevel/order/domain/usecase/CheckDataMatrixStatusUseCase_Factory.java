/*
 * Dagger Factory for CheckDataMatrixUseCase's status sibling, which takes no dependencies, so
 * get() just constructs a new use case and create() hands out one shared factory.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

public final class CheckDataMatrixStatusUseCase_Factory implements Factory<CheckDataMatrixStatusUseCase> {
  @Override
  public CheckDataMatrixStatusUseCase get() {
    return newInstance();
  }

  public static CheckDataMatrixStatusUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckDataMatrixStatusUseCase newInstance() {
    return new CheckDataMatrixStatusUseCase();
  }

  /**
   * The JVM initialises this holder only on first use of INSTANCE, which gives lazy, one-time
   * creation without locking.
   */
  private static final class InstanceHolder {
    private static final CheckDataMatrixStatusUseCase_Factory INSTANCE = new CheckDataMatrixStatusUseCase_Factory();
  }
}

/*
 * Supplies ConjunctionsCountUseCase objects, which need no dependencies, so all callers of create
 * share one factory.
 */
package ru.altevel.loyalty.domain.usecase;

import dagger.internal.Factory;

public final class ConjunctionsCountUseCase_Factory implements Factory<ConjunctionsCountUseCase> {
  @Override
  public ConjunctionsCountUseCase get() {
    return newInstance();
  }

  public static ConjunctionsCountUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConjunctionsCountUseCase newInstance() {
    return new ConjunctionsCountUseCase();
  }

  /**
   * The holder is initialized on the first create call, and JVM class initialization publishes
   * INSTANCE once without locking.
   */
  private static final class InstanceHolder {
    private static final ConjunctionsCountUseCase_Factory INSTANCE = new ConjunctionsCountUseCase_Factory();
  }
}

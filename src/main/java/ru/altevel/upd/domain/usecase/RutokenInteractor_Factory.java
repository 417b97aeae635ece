/*
 * Provides RutokenInteractor instances through Dagger's Factory, with every get() building a new
 * one from one shared factory.
 */
package ru.altevel.upd.domain.usecase;

import dagger.internal.Factory;

public final class RutokenInteractor_Factory implements Factory<RutokenInteractor> {
  @Override
  public RutokenInteractor get() {
    return newInstance();
  }

  public static RutokenInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RutokenInteractor newInstance() {
    return new RutokenInteractor();
  }

  /**
   * Creates the single factory lazily on the first create() call, relying on JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final RutokenInteractor_Factory INSTANCE = new RutokenInteractor_Factory();
  }
}

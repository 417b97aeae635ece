/*
 * Supplies NdsTaxCalculator instances through one shared, stateless factory; get builds a fresh
 * calculator on every call, so nothing is cached here.
 */
package ru.zenlalio.operations.presentation.model;

import dagger.internal.Factory;

public final class NdsTaxCalculator_Factory implements Factory<NdsTaxCalculator> {
  @Override
  public NdsTaxCalculator get() {
    return newInstance();
  }

  public static NdsTaxCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NdsTaxCalculator newInstance() {
    return new NdsTaxCalculator();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final NdsTaxCalculator_Factory INSTANCE = new NdsTaxCalculator_Factory();
  }
}

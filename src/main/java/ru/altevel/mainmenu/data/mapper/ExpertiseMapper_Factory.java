/*
 * Hands ExpertiseMapper objects to Dagger through the Factory interface; the mapper's constructor
 * takes nothing, so there are no providers to store.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class ExpertiseMapper_Factory implements Factory<ExpertiseMapper> {
  @Override
  public ExpertiseMapper get() {
    return newInstance();
  }

  public static ExpertiseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpertiseMapper newInstance() {
    return new ExpertiseMapper();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the single factory
   * is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ExpertiseMapper_Factory INSTANCE = new ExpertiseMapper_Factory();
  }
}

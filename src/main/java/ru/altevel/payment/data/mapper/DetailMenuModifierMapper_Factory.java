/*
 * Produces DetailMenuModifierMapper instances, which take no dependencies, so get simply calls the
 * no-argument constructor.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

public final class DetailMenuModifierMapper_Factory implements Factory<DetailMenuModifierMapper> {
  @Override
  public DetailMenuModifierMapper get() {
    return newInstance();
  }

  public static DetailMenuModifierMapper_Factory create() {
    // All callers share one factory held by InstanceHolder, but each get still makes a new mapper.
    return InstanceHolder.INSTANCE;
  }

  public static DetailMenuModifierMapper newInstance() {
    return new DetailMenuModifierMapper();
  }

  private static final class InstanceHolder {
    private static final DetailMenuModifierMapper_Factory INSTANCE = new DetailMenuModifierMapper_Factory();
  }
}

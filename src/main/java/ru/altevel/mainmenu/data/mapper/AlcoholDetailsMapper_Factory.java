/*
 * Supplies AlcoholDetailsMapper objects to Dagger through the Factory interface. create() hands
 * back one shared factory, and both get() and newInstance() build a fresh mapper on every call.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class AlcoholDetailsMapper_Factory implements Factory<AlcoholDetailsMapper> {
  @Override
  public AlcoholDetailsMapper get() {
    return newInstance();
  }

  public static AlcoholDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlcoholDetailsMapper newInstance() {
    return new AlcoholDetailsMapper();
  }

  private static final class InstanceHolder {
    private static final AlcoholDetailsMapper_Factory INSTANCE = new AlcoholDetailsMapper_Factory();
  }
}

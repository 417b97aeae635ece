/*
 * Supplies SpecialistSchedulesMapper objects to Dagger through an argument-free constructor.
 * create() always returns the same factory, while get() builds a new mapper each time.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class SpecialistSchedulesMapper_Factory implements Factory<SpecialistSchedulesMapper> {
  @Override
  public SpecialistSchedulesMapper get() {
    return newInstance();
  }

  public static SpecialistSchedulesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialistSchedulesMapper newInstance() {
    return new SpecialistSchedulesMapper();
  }

  private static final class InstanceHolder {
    private static final SpecialistSchedulesMapper_Factory INSTANCE = new SpecialistSchedulesMapper_Factory();
  }
}

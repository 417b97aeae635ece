/*
 * Supplies SpecialistMapper objects to Dagger; SpecialistExpertiseLinkMapper_Factory takes them
 * through a provider, and create() returns one shared factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class SpecialistMapper_Factory implements Factory<SpecialistMapper> {
  @Override
  public SpecialistMapper get() {
    return newInstance();
  }

  public static SpecialistMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialistMapper newInstance() {
    return new SpecialistMapper();
  }

  private static final class InstanceHolder {
    private static final SpecialistMapper_Factory INSTANCE = new SpecialistMapper_Factory();
  }
}

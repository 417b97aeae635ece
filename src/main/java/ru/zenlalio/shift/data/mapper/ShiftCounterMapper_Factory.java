/*
 * Dagger factory for the dependency-free ShiftCounterMapper; every get makes a new mapper.
 */
package ru.zenlalio.shift.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftCounterMapper_Factory implements Factory<ShiftCounterMapper> {
  @Override
  public ShiftCounterMapper get() {
    return newInstance();
  }

  public static ShiftCounterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShiftCounterMapper newInstance() {
    return new ShiftCounterMapper();
  }

  // The nested holder is initialised on first access to INSTANCE, so create lazily shares one
  // factory.
  private static final class InstanceHolder {
    private static final ShiftCounterMapper_Factory INSTANCE = new ShiftCounterMapper_Factory();
  }
}

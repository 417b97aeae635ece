package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Supplies MenuModifierAndGroupMapper objects, which take no inputs. create() always returns the
 * same stateless factory instance, and get() builds a new mapper through newInstance on every
 * call.
 */
public final class MenuModifierAndGroupMapper_Factory implements Factory<MenuModifierAndGroupMapper> {
  @Override
  public MenuModifierAndGroupMapper get() {
    return newInstance();
  }

  public static MenuModifierAndGroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuModifierAndGroupMapper newInstance() {
    return new MenuModifierAndGroupMapper();
  }

  private static final class InstanceHolder {
    private static final MenuModifierAndGroupMapper_Factory INSTANCE = new MenuModifierAndGroupMapper_Factory();
  }
}

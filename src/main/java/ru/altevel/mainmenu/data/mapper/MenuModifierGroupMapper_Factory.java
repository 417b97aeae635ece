/*
 * Supplies MenuModifierGroupMapper objects to Dagger. Both link-mapper factories in this package
 * take these mappers through a provider, while this factory itself is a single shared object from
 * create().
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MenuModifierGroupMapper_Factory implements Factory<MenuModifierGroupMapper> {
  @Override
  public MenuModifierGroupMapper get() {
    return newInstance();
  }

  public static MenuModifierGroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuModifierGroupMapper newInstance() {
    return new MenuModifierGroupMapper();
  }

  private static final class InstanceHolder {
    private static final MenuModifierGroupMapper_Factory INSTANCE = new MenuModifierGroupMapper_Factory();
  }
}

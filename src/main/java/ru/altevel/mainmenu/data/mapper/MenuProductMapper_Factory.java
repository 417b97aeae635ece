/*
 * Supplies MenuProductMapper objects to Dagger. Three other factories here take them through a
 * provider; this one holds no state and is a shared singleton.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MenuProductMapper_Factory implements Factory<MenuProductMapper> {
  @Override
  public MenuProductMapper get() {
    return newInstance();
  }

  public static MenuProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuProductMapper newInstance() {
    return new MenuProductMapper();
  }

  private static final class InstanceHolder {
    private static final MenuProductMapper_Factory INSTANCE = new MenuProductMapper_Factory();
  }
}

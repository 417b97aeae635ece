/*
 * Supplies MenuMapper objects to Dagger; these feed the menu provider of MenuItemMapper_Factory,
 * and create() returns one shared factory.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MenuMapper_Factory implements Factory<MenuMapper> {
  @Override
  public MenuMapper get() {
    return newInstance();
  }

  public static MenuMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuMapper newInstance() {
    return new MenuMapper();
  }

  private static final class InstanceHolder {
    private static final MenuMapper_Factory INSTANCE = new MenuMapper_Factory();
  }
}

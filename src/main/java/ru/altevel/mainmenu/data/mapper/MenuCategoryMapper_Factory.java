/*
 * Supplies MenuCategoryMapper objects to Dagger with a no-argument constructor.
 * MenuItemMapper_Factory receives such mappers through its category provider when it builds a
 * MenuItemMapper.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

public final class MenuCategoryMapper_Factory implements Factory<MenuCategoryMapper> {
  @Override
  public MenuCategoryMapper get() {
    return newInstance();
  }

  public static MenuCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuCategoryMapper newInstance() {
    return new MenuCategoryMapper();
  }

  private static final class InstanceHolder {
    private static final MenuCategoryMapper_Factory INSTANCE = new MenuCategoryMapper_Factory();
  }
}

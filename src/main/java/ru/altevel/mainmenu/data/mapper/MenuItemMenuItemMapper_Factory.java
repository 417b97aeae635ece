/*
 * Builds MenuItemMenuItemMapper objects for Dagger, each wrapping one MenuItemMapper taken from
 * the stored provider when get() runs.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemMenuItemMapper_Factory implements Factory<MenuItemMenuItemMapper> {
  private final Provider<MenuItemMapper> menuItemMapperProvider;

  public MenuItemMenuItemMapper_Factory(Provider<MenuItemMapper> menuItemMapperProvider) {
    this.menuItemMapperProvider = menuItemMapperProvider;
  }

  @Override
  public MenuItemMenuItemMapper get() {
    // The provider is read here rather than in the constructor, so building this factory never
    // builds a MenuItemMapper; each get() asks for one afresh.
    return newInstance(menuItemMapperProvider.get());
  }

  public static MenuItemMenuItemMapper_Factory create(
      Provider<MenuItemMapper> menuItemMapperProvider) {
    return new MenuItemMenuItemMapper_Factory(menuItemMapperProvider);
  }

  public static MenuItemMenuItemMapper newInstance(MenuItemMapper menuItemMapper) {
    return new MenuItemMenuItemMapper(menuItemMapper);
  }
}

/*
 * Builds MenuModifierGroupLinkMapper objects for Dagger from a modifier-group mapper and a
 * modifier mapper. Both providers are captured at construction; get() resolves them and passes
 * them to newInstance(), which calls the constructor with the group mapper first.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuModifierGroupLinkMapper_Factory implements Factory<MenuModifierGroupLinkMapper> {
  private final Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;

  private final Provider<MenuModifierMapper> menuModifierMapperProvider;

  public MenuModifierGroupLinkMapper_Factory(
      Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider,
      Provider<MenuModifierMapper> menuModifierMapperProvider) {
    this.menuModifierGroupMapperProvider = menuModifierGroupMapperProvider;
    this.menuModifierMapperProvider = menuModifierMapperProvider;
  }

  @Override
  public MenuModifierGroupLinkMapper get() {
    // Calling get() twice resolves both providers twice and returns two distinct link mappers.
    return newInstance(menuModifierGroupMapperProvider.get(), menuModifierMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor: each call returns a distinct factory holding the two
   * given providers.
   */
  public static MenuModifierGroupLinkMapper_Factory create(
      Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider,
      Provider<MenuModifierMapper> menuModifierMapperProvider) {
    return new MenuModifierGroupLinkMapper_Factory(menuModifierGroupMapperProvider, menuModifierMapperProvider);
  }

  public static MenuModifierGroupLinkMapper newInstance(MenuModifierGroupMapper menuModifierGroupMapper,
      MenuModifierMapper menuModifierMapper) {
    return new MenuModifierGroupLinkMapper(menuModifierGroupMapper, menuModifierMapper);
  }
}

/*
 * Builds MenuProductMenuModifierGroupLinkMapper objects for Dagger from a modifier-group mapper
 * and a product mapper. The two providers are stored unresolved, and get() resolves them in that
 * order and hands them to newInstance(), which constructs the link mapper.
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuProductMenuModifierGroupLinkMapper_Factory implements Factory<MenuProductMenuModifierGroupLinkMapper> {
  private final Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;

  private final Provider<MenuProductMapper> menuProductMapperProvider;

  public MenuProductMenuModifierGroupLinkMapper_Factory(
      Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider,
      Provider<MenuProductMapper> menuProductMapperProvider) {
    this.menuModifierGroupMapperProvider = menuModifierGroupMapperProvider;
    this.menuProductMapperProvider = menuProductMapperProvider;
  }

  @Override
  public MenuProductMenuModifierGroupLinkMapper get() {
    // MenuModifierGroupLinkMapper_Factory also takes a MenuModifierGroupMapper provider; whether
    // both link mappers share one group mapper depends only on what those providers return.
    return newInstance(menuModifierGroupMapperProvider.get(), menuProductMapperProvider.get());
  }

  public static MenuProductMenuModifierGroupLinkMapper_Factory create(
      Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider,
      Provider<MenuProductMapper> menuProductMapperProvider) {
    return new MenuProductMenuModifierGroupLinkMapper_Factory(menuModifierGroupMapperProvider, menuProductMapperProvider);
  }

  /**
   * Static so a caller already holding both mappers can build a link mapper without any providers.
   */
  public static MenuProductMenuModifierGroupLinkMapper newInstance(
      MenuModifierGroupMapper menuModifierGroupMapper, MenuProductMapper menuProductMapper) {
    return new MenuProductMenuModifierGroupLinkMapper(menuModifierGroupMapper, menuProductMapper);
  }
}

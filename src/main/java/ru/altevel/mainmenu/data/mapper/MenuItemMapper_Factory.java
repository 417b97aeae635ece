/*
 * Builds MenuItemMapper objects for Dagger from a menu mapper, a product mapper and a category
 * mapper held as Providers. The providers are stored at construction and only queried when get()
 * runs, which then passes the three results, in that order, to newInstance().
 */
package ru.altevel.mainmenu.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemMapper_Factory implements Factory<MenuItemMapper> {
  private final Provider<MenuMapper> menuMapperProvider;

  private final Provider<MenuProductMapper> productMapperProvider;

  private final Provider<MenuCategoryMapper> categoryMapperProvider;

  /**
   * Unlike the argument-free factories here, this one is not a shared singleton: create() and this
   * constructor each produce a new factory.
   */
  public MenuItemMapper_Factory(Provider<MenuMapper> menuMapperProvider,
      Provider<MenuProductMapper> productMapperProvider,
      Provider<MenuCategoryMapper> categoryMapperProvider) {
    this.menuMapperProvider = menuMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public MenuItemMapper get() {
    // Each call asks every provider again, so repeated get() calls share a dependency only if its
    // provider returns the same object.
    return newInstance(menuMapperProvider.get(), productMapperProvider.get(), categoryMapperProvider.get());
  }

  public static MenuItemMapper_Factory create(Provider<MenuMapper> menuMapperProvider,
      Provider<MenuProductMapper> productMapperProvider,
      Provider<MenuCategoryMapper> categoryMapperProvider) {
    return new MenuItemMapper_Factory(menuMapperProvider, productMapperProvider, categoryMapperProvider);
  }

  public static MenuItemMapper newInstance(MenuMapper menuMapper, MenuProductMapper productMapper,
      MenuCategoryMapper categoryMapper) {
    return new MenuItemMapper(menuMapper, productMapper, categoryMapper);
  }
}

/*
 * Builds SearchItemModelMapper objects for Dagger, each wrapping a MainMenuItemModelMapper. get()
 * pulls the inner mapper from its provider and passes it to newInstance, which calls the
 * constructor. create() wraps a provider in a new factory.
 */
package ru.altevel.mainmenu.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchItemModelMapper_Factory implements Factory<SearchItemModelMapper> {
  private final Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;

  @SuppressWarnings("unchecked")
  public SearchItemModelMapper_Factory(
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider) {
    this.mainMenuItemModelMapperProvider = mainMenuItemModelMapperProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SearchItemModelMapper get() {
    // The inner mapper is fetched at call time. Whether successive search mappers share one
    // MainMenuItemModelMapper is up to that provider.
    return newInstance(mainMenuItemModelMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static SearchItemModelMapper_Factory create(
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider) {
    return new SearchItemModelMapper_Factory(mainMenuItemModelMapperProvider);
  }

  @SuppressWarnings("unchecked")
  public static SearchItemModelMapper newInstance(
      MainMenuItemModelMapper mainMenuItemModelMapper) {
    return new SearchItemModelMapper(mainMenuItemModelMapper);
  }
}

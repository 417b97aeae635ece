/*
 * Injects only the ProductCardPresenter into a ProductCardFragment. Unlike the menu fragment
 * injectors above, it sets no base UI provider.
 */
package ru.altevel.mainmenu.presentation.productCard.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter;

public final class ProductCardFragment_MembersInjector implements MembersInjector<ProductCardFragment> {
  private final Provider<ProductCardPresenter> presenterProvider;


  public ProductCardFragment_MembersInjector(Provider<ProductCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductCardFragment instance) {
    // Fetches the presenter only when injection runs, and overwrites any value already in the
    // field.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProductCardFragment> create(
      Provider<ProductCardPresenter> presenterProvider) {
    return new ProductCardFragment_MembersInjector(presenterProvider);
  }

  /**
   * Sets the presenter directly, without the provider, for callers that already hold one.
   */
  public static void injectPresenter(
      ProductCardFragment instance, ProductCardPresenter presenter) {
    instance.presenter = presenter;
  }
}

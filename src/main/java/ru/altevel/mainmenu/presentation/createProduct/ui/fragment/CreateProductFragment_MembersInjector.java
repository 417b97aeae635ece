/*
 * Fills the dependency fields of a CreateProductFragment that already exists, following Dagger's
 * MembersInjector contract. The three Providers are stored once at construction, and each
 * injectMembers call pulls one value from each of them. It writes the base-class UI provider first
 * through the shared base helper, then the presenter, then the Picasso instance. The static inject
 * methods let the same field writes be done without an injector.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter;

public final class CreateProductFragment_MembersInjector implements MembersInjector<CreateProductFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CreateProductPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Only keeps the Providers; no dependency is requested until injectMembers runs.
   */
  public CreateProductFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CreateProductPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CreateProductFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<CreateProductPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new CreateProductFragment_MembersInjector(uiProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CreateProductFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(CreateProductFragment instance,
      CreateProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(CreateProductFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

/*
 * Injects a SelectNewItemTypeFragment's dependencies through Dagger's MembersInjector contract.
 * The constructor and create only keep the two Providers. injectMembers later reads both, writes
 * the UI provider into the base-class part via the shared base helper, and then sets this
 * fragment's presenter.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter;

public final class SelectNewItemTypeFragment_MembersInjector implements MembersInjector<SelectNewItemTypeFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SelectNewItemTypePresenter> presenterProvider;

  public SelectNewItemTypeFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SelectNewItemTypePresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a fresh injector on every call; no instance is cached here.
   */
  public static MembersInjector<SelectNewItemTypeFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<SelectNewItemTypePresenter> presenterProvider) {
    return new SelectNewItemTypeFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectNewItemTypeFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SelectNewItemTypeFragment instance,
      SelectNewItemTypePresenter presenter) {
    // A direct field write from this package, which only compiles while the fragment's presenter
    // field is not private.
    instance.presenter = presenter;
  }
}

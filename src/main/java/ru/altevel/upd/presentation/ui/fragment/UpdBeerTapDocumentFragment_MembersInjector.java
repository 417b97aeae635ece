/*
 * Fills the injectable fields of an UpdBeerTapDocumentFragment from two providers. injectMembers
 * first hands the UI provider's object to the base-fragment injector, then assigns the presenter
 * field. Both providers are asked again with get() on every call, so whether a fragment gets a
 * fresh or a shared object depends on how those providers are bound.
 */
package ru.altevel.upd.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter;

public final class UpdBeerTapDocumentFragment_MembersInjector implements MembersInjector<UpdBeerTapDocumentFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<UpdBeerTapDocumentPresenter> presenterProvider;

  public UpdBeerTapDocumentFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<UpdBeerTapDocumentPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdBeerTapDocumentFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<UpdBeerTapDocumentPresenter> presenterProvider) {
    return new UpdBeerTapDocumentFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdBeerTapDocumentFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // The presenter is set after the base-class field. It is written to directly, so the
    // fragment's field cannot be private.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdBeerTapDocumentFragment instance,
      UpdBeerTapDocumentPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Supplies a CatalogFragment with its collaborators. The two stored providers are queried only
 * when injectMembers runs: the base UI provider goes in through the base fragment's injector, and
 * the CatalogPresenter goes straight into the fragment's presenter field.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter;

public final class CatalogFragment_MembersInjector implements MembersInjector<CatalogFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<CatalogPresenter> presenterProvider;

  public CatalogFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<CatalogPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CatalogFragment instance) {
    // The inherited field is set through BaseFragment_MembersInjector, so any change to how the
    // base fragment is filled also applies here. It is set before the fragment's own presenter.
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CatalogFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<CatalogPresenter> presenterProvider) {
    return new CatalogFragment_MembersInjector(uiProvider, presenterProvider);
  }

  /**
   * Sets only the presenter and leaves the UI provider untouched, for callers that already hold a
   * presenter instance.
   */
  public static void injectPresenter(
      CatalogFragment instance, CatalogPresenter presenter) {
    instance.presenter = presenter;
  }
}

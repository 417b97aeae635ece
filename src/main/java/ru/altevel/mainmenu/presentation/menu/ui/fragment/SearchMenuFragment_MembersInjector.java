/*
 * Supplies a SearchMenuFragment with the base UI provider and its SearchMenuPresenter. Both are
 * drawn from the stored providers only when injectMembers is called, and the inherited field is
 * set before the fragment's own.
 */
package ru.altevel.mainmenu.presentation.menu.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter;

public final class SearchMenuFragment_MembersInjector implements MembersInjector<SearchMenuFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<SearchMenuPresenter> presenterProvider;

  public SearchMenuFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<SearchMenuPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchMenuFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    // Direct assignment works because the presenter field can be reached from this package. It
    // replaces any presenter already in the field.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SearchMenuFragment> create(
      Provider<IBaseUIProvider> uiProvider, Provider<SearchMenuPresenter> presenterProvider) {
    return new SearchMenuFragment_MembersInjector(uiProvider, presenterProvider);
  }

  /**
   * Sets the presenter alone, without touching the UI provider.
   */
  public static void injectPresenter(
      SearchMenuFragment instance, SearchMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}

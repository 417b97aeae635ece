/*
 * Sets a BoardsFragment's injected fields from two providers. injectMembers first passes the UI
 * provider to the shared BaseFragment injector, then stores the presenter. Both providers are
 * asked anew on every call, so whether fragments share instances depends on how those providers
 * are scoped.
 */
package ru.altevel.tables.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.base.providers.IBaseUIProvider;
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter;

public final class BoardsFragment_MembersInjector implements MembersInjector<BoardsFragment> {
  private final Provider<IBaseUIProvider> uiProvider;

  private final Provider<BoardsFragmentPresenter> presenterProvider;

  public BoardsFragment_MembersInjector(Provider<IBaseUIProvider> uiProvider,
      Provider<BoardsFragmentPresenter> presenterProvider) {
    this.uiProvider = uiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoardsFragment> create(Provider<IBaseUIProvider> uiProvider,
      Provider<BoardsFragmentPresenter> presenterProvider) {
    return new BoardsFragment_MembersInjector(uiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoardsFragment instance) {
    BaseFragment_MembersInjector.injectUiProvider(instance, uiProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoardsFragment instance,
      BoardsFragmentPresenter presenter) {
    // A direct field write, so the presenter field has to stay non-private and this class has to
    // stay in the fragment's package for this to compile.
    instance.presenter = presenter;
  }
}

/*
 * Produces BoardsFragmentPresenter instances for Dagger from providers of BoardsManager,
 * UserDataSource and an Android Context. The providers are only stored at construction. Each get
 * call resolves them in order and forwards the values to newInstance, which can also build the
 * presenter directly outside the injection graph.
 */
package ru.altevel.tables.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.db.datasource.UserDataSource;
import ru.altevel.tables.domain.BoardsManager;

public final class BoardsFragmentPresenter_Factory implements Factory<BoardsFragmentPresenter> {
  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<Context> contextProvider;

  public BoardsFragmentPresenter_Factory(Provider<BoardsManager> boardsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Context> contextProvider) {
    this.boardsManagerProvider = boardsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardsFragmentPresenter get() {
    return newInstance(boardsManagerProvider.get(), userDataSourceProvider.get(), contextProvider.get());
  }

  public static BoardsFragmentPresenter_Factory create(
      Provider<BoardsManager> boardsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Context> contextProvider) {
    return new BoardsFragmentPresenter_Factory(boardsManagerProvider, userDataSourceProvider, contextProvider);
  }

  public static BoardsFragmentPresenter newInstance(BoardsManager boardsManager,
      UserDataSource userDataSource, Context context) {
    // The argument order must match the presenter constructor: manager, user data source, then
    // context.
    return new BoardsFragmentPresenter(boardsManager, userDataSource, context);
  }
}

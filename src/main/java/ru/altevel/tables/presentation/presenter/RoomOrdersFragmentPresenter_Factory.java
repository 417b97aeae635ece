/*
 * Creates RoomOrdersFragmentPresenter instances for Dagger in the same way as the other presenter
 * factories. Providers of BoardsManager, SubscriptionHelper and Context are kept at construction,
 * and get resolves one value from each and passes them to newInstance.
 */
package ru.altevel.tables.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.tables.domain.BoardsManager;

public final class RoomOrdersFragmentPresenter_Factory implements Factory<RoomOrdersFragmentPresenter> {
  private final Provider<BoardsManager> boardsManagerProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<Context> contextProvider;

  public RoomOrdersFragmentPresenter_Factory(Provider<BoardsManager> boardsManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider, Provider<Context> contextProvider) {
    this.boardsManagerProvider = boardsManagerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomOrdersFragmentPresenter get() {
    // No presenter is cached here, so every get call yields a new presenter built from whatever
    // the three providers return at that moment.
    return newInstance(boardsManagerProvider.get(), subscriptionHelperProvider.get(), contextProvider.get());
  }

  public static RoomOrdersFragmentPresenter_Factory create(
      Provider<BoardsManager> boardsManagerProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider, Provider<Context> contextProvider) {
    return new RoomOrdersFragmentPresenter_Factory(boardsManagerProvider, subscriptionHelperProvider, contextProvider);
  }

  public static RoomOrdersFragmentPresenter newInstance(BoardsManager boardsManager,
      SubscriptionHelper subscriptionHelper, Context context) {
    return new RoomOrdersFragmentPresenter(boardsManager, subscriptionHelper, context);
  }
}

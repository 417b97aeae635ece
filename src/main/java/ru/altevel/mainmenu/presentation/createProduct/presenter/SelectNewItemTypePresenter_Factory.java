/*
 * Builds SelectNewItemTypePresenter objects from a single SubscriptionHelper provider, which is
 * queried on every get() call.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;

public final class SelectNewItemTypePresenter_Factory implements Factory<SelectNewItemTypePresenter> {
  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Keeps the provider unresolved until a presenter is requested.
   */
  public SelectNewItemTypePresenter_Factory(
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public SelectNewItemTypePresenter get() {
    // Each call constructs a new presenter; whether the helper is shared across presenters depends
    // on how its provider was bound.
    return newInstance(subscriptionHelperProvider.get());
  }

  public static SelectNewItemTypePresenter_Factory create(
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new SelectNewItemTypePresenter_Factory(subscriptionHelperProvider);
  }

  /**
   * Creates the presenter from an already resolved helper.
   */
  public static SelectNewItemTypePresenter newInstance(SubscriptionHelper subscriptionHelper) {
    return new SelectNewItemTypePresenter(subscriptionHelper);
  }
}

/*
 * Builds OfferManager objects from a Context provider and returns a new manager on each get.
 */
package ru.altevel.offer.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferManager_Factory implements Factory<OfferManager> {
  private final Provider<Context> appContextProvider;

  public OfferManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OfferManager get() {
    // The provider is read on every call, so the context passed is whatever the provider yields at
    // that moment.
    return newInstance(appContextProvider.get());
  }

  public static OfferManager_Factory create(Provider<Context> appContextProvider) {
    return new OfferManager_Factory(appContextProvider);
  }

  public static OfferManager newInstance(Context appContext) {
    return new OfferManager(appContext);
  }
}

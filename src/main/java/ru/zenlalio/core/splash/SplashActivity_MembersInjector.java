/*
 * Gives an existing SplashActivity its offerManager. injectMembers takes one OfferManager from the
 * held provider and stores it through the static setter, which writes the field directly.
 */
package ru.zenlalio.core.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altevel.offer.data.OfferManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<OfferManager> offerManagerProvider;

  public SplashActivity_MembersInjector(Provider<OfferManager> offerManagerProvider) {
    this.offerManagerProvider = offerManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<OfferManager> offerManagerProvider) {
    return new SplashActivity_MembersInjector(offerManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // This must run before the activity reads offerManager, and each call asks the provider again.
    injectOfferManager(instance, offerManagerProvider.get());
  }

  public static void injectOfferManager(SplashActivity instance, OfferManager offerManager) {
    instance.offerManager = offerManager;
  }
}

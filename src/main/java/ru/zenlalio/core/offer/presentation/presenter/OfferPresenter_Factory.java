/*
 * Supplies Dagger with OfferPresenter objects: each get call asks the stored provider for an
 * OfferManager and passes it to the OfferPresenter constructor, so whether managers are shared
 * depends on that provider's scoping.
 */
package ru.zenlalio.core.offer.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.offer.data.OfferManager;

public final class OfferPresenter_Factory implements Factory<OfferPresenter> {
  private final Provider<OfferManager> offerManagerProvider;

  public OfferPresenter_Factory(Provider<OfferManager> offerManagerProvider) {
    this.offerManagerProvider = offerManagerProvider;
  }

  @Override
  public OfferPresenter get() {
    return newInstance(offerManagerProvider.get());
  }

  public static OfferPresenter_Factory create(Provider<OfferManager> offerManagerProvider) {
    return new OfferPresenter_Factory(offerManagerProvider);
  }

  public static OfferPresenter newInstance(OfferManager offerManager) {
    return new OfferPresenter(offerManager);
  }
}

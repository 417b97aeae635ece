package ru.zenlalio.core.service.sntp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the service's field from outside the class, so mSntpSynchronizer must stay non-private and
 * keep its name.
 */
public final class SntpSynchronizationService_MembersInjector implements MembersInjector<SntpSynchronizationService> {
  private final Provider<SntpSynchronizer> mSntpSynchronizerProvider;

  public SntpSynchronizationService_MembersInjector(
      Provider<SntpSynchronizer> mSntpSynchronizerProvider) {
    this.mSntpSynchronizerProvider = mSntpSynchronizerProvider;
  }

  public static MembersInjector<SntpSynchronizationService> create(
      Provider<SntpSynchronizer> mSntpSynchronizerProvider) {
    return new SntpSynchronizationService_MembersInjector(mSntpSynchronizerProvider);
  }

  @Override
  public void injectMembers(SntpSynchronizationService instance) {
    // The provider is queried on every injectMembers call; whether services share one synchronizer
    // depends on the provider's scope.
    injectMSntpSynchronizer(instance, mSntpSynchronizerProvider.get());
  }

  public static void injectMSntpSynchronizer(SntpSynchronizationService instance,
                                             SntpSynchronizer mSntpSynchronizer) {
    instance.mSntpSynchronizer = mSntpSynchronizer;
  }
}

/*
 * Fills the sntpSynchronizer field of a receiver that already exists. injectMembers fetches a
 * synchronizer from the held provider and passes it to the static setter, which writes the field
 * directly.
 */
package ru.zenlalio.core.service.sntp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SntpSensitiveChangesReceiver_MembersInjector implements MembersInjector<SntpSensitiveChangesReceiver> {
  private final Provider<SntpSynchronizer> sntpSynchronizerProvider;

  public SntpSensitiveChangesReceiver_MembersInjector(
      Provider<SntpSynchronizer> sntpSynchronizerProvider) {
    this.sntpSynchronizerProvider = sntpSynchronizerProvider;
  }

  public static MembersInjector<SntpSensitiveChangesReceiver> create(
      Provider<SntpSynchronizer> sntpSynchronizerProvider) {
    return new SntpSensitiveChangesReceiver_MembersInjector(sntpSynchronizerProvider);
  }

  @Override
  public void injectMembers(SntpSensitiveChangesReceiver instance) {
    // This must run before the receiver reads sntpSynchronizer, or that field stays unset.
    injectSntpSynchronizer(instance, sntpSynchronizerProvider.get());
  }

  public static void injectSntpSynchronizer(SntpSensitiveChangesReceiver instance,
                                            SntpSynchronizer sntpSynchronizer) {
    // This is a direct field write, so the field must be visible from this package, and it
    // replaces any value already stored.
    instance.sntpSynchronizer = sntpSynchronizer;
  }
}

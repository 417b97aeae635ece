/*
 * Sets two fields on an existing SntpSynchronizationService. injectMembers pulls an
 * SntpSynchronizer and a ServerPrefs from their providers, one get each, and writes them through
 * the two static setters in that order. Either static setter can also be called alone to set just
 * one field.
 */
package ru.zenlalio.core.service.sntp;

import dagger.MembersInjector;

import javax.inject.Provider;
import ru.altevel.base.data.prefs.ServerPrefs;

public final class SntpSynchronizationService_MembersInjector implements MembersInjector<SntpSynchronizationService> {
  private final Provider<SntpSynchronizer> mSntpSynchronizerProvider;

  private final Provider<ServerPrefs> serverPrefsProvider;

  public SntpSynchronizationService_MembersInjector(
      Provider<SntpSynchronizer> mSntpSynchronizerProvider,
      Provider<ServerPrefs> serverPrefsProvider) {
    this.mSntpSynchronizerProvider = mSntpSynchronizerProvider;
    this.serverPrefsProvider = serverPrefsProvider;
  }

  public static MembersInjector<SntpSynchronizationService> create(
      Provider<SntpSynchronizer> mSntpSynchronizerProvider,
      Provider<ServerPrefs> serverPrefsProvider) {
    return new SntpSynchronizationService_MembersInjector(mSntpSynchronizerProvider, serverPrefsProvider);
  }

  @Override
  public void injectMembers(SntpSynchronizationService instance) {
    // The synchronizer is written before the prefs, so if serverPrefsProvider throws,
    // mSntpSynchronizer is already set and serverPrefs is not.
    injectMSntpSynchronizer(instance, mSntpSynchronizerProvider.get());
    injectServerPrefs(instance, serverPrefsProvider.get());
  }

  public static void injectMSntpSynchronizer(SntpSynchronizationService instance,
                                             SntpSynchronizer mSntpSynchronizer) {
    // This is a direct assignment, so mSntpSynchronizer must be reachable from this package.
    instance.mSntpSynchronizer = mSntpSynchronizer;
  }

  public static void injectServerPrefs(SntpSynchronizationService instance,
                                       ServerPrefs serverPrefs) {
    instance.serverPrefs = serverPrefs;
  }
}

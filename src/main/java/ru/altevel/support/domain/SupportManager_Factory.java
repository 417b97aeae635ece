/*
 * Dagger factory that builds a SupportManager from a SupportRepository and a
 * SupportPreferencesHelper. It holds both providers from construction and asks them for values
 * only when get() runs. Because newInstance calls the constructor directly, every get() returns a
 * new SupportManager.
 */
package ru.altevel.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.support.data.SupportRepository;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;

public final class SupportManager_Factory implements Factory<SupportManager> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupportPreferencesHelper> supportPrefsProvider;

  public SupportManager_Factory(Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportPreferencesHelper> supportPrefsProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supportPrefsProvider = supportPrefsProvider;
  }

  @Override
  public SupportManager get() {
    // Values are fetched in constructor order, repository first and preferences second.
    return newInstance(supportRepositoryProvider.get(), supportPrefsProvider.get());
  }

  public static SupportManager_Factory create(
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportPreferencesHelper> supportPrefsProvider) {
    return new SupportManager_Factory(supportRepositoryProvider, supportPrefsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a SupportManager without going through
   * providers.
   */
  public static SupportManager newInstance(SupportRepository supportRepository,
      SupportPreferencesHelper supportPrefs) {
    return new SupportManager(supportRepository, supportPrefs);
  }
}

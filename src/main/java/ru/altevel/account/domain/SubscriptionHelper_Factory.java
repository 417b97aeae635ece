/*
 * Supplies SubscriptionHelper objects. get() fetches a SubscriptionPrefs from the stored provider
 * and passes it to newInstance, which constructs the helper, so every get() call returns a new
 * SubscriptionHelper.
 */
package ru.altevel.account.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.SubscriptionPrefs;

public final class SubscriptionHelper_Factory implements Factory<SubscriptionHelper> {
  private final Provider<SubscriptionPrefs> subscriptionPrefsProvider;

  public SubscriptionHelper_Factory(Provider<SubscriptionPrefs> subscriptionPrefsProvider) {
    this.subscriptionPrefsProvider = subscriptionPrefsProvider;
  }

  @Override
  public SubscriptionHelper get() {
    return newInstance(subscriptionPrefsProvider.get());
  }

  public static SubscriptionHelper_Factory create(
      Provider<SubscriptionPrefs> subscriptionPrefsProvider) {
    return new SubscriptionHelper_Factory(subscriptionPrefsProvider);
  }

  /**
   * Builds the helper from a SubscriptionPrefs already in hand, without going through the
   * provider.
   */
  public static SubscriptionHelper newInstance(SubscriptionPrefs subscriptionPrefs) {
    return new SubscriptionHelper(subscriptionPrefs);
  }
}

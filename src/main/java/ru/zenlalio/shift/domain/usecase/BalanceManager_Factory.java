/*
 * Builds BalanceManager objects for Dagger. get pulls a PreferencesManager from the stored
 * provider on each call and hands it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance builds a manager from an instance already at hand.
 */
package ru.zenlalio.shift.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.PreferencesManager;

public final class BalanceManager_Factory implements Factory<BalanceManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public BalanceManager_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BalanceManager get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static BalanceManager_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new BalanceManager_Factory(preferencesManagerProvider);
  }

  public static BalanceManager newInstance(PreferencesManager preferencesManager) {
    return new BalanceManager(preferencesManager);
  }
}

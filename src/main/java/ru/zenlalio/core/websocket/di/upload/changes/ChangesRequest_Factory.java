/*
 * Supplies ChangesRequest objects to Dagger. get takes an AccountInfoPreferencesHelper from the
 * stored provider and hands it to newInstance, which calls the ChangesRequest constructor.
 */
package ru.zenlalio.core.websocket.di.upload.changes;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;

public final class ChangesRequest_Factory implements Factory<ChangesRequest> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider;

  public ChangesRequest_Factory(Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider) {
    this.accountInfoPrefProvider = accountInfoPrefProvider;
  }

  @Override
  public ChangesRequest get() {
    return newInstance(accountInfoPrefProvider.get());
  }

  public static ChangesRequest_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider) {
    return new ChangesRequest_Factory(accountInfoPrefProvider);
  }

  /**
   * Also usable directly when the helper is already available, bypassing any provider; each call
   * returns a new ChangesRequest.
   */
  public static ChangesRequest newInstance(AccountInfoPreferencesHelper accountInfoPref) {
    return new ChangesRequest(accountInfoPref);
  }
}

/*
 * Supplies SharedEventsRequest objects to Dagger from two providers, one for
 * AccountInfoPreferencesHelper and one for SellPointPreferencesHelper. get resolves the account
 * helper first and the sell point helper second, and newInstance passes them to the constructor in
 * that order. create merely stores both providers for later.
 */
package ru.zenlalio.core.websocket.di.upload.shared_events;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;

public final class SharedEventsRequest_Factory implements Factory<SharedEventsRequest> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  public SharedEventsRequest_Factory(Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.accountInfoPrefProvider = accountInfoPrefProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public SharedEventsRequest get() {
    // Both providers are asked again on every call, so each request is a separate object; how
    // those providers are scoped decides whether the helpers inside are shared.
    return newInstance(accountInfoPrefProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  public static SharedEventsRequest_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new SharedEventsRequest_Factory(accountInfoPrefProvider, sellPointPreferencesHelperProvider);
  }

  public static SharedEventsRequest newInstance(AccountInfoPreferencesHelper accountInfoPref,
      SellPointPreferencesHelper sellPointPreferencesHelper) {
    return new SharedEventsRequest(accountInfoPref, sellPointPreferencesHelper);
  }
}

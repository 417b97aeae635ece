/*
 * Builds AlcoSettingsRepository objects for Dagger as a Factory. It holds providers for a
 * SigmaRetrofit, an AccountInfoPreferencesHelper and an AlcoSettingsPreferencesHelper. get() takes
 * one value from each and passes them to newInstance, which calls the constructor. Each get() call
 * thus yields a new repository, and newInstance also serves callers that already hold the three
 * dependencies.
 */
package ru.altevel.egais.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;

public final class AlcoSettingsRepository_Factory implements Factory<AlcoSettingsRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider;

  private final Provider<AlcoSettingsPreferencesHelper> alcoPrefsProvider;

  public AlcoSettingsRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<AlcoSettingsPreferencesHelper> alcoPrefsProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.accountInfoPrefProvider = accountInfoPrefProvider;
    this.alcoPrefsProvider = alcoPrefsProvider;
  }

  @Override
  public AlcoSettingsRepository get() {
    // Providers are resolved left to right in constructor order, so a failing get() stops
    // construction before the repository exists.
    return newInstance(sigmaRetrofitProvider.get(), accountInfoPrefProvider.get(), alcoPrefsProvider.get());
  }

  public static AlcoSettingsRepository_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefProvider,
      Provider<AlcoSettingsPreferencesHelper> alcoPrefsProvider) {
    return new AlcoSettingsRepository_Factory(sigmaRetrofitProvider, accountInfoPrefProvider, alcoPrefsProvider);
  }

  public static AlcoSettingsRepository newInstance(SigmaRetrofit sigmaRetrofit,
      AccountInfoPreferencesHelper accountInfoPrefHelper,
      AlcoSettingsPreferencesHelper alcoPrefsHelper) {
    return new AlcoSettingsRepository(sigmaRetrofit,
        accountInfoPrefHelper,
        alcoPrefsHelper);
  }
}

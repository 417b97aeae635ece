package ru.altevel.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;

public final class AccountModule_Factory implements Factory<AccountModule> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  public AccountModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
  }

  @Override
  public AccountModule get() {
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get());
  }

  public static AccountModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider) {
    return new AccountModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider);
  }

  public static AccountModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper) {
    return new AccountModule(sigmaRetrofit, migrationPreferencesHelper);
  }
}

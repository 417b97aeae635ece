/*
 * Assembles UserRepository from six dependencies: sync preferences, a PreferencesManager, a
 * credentials manager, the SigmaRetrofit client, a UserMapper and a default IBaseDataSource. Each
 * is held as a Provider and resolved only when get runs, which then passes the values to
 * newInstance and on to the constructor. It uses the same SyncPreferences, SigmaRetrofit and
 * IBaseDataSource types as EmployeeRepository_Factory, and the same ICredentialsManager type as
 * SellPointRepository_Factory.
 */
package ru.altevel.account.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.mapper.UserMapper;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * This is kept separate from preferencesManagerProvider because the repository receives both a
   * SyncPreferences and a PreferencesManager.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ICredentialsManager> credentialsManagerProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  public UserRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<UserMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    this.prefsProvider = prefsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // All six providers are resolved in constructor order on each call, and every call yields a
    // new UserRepository. Whether the dependencies are shared across calls is decided where their
    // providers are bound.
    return newInstance(prefsProvider.get(), preferencesManagerProvider.get(), credentialsManagerProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get(), defaultDataSourceProvider.get());
  }

  public static UserRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ICredentialsManager> credentialsManagerProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<UserMapper> mapperProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider) {
    return new UserRepository_Factory(prefsProvider, preferencesManagerProvider, credentialsManagerProvider, sigmaRetrofitProvider, mapperProvider, defaultDataSourceProvider);
  }

  /**
   * Gives callers that already hold the six objects a direct way to build the repository. The
   * argument order must stay in step with the UserRepository constructor and with the order get
   * uses.
   */
  public static UserRepository newInstance(SyncPreferences prefs,
      PreferencesManager preferencesManager, ICredentialsManager credentialsManager,
      SigmaRetrofit sigmaRetrofit, UserMapper mapper, IBaseDataSource defaultDataSource) {
    return new UserRepository(prefs, preferencesManager, credentialsManager, sigmaRetrofit, mapper, defaultDataSource);
  }
}

/*
 * Builds UserNotificationRepository instances for Dagger from five dependencies: sync preferences,
 * the notification database source, the network source, a SigmaRetrofit instance and a mapper.
 * There are two ways to get one. A caller can hand providers to create once and then call get for
 * each instance. A caller that already holds ready objects can call newInstance directly. Both
 * paths end in the same constructor call, so the argument order is kept in newInstance alone.
 */
package ru.altevel.notification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource;
import ru.altevel.notification.data.mapper.UserNotificationMapper;
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource;

public final class UserNotificationRepository_Factory implements Factory<UserNotificationRepository> {
  /**
   * The providers are stored rather than their values, so each get asks them afresh. Whether the
   * same object comes back each time depends on how each provider is scoped.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<UserNotificationDbDataSource> dbDataSourceProvider;

  private final Provider<IUserNotificationCCSDataSource> networkDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<UserNotificationMapper> mapperProvider;

  public UserNotificationRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<UserNotificationDbDataSource> dbDataSourceProvider,
      Provider<IUserNotificationCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<UserNotificationMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.dbDataSourceProvider = dbDataSourceProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserNotificationRepository get() {
    // Resolves all five providers in constructor order and returns a new repository on each call.
    // A provider that throws stops the build before the constructor runs.
    return newInstance(prefsProvider.get(), dbDataSourceProvider.get(), networkDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the mapper factory, which shares one instance.
   */
  public static UserNotificationRepository_Factory create(
      Provider<SyncPreferences> prefsProvider,
      Provider<UserNotificationDbDataSource> dbDataSourceProvider,
      Provider<IUserNotificationCCSDataSource> networkDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<UserNotificationMapper> mapperProvider) {
    return new UserNotificationRepository_Factory(prefsProvider, dbDataSourceProvider, networkDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  /**
   * The five parameter types all differ, so passing two of them in the wrong order here or in get
   * fails to compile.
   */
  public static UserNotificationRepository newInstance(SyncPreferences prefs,
      UserNotificationDbDataSource dbDataSource, IUserNotificationCCSDataSource networkDataSource,
      SigmaRetrofit sigmaRetrofit, UserNotificationMapper mapper) {
    return new UserNotificationRepository(prefs, dbDataSource, networkDataSource, sigmaRetrofit, mapper);
  }
}

/*
 * Supplies CashBoxClientRepository instances to Dagger by holding one provider per constructor
 * dependency: the database, the sync preferences, SigmaRetrofit, a server data source, an OrmLite
 * data source and a mapper. create only stores the providers. get resolves all six and passes them
 * to newInstance, which invokes the constructor with them in the same order. No dependency is
 * resolved before get is called.
 */
package ru.altevel.clients.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource;

public final class CashBoxClientRepository_Factory implements Factory<CashBoxClientRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ICashBoxClientCCSDataSource> serverCloudCacheServerDataSourceProvider;

  private final Provider<OrmLiteCashBoxClientDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<CashBoxClientMapper> dataMapperProvider;

  public CashBoxClientRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICashBoxClientCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<OrmLiteCashBoxClientDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<CashBoxClientMapper> dataMapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public CashBoxClientRepository get() {
    // All six providers are resolved on each call, in parameter order, and an exception from any
    // provider's get propagates before the repository is constructed.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), dataMapperProvider.get());
  }

  /**
   * create stores the providers without checking them, so a null provider surfaces only when get
   * dereferences it.
   */
  public static CashBoxClientRepository_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ICashBoxClientCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<OrmLiteCashBoxClientDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<CashBoxClientMapper> dataMapperProvider) {
    return new CashBoxClientRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, dataMapperProvider);
  }

  /**
   * newInstance lets a caller that already holds the dependencies build a repository without
   * providers; it calls the constructor each time, so nothing is cached here.
   */
  public static CashBoxClientRepository newInstance(QaslDatabase qaslDatabase,
      SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      ICashBoxClientCCSDataSource serverCloudCacheServerDataSource,
      OrmLiteCashBoxClientDataSource databaseCloudCacheServerDataSource,
      CashBoxClientMapper dataMapper) {
    return new CashBoxClientRepository(qaslDatabase, prefs, sigmaRetrofit, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, dataMapper);
  }
}

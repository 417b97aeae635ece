/*
 * Supplies ServiceRepository instances from six providers: the QaslDatabase, sync preferences, the
 * Retrofit wrapper, a data source typed by the IDatabaseCloudCacheServerDataSource interface, a
 * ServiceCCSDataSource and the service mapper. The constructor and create store the providers
 * without calling them. get() resolves the six in order and passes them to newInstance, the only
 * place the repository constructor is invoked. Like the product variation factory, it hands the
 * database object over directly as well as through data sources.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;

public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Two related sources are injected: this one, taken from the base package and typed by
   * interface, and the service-specific ServiceCCSDataSource below, taken from the mainmenu
   * package.
   */
  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<ServiceCCSDataSource> serviceCCSDataSourceProvider;

  private final Provider<ServiceMapper> mapperProvider;

  public ServiceRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ServiceCCSDataSource> serviceCCSDataSourceProvider,
      Provider<ServiceMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.serviceCCSDataSourceProvider = serviceCCSDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceRepository get() {
    // Resolves six providers per call and constructs a new repository each time. A null provider
    // field would fail only here, not at construction.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), serviceCCSDataSourceProvider.get(), mapperProvider.get());
  }

  public static ServiceRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ServiceCCSDataSource> serviceCCSDataSourceProvider,
      Provider<ServiceMapper> mapperProvider) {
    return new ServiceRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, databaseCloudCacheServerDataSourceProvider, serviceCCSDataSourceProvider, mapperProvider);
  }

  /**
   * Parameter order matches get() and the constructor, so callers holding all six values can build
   * the repository directly.
   */
  public static ServiceRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      ServiceCCSDataSource serviceCCSDataSource, ServiceMapper mapper) {
    return new ServiceRepository(qaslDatabase, prefs, sigmaRetrofit, databaseCloudCacheServerDataSource, serviceCCSDataSource, mapper);
  }
}

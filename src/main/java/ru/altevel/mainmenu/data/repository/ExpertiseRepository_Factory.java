/*
 * Produces ExpertiseRepository objects for Dagger by gathering six dependencies: the QaslDatabase,
 * SyncPreferences, SigmaRetrofit from the network layer, a cloud-cache server data source
 * interface, ExpertiseCCSDataSource and ExpertiseMapper. The constructor or create() stores the
 * providers, get() resolves them, and the results are passed positionally to newInstance(), which
 * calls the repository constructor. Adding or reordering a constructor parameter of
 * ExpertiseRepository needs matching changes in the fields, in both parameter lists, in get() and
 * in newInstance().
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;

public final class ExpertiseRepository_Factory implements Factory<ExpertiseRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * This provider is typed by the IDatabaseCloudCacheServerDataSource interface, so the binding
   * that supplies it decides which implementation the repository receives, not this class.
   */
  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<ExpertiseCCSDataSource> ccsDataSourceProvider;

  private final Provider<ExpertiseMapper> mapperProvider;

  public ExpertiseRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ExpertiseCCSDataSource> ccsDataSourceProvider, Provider<ExpertiseMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.ccsDataSourceProvider = ccsDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ExpertiseRepository get() {
    // Providers are resolved left to right in constructor order, and every call yields a new
    // ExpertiseRepository. Any sharing of the underlying database or network object comes only
    // from what the providers themselves return.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), ccsDataSourceProvider.get(), mapperProvider.get());
  }

  public static ExpertiseRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ExpertiseCCSDataSource> ccsDataSourceProvider, Provider<ExpertiseMapper> mapperProvider) {
    return new ExpertiseRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, databaseCloudCacheServerDataSourceProvider, ccsDataSourceProvider, mapperProvider);
  }

  public static ExpertiseRepository newInstance(QaslDatabase qaslDatabase,
      SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      ExpertiseCCSDataSource ccsDataSource, ExpertiseMapper mapper) {
    return new ExpertiseRepository(qaslDatabase, prefs, sigmaRetrofit, databaseCloudCacheServerDataSource, ccsDataSource, mapper);
  }
}

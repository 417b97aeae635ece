/*
 * Dagger factory for BeerTapRepository, holding five providers: the database, the sync
 * preferences, the default data source, SigmaRetrofit and the mapper. get() calls each provider
 * once, in constructor order, and hands the results to newInstance, which calls the constructor,
 * so every get() returns a new repository. Whether the dependencies are shared depends on what the
 * providers return. create only wraps the providers, so nothing is resolved until the first get().
 */
package com.altevel.beertap.data;

import com.altevel.beertap.data.mapper.BeerTapMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

public final class BeerTapRepository_Factory implements Factory<BeerTapRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<BeerTapMapper> mapperProvider;

  public BeerTapRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<BeerTapMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BeerTapRepository get() {
    // Each call asks every provider again, so a provider that creates new objects gives this
    // repository its own instances.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), defaultDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static BeerTapRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<BeerTapMapper> mapperProvider) {
    return new BeerTapRepository_Factory(qaslDatabaseProvider, prefsProvider, defaultDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  public static BeerTapRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs,
      IBaseDataSource defaultDataSource, SigmaRetrofit sigmaRetrofit, BeerTapMapper mapper) {
    return new BeerTapRepository(qaslDatabase, prefs, defaultDataSource, sigmaRetrofit, mapper);
  }
}

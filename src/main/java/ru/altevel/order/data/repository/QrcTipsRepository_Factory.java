/*
 * Builds QrcTipsRepository instances for Dagger from five providers: the QaslDatabase, sync
 * preferences, a base data source, a SigmaRetrofit client and a QrcTipsMapper. create stores the
 * providers once. Each get resolves all five in that order and passes them through newInstance to
 * the repository constructor, so every call yields a new repository.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.order.data.mapper.QrcTipsMapper;

public final class QrcTipsRepository_Factory implements Factory<QrcTipsRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<QrcTipsMapper> mapperProvider;

  /**
   * The providers are kept unresolved; nothing is built until get.
   */
  public QrcTipsRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<QrcTipsMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public QrcTipsRepository get() {
    // Each provider is asked once per call. Whether the database or client instances are shared
    // comes from their own scoping.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), defaultDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static QrcTipsRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<QrcTipsMapper> mapperProvider) {
    return new QrcTipsRepository_Factory(qaslDatabaseProvider, prefsProvider, defaultDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  public static QrcTipsRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs,
      IBaseDataSource defaultDataSource, SigmaRetrofit sigmaRetrofit, QrcTipsMapper mapper) {
    // Argument order differs from the other repository factories here: database first, then
    // preferences, and the data source before SigmaRetrofit, with the mapper last. It must keep
    // tracking QrcTipsRepository's constructor.
    return new QrcTipsRepository(qaslDatabase, prefs, defaultDataSource, sigmaRetrofit, mapper);
  }
}

/*
 * Builds MarkingRulesRepository objects for Dagger from the QaslDatabase, SyncPreferences, a
 * general IBaseDataSource, SigmaRetrofit and MarkingRulesMapper. Unlike the marking-data factory,
 * the data source is the shared IBaseDataSource interface rather than a dedicated class, so the
 * binding that provides it decides the concrete source. get() resolves the five providers in
 * constructor order and hands them to newInstance(), while create() and the constructor only store
 * providers.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper;

public final class MarkingRulesRepository_Factory implements Factory<MarkingRulesRepository> {
  private final Provider<QaslDatabase> dataBaseSourceProvider;

  private final Provider<SyncPreferences> prefsProvider;

  /**
   * The value from this provider is passed through unchanged as the repository's third constructor
   * argument.
   */
  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MarkingRulesMapper> mapperProvider;

  public MarkingRulesRepository_Factory(Provider<QaslDatabase> dataBaseSourceProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<MarkingRulesMapper> mapperProvider) {
    this.dataBaseSourceProvider = dataBaseSourceProvider;
    this.prefsProvider = prefsProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MarkingRulesRepository get() {
    // Every call resolves all five providers and builds a new repository. If a provider throws
    // part-way, the earlier ones have already been resolved and no repository is returned.
    return newInstance(dataBaseSourceProvider.get(), prefsProvider.get(), defaultDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static MarkingRulesRepository_Factory create(Provider<QaslDatabase> dataBaseSourceProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<MarkingRulesMapper> mapperProvider) {
    return new MarkingRulesRepository_Factory(dataBaseSourceProvider, prefsProvider, defaultDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  public static MarkingRulesRepository newInstance(QaslDatabase dataBaseSource,
      SyncPreferences prefs, IBaseDataSource defaultDataSource, SigmaRetrofit sigmaRetrofit,
      MarkingRulesMapper mapper) {
    return new MarkingRulesRepository(dataBaseSource, prefs, defaultDataSource, sigmaRetrofit, mapper);
  }
}

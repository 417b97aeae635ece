/*
 * Creates MarkingDataRepository objects for Dagger from five dependencies: the QaslDatabase,
 * SyncPreferences, MarkingDataDataSource, SigmaRetrofit and MarkingDataMapper. The factory keeps
 * only providers, so nothing is created until get() is called. get() resolves each provider and
 * forwards the results to newInstance(), which can also be called directly when the caller already
 * holds the five objects.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;

public final class MarkingDataRepository_Factory implements Factory<MarkingDataRepository> {
  /**
   * The name dataBaseSource matches the repository constructor parameter this provider feeds, but
   * the type is a QaslDatabase rather than a data source type.
   */
  private final Provider<QaslDatabase> dataBaseSourceProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<MarkingDataDataSource> markingDataDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MarkingDataMapper> mapperProvider;

  public MarkingDataRepository_Factory(Provider<QaslDatabase> dataBaseSourceProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<MarkingDataDataSource> markingDataDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<MarkingDataMapper> mapperProvider) {
    this.dataBaseSourceProvider = dataBaseSourceProvider;
    this.prefsProvider = prefsProvider;
    this.markingDataDataSourceProvider = markingDataDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MarkingDataRepository get() {
    // The argument order here must match the constructor signature: database, preferences, marking
    // data source, SigmaRetrofit, then mapper.
    return newInstance(dataBaseSourceProvider.get(), prefsProvider.get(), markingDataDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static MarkingDataRepository_Factory create(Provider<QaslDatabase> dataBaseSourceProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<MarkingDataDataSource> markingDataDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<MarkingDataMapper> mapperProvider) {
    return new MarkingDataRepository_Factory(dataBaseSourceProvider, prefsProvider, markingDataDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  public static MarkingDataRepository newInstance(QaslDatabase dataBaseSource,
      SyncPreferences prefs, MarkingDataDataSource markingDataDataSource, SigmaRetrofit sigmaRetrofit,
      MarkingDataMapper mapper) {
    return new MarkingDataRepository(dataBaseSource, prefs, markingDataDataSource, sigmaRetrofit, mapper);
  }
}

/*
 * Dagger factory that assembles a RoomRepository from sync preferences, a SigmaRetrofit, a
 * RoomsDataSource and a RoomMapper. create stores the four providers, and get() reads one value
 * from each in constructor order and passes them to newInstance. Since newInstance calls the
 * constructor directly, every get() produces a separate RoomRepository.
 */
package ru.altevel.tables.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.tables.data.db.datasource.RoomsDataSource;
import ru.altevel.tables.data.mapper.RoomMapper;

public final class RoomRepository_Factory implements Factory<RoomRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<RoomsDataSource> dataSourceProvider;

  private final Provider<RoomMapper> mapperProvider;

  public RoomRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<RoomsDataSource> dataSourceProvider,
      Provider<RoomMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RoomRepository get() {
    // Arguments follow the constructor order: preferences, network client, data source, mapper.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), dataSourceProvider.get(), mapperProvider.get());
  }

  public static RoomRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<RoomsDataSource> dataSourceProvider,
      Provider<RoomMapper> mapperProvider) {
    return new RoomRepository_Factory(prefsProvider, sigmaRetrofitProvider, dataSourceProvider, mapperProvider);
  }

  /**
   * Builds the repository directly from ready instances, for callers that do not go through
   * providers.
   */
  public static RoomRepository newInstance(SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      RoomsDataSource dataSource, RoomMapper mapper) {
    return new RoomRepository(prefs, sigmaRetrofit, dataSource, mapper);
  }
}

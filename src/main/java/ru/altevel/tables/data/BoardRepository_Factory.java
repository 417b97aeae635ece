/*
 * Dagger factory that assembles a BoardRepository from sync preferences, a SigmaRetrofit, a
 * BoardsDataSource and a BoardMapper. create stores the four providers, and get() reads one value
 * from each in constructor order and passes them to newInstance. newInstance calls the constructor
 * directly, so every get() returns a separate BoardRepository.
 */
package ru.altevel.tables.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.mapper.BoardMapper;

public final class BoardRepository_Factory implements Factory<BoardRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<BoardsDataSource> dataSourceProvider;

  private final Provider<BoardMapper> mapperProvider;

  public BoardRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<BoardsDataSource> dataSourceProvider, Provider<BoardMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BoardRepository get() {
    // Arguments follow the constructor order: preferences, network client, data source, mapper.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), dataSourceProvider.get(), mapperProvider.get());
  }

  public static BoardRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<BoardsDataSource> dataSourceProvider, Provider<BoardMapper> mapperProvider) {
    // Provider order here must match the constructor parameters, because each position has its own
    // type.
    return new BoardRepository_Factory(prefsProvider, sigmaRetrofitProvider, dataSourceProvider, mapperProvider);
  }

  /**
   * Builds the repository from ready instances, without providers.
   */
  public static BoardRepository newInstance(SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      BoardsDataSource dataSource, BoardMapper mapper) {
    return new BoardRepository(prefs, sigmaRetrofit, dataSource, mapper);
  }
}

/*
 * Builds SpecialistExpertiseLinkRepository objects from four dependencies: sync preferences, the
 * SigmaRetrofit client, a base data source and a link mapper. The constructor only stores the four
 * providers and resolves nothing. Each call to get() asks every provider for a value and passes
 * the four values to newInstance, which calls the repository constructor, so each get() returns a
 * new repository.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper;

public final class SpecialistExpertiseLinkRepository_Factory implements Factory<SpecialistExpertiseLinkRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<SpecialistExpertiseLinkMapper> mapperProvider;

  public SpecialistExpertiseLinkRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SpecialistExpertiseLinkMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialistExpertiseLinkRepository get() {
    // Dependencies are fetched on each call, so whether two repositories share a preferences
    // object or client depends on how those providers are scoped, not on this class.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), mapperProvider.get());
  }

  /**
   * Wraps providers without reading them, so nothing is resolved until get() is called.
   */
  public static SpecialistExpertiseLinkRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SpecialistExpertiseLinkMapper> mapperProvider) {
    return new SpecialistExpertiseLinkRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, mapperProvider);
  }

  /**
   * Takes ready values instead of providers, so a repository can be built directly without any
   * Provider objects.
   */
  public static SpecialistExpertiseLinkRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      SpecialistExpertiseLinkMapper mapper) {
    return new SpecialistExpertiseLinkRepository(prefs, sigmaRetrofit, defaultDataSource, mapper);
  }
}

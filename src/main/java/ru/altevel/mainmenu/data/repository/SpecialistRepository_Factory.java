/*
 * Builds SpecialistRepository objects from sync preferences, the SigmaRetrofit client, a
 * specialist data source and a specialist mapper. The four providers are kept unread until get()
 * is called. get() then reads each provider once and forwards the values through newInstance to
 * the repository constructor, so each call yields a new repository.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.ISpecialistDataSource;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;

public final class SpecialistRepository_Factory implements Factory<SpecialistRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ISpecialistDataSource> specialistDbSourceProvider;

  private final Provider<SpecialistMapper> mapperProvider;

  public SpecialistRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ISpecialistDataSource> specialistDbSourceProvider,
      Provider<SpecialistMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.specialistDbSourceProvider = specialistDbSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialistRepository get() {
    // Providers are read here rather than in the constructor, so a missing or failing dependency
    // surfaces only when a repository is first requested.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), specialistDbSourceProvider.get(), mapperProvider.get());
  }

  public static SpecialistRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ISpecialistDataSource> specialistDbSourceProvider,
      Provider<SpecialistMapper> mapperProvider) {
    return new SpecialistRepository_Factory(prefsProvider, sigmaRetrofitProvider, specialistDbSourceProvider, mapperProvider);
  }

  /**
   * Builds a repository from already resolved values, bypassing the providers.
   */
  public static SpecialistRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, ISpecialistDataSource specialistDbSource,
      SpecialistMapper mapper) {
    return new SpecialistRepository(prefs, sigmaRetrofit, specialistDbSource, mapper);
  }
}

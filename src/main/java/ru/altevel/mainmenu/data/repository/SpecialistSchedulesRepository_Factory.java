/*
 * Builds SpecialistSchedulesRepository objects from five dependencies: sync preferences, the
 * SigmaRetrofit client, a schedules data source, a sell point preferences helper and a schedules
 * mapper. The constructor stores the providers without reading them. get() reads all five, in the
 * same order as the repository constructor's parameters, and passes them to newInstance, which
 * constructs a new repository on each call. create and the public constructor are two equivalent
 * ways to obtain this factory.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.ISpecialistSchedulesDataSource;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper;

public final class SpecialistSchedulesRepository_Factory implements Factory<SpecialistSchedulesRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<ISpecialistSchedulesDataSource> specialistSchedulesDbSourceProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<SpecialistSchedulesMapper> mapperProvider;

  public SpecialistSchedulesRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ISpecialistSchedulesDataSource> specialistSchedulesDbSourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<SpecialistSchedulesMapper> mapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.specialistSchedulesDbSourceProvider = specialistSchedulesDbSourceProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialistSchedulesRepository get() {
    // Five separate provider reads per call; a provider that builds a new object each time yields
    // a separate helper or mapper for every repository this method creates.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), specialistSchedulesDbSourceProvider.get(), sellPointPreferencesHelperProvider.get(), mapperProvider.get());
  }

  /**
   * Same as calling the constructor; it only wraps the five providers and reads none of them.
   */
  public static SpecialistSchedulesRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ISpecialistSchedulesDataSource> specialistSchedulesDbSourceProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<SpecialistSchedulesMapper> mapperProvider) {
    return new SpecialistSchedulesRepository_Factory(prefsProvider, sigmaRetrofitProvider, specialistSchedulesDbSourceProvider, sellPointPreferencesHelperProvider, mapperProvider);
  }

  /**
   * Lets callers construct the repository from concrete values, for example when all five
   * dependencies are already at hand.
   */
  public static SpecialistSchedulesRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, ISpecialistSchedulesDataSource specialistSchedulesDbSource,
      SellPointPreferencesHelper sellPointPreferencesHelper, SpecialistSchedulesMapper mapper) {
    return new SpecialistSchedulesRepository(prefs, sigmaRetrofit, specialistSchedulesDbSource, sellPointPreferencesHelper, mapper);
  }
}

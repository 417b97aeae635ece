/*
 * Creates WorkshopRepository objects from a network client, sync preferences and a
 * WorkshopDataSource, each fetched from its own provider. The constructor or create only captures
 * the providers, and they are resolved inside get, which forwards the results to newInstance.
 * newInstance is the one place here where the WorkshopRepository constructor is called.
 */
package ru.altevel.settings.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;

public final class WorkshopRepository_Factory implements Factory<WorkshopRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<WorkshopDataSource> workshopDataSourceProvider;

  public WorkshopRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<WorkshopDataSource> workshopDataSourceProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.prefsProvider = prefsProvider;
    this.workshopDataSourceProvider = workshopDataSourceProvider;
  }

  @Override
  public WorkshopRepository get() {
    // The three providers are resolved in constructor order and nothing is cached here, so each
    // call yields a new repository.
    return newInstance(sigmaRetrofitProvider.get(), prefsProvider.get(), workshopDataSourceProvider.get());
  }

  public static WorkshopRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<WorkshopDataSource> workshopDataSourceProvider) {
    return new WorkshopRepository_Factory(sigmaRetrofitProvider, prefsProvider, workshopDataSourceProvider);
  }

  public static WorkshopRepository newInstance(SigmaRetrofit sigmaRetrofit, SyncPreferences prefs,
      WorkshopDataSource workshopDataSource) {
    return new WorkshopRepository(sigmaRetrofit, prefs, workshopDataSource);
  }
}

/*
 * Builds AppointmentRepository objects for Dagger from six providers: preferences, the
 * SigmaRetrofit client, the ORMLite appointment source, the sell-point source, the
 * IAppointmentCCSDataSource and the mapper. create wraps the providers once. Each later get asks
 * every provider for a value and hands the results to newInstance, which calls the repository
 * constructor. Every get builds a new repository; whether its dependencies are shared depends only
 * on what the providers return.
 */
package ru.altevel.appointment.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;

/**
 * Silences unchecked and raw-type generic warnings, and warnings about Java code touching Kotlin
 * internal declarations; it changes no behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppointmentRepository_Factory implements Factory<AppointmentRepository> {
  // Providers are only stored here and are not called until get, so building the factory never
  // creates any dependency.
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrmliteAppointmentDataSource> appointmentDataSourceProvider;

  private final Provider<SellPointDataSource> sellPointDataSourceProvider;

  private final Provider<IAppointmentCCSDataSource> serverCloudCacheServerDataSourceProvider;

  private final Provider<AppointmentMapper> dataMapperProvider;

  public AppointmentRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrmliteAppointmentDataSource> appointmentDataSourceProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<IAppointmentCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<AppointmentMapper> dataMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.appointmentDataSourceProvider = appointmentDataSourceProvider;
    this.sellPointDataSourceProvider = sellPointDataSourceProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public AppointmentRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order.
    // If one throws, the later ones are never called and no repository is created.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), appointmentDataSourceProvider.get(), sellPointDataSourceProvider.get(), serverCloudCacheServerDataSourceProvider.get(), dataMapperProvider.get());
  }

  public static AppointmentRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<OrmliteAppointmentDataSource> appointmentDataSourceProvider,
      Provider<SellPointDataSource> sellPointDataSourceProvider,
      Provider<IAppointmentCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<AppointmentMapper> dataMapperProvider) {
    return new AppointmentRepository_Factory(prefsProvider, sigmaRetrofitProvider, appointmentDataSourceProvider, sellPointDataSourceProvider, serverCloudCacheServerDataSourceProvider, dataMapperProvider);
  }

  // Lets callers that already hold the six dependencies build a repository without going through
  // providers.
  public static AppointmentRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, OrmliteAppointmentDataSource appointmentDataSource,
      SellPointDataSource sellPointDataSource,
      IAppointmentCCSDataSource serverCloudCacheServerDataSource, AppointmentMapper dataMapper) {
    // Arguments follow the parameter order above, and the repository receives exactly these
    // objects with no wrapping.
    return new AppointmentRepository(prefs, sigmaRetrofit, appointmentDataSource, sellPointDataSource, serverCloudCacheServerDataSource, dataMapper);
  }
}

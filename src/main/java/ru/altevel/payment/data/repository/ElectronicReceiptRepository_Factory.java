/*
 * Supplies ElectronicReceiptRepository instances to Dagger from five stored providers: sync
 * preferences, a SigmaRetrofit client, an IElectronicReceiptCCSDataSource, an
 * IDatabaseCloudCacheServerDataSource and an ElectronicReceiptMapper. create wraps the providers
 * in a factory, get() resolves all five and hands them to newInstance, and newInstance calls the
 * repository constructor directly. Each get() therefore builds a new repository object.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource;

public final class ElectronicReceiptRepository_Factory implements Factory<ElectronicReceiptRepository> {
  /**
   * The providers are stored unresolved, so no dependency is created until get() runs.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IElectronicReceiptCCSDataSource> networkDataSourceProvider;

  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<ElectronicReceiptMapper> dataMapperProvider;

  public ElectronicReceiptRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IElectronicReceiptCCSDataSource> networkDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ElectronicReceiptMapper> dataMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ElectronicReceiptRepository get() {
    // Providers are resolved left to right in constructor parameter order; if any of them throws,
    // the repository is never built and the exception leaves get().
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), networkDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), dataMapperProvider.get());
  }

  /**
   * Does the same as the constructor and keeps no cache, so two calls give two separate factories
   * over the same providers.
   */
  public static ElectronicReceiptRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IElectronicReceiptCCSDataSource> networkDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<ElectronicReceiptMapper> dataMapperProvider) {
    return new ElectronicReceiptRepository_Factory(prefsProvider, sigmaRetrofitProvider, networkDataSourceProvider, databaseCloudCacheServerDataSourceProvider, dataMapperProvider);
  }

  /**
   * Lets callers build the repository from ready instances without providers; the argument order
   * must match the repository constructor.
   */
  public static ElectronicReceiptRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IElectronicReceiptCCSDataSource networkDataSource,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      ElectronicReceiptMapper dataMapper) {
    return new ElectronicReceiptRepository(prefs, sigmaRetrofit, networkDataSource, databaseCloudCacheServerDataSource, dataMapper);
  }
}

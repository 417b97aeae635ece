/*
 * Builds SupplierRepository objects from the QaslDatabase, sync preferences, a base data source,
 * the SigmaRetrofit client and a supplier mapper. The providers are stored by the constructor and
 * read only inside get(). get() resolves all five and hands them to newInstance, which calls the
 * repository constructor, so each call returns a new repository. The argument order differs from
 * the other repository factories: database first, then preferences, data source, client and
 * mapper.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.SupplierMapper;

public final class SupplierRepository_Factory implements Factory<SupplierRepository> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SupplierMapper> mapperProvider;

  public SupplierRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<SupplierMapper> mapperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SupplierRepository get() {
    // Arguments follow the order newInstance declares, not the order the fields are stored in.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), defaultDataSourceProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get());
  }

  public static SupplierRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<SupplierMapper> mapperProvider) {
    return new SupplierRepository_Factory(qaslDatabaseProvider, prefsProvider, defaultDataSourceProvider, sigmaRetrofitProvider, mapperProvider);
  }

  /**
   * Direct construction path taking resolved values; the database object passed here goes
   * unchanged to the repository.
   */
  public static SupplierRepository newInstance(QaslDatabase qaslDatabase, SyncPreferences prefs,
      IBaseDataSource defaultDataSource, SigmaRetrofit sigmaRetrofit, SupplierMapper mapper) {
    return new SupplierRepository(qaslDatabase, prefs, defaultDataSource, sigmaRetrofit, mapper);
  }
}

/*
 * Assembles a KirgiziaRepository from eight dependencies: the database, the network data source,
 * two preference helpers, the hash provider, the Retrofit wrapper, fiscal storage and printer
 * preferences. The factory keeps one Provider per dependency and reads none of them until get
 * runs, so building the factory does not create the dependencies. get resolves every provider and
 * passes the results to newInstance, the single place that calls the repository constructor.
 * create and the public constructor are equivalent ways to build the factory.
 */
package ru.altevel.kirgizia.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.HashProvider;

public final class KirgiziaRepository_Factory implements Factory<KirgiziaRepository> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is looked up on every get
   * call. Whether that yields a shared or a fresh object is decided by the Provider.
   */
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<IKirgiziaNetworkDataSource> networkDataSourceProvider;

  private final Provider<KirgiziaPreferencesHelper> prefsHelperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<HashProvider> hashProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<FiscalStorage> fiscalStorageProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in a different order fails to
   * compile instead of silently miswiring.
   */
  public KirgiziaRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<IKirgiziaNetworkDataSource> networkDataSourceProvider,
      Provider<KirgiziaPreferencesHelper> prefsHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<HashProvider> hashProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<FiscalStorage> fiscalStorageProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.hashProvider = hashProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.fiscalStorageProvider = fiscalStorageProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
  }

  @Override
  public KirgiziaRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order,
    // database first and printer preferences last. An exception from one provider stops the rest,
    // and no repository is built.
    return newInstance(qaslDatabaseProvider.get(), networkDataSourceProvider.get(), prefsHelperProvider.get(), accountInfoPreferencesHelperProvider.get(), hashProvider.get(), sigmaRetrofitProvider.get(), fiscalStorageProvider.get(), printerPreferencesHelperProvider.get());
  }

  public static KirgiziaRepository_Factory create(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<IKirgiziaNetworkDataSource> networkDataSourceProvider,
      Provider<KirgiziaPreferencesHelper> prefsHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<HashProvider> hashProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<FiscalStorage> fiscalStorageProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider) {
    return new KirgiziaRepository_Factory(qaslDatabaseProvider, networkDataSourceProvider, prefsHelperProvider, accountInfoPreferencesHelperProvider, hashProvider, sigmaRetrofitProvider, fiscalStorageProvider, printerPreferencesHelperProvider);
  }

  /**
   * Argument order here must stay aligned with the KirgiziaRepository constructor, since the
   * values are forwarded by position.
   */
  public static KirgiziaRepository newInstance(QaslDatabase qaslDatabase,
      IKirgiziaNetworkDataSource networkDataSource, KirgiziaPreferencesHelper prefsHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper, HashProvider hashProvider,
      SigmaRetrofit sigmaRetrofit, FiscalStorage fiscalStorage,
      PrinterPreferencesHelper printerPreferencesHelper) {
    return new KirgiziaRepository(qaslDatabase, networkDataSource, prefsHelper, accountInfoPreferencesHelper, hashProvider, sigmaRetrofit, fiscalStorage, printerPreferencesHelper);
  }
}

/*
 * Supplies PrinterPaymentErrorRepository instances from five providers: sync preferences, a
 * SigmaRetrofit client, a PrinterPaymentErrorCCSDataSource, an IDatabaseCloudCacheServerDataSource
 * and a PrinterPaymentsErrorMapper. It has the same shape as the electronic receipt factory and
 * differs only in the CCS source and mapper types. The constructor or create stores the providers,
 * get() resolves them and hands the instances to newInstance, and newInstance invokes the
 * repository constructor, giving a new repository per get().
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper;
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource;

public final class PrinterPaymentErrorRepository_Factory implements Factory<PrinterPaymentErrorRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Holds the CCS source from the network package; it is the third argument, placed before the
   * database source.
   */
  private final Provider<PrinterPaymentErrorCCSDataSource> serverCloudCacheServerDataSourceProvider;

  /**
   * Declared as the IDatabaseCloudCacheServerDataSource interface, the same type the electronic
   * receipt factory requests, so both repositories get whatever is bound to it.
   */
  private final Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider;

  private final Provider<PrinterPaymentsErrorMapper> dataMapperProvider;

  public PrinterPaymentErrorRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<PrinterPaymentErrorCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<PrinterPaymentsErrorMapper> dataMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public PrinterPaymentErrorRepository get() {
    // Each call resolves all five providers afresh; any caching of the dependencies happens inside
    // the providers, not in this factory.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), dataMapperProvider.get());
  }

  public static PrinterPaymentErrorRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<PrinterPaymentErrorCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<IDatabaseCloudCacheServerDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<PrinterPaymentsErrorMapper> dataMapperProvider) {
    return new PrinterPaymentErrorRepository_Factory(prefsProvider, sigmaRetrofitProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, dataMapperProvider);
  }

  public static PrinterPaymentErrorRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit,
      PrinterPaymentErrorCCSDataSource serverCloudCacheServerDataSource,
      IDatabaseCloudCacheServerDataSource databaseCloudCacheServerDataSource,
      PrinterPaymentsErrorMapper dataMapper) {
    return new PrinterPaymentErrorRepository(prefs, sigmaRetrofit, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, dataMapper);
  }
}

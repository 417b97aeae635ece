/*
 * Builds QrcDataRepository objects, the dependency QrPaymentsRepository receives, from a
 * SigmaRetrofit client, sync preferences, an IBaseDataSource and a QrcDataMapper. get() resolves
 * the four providers and passes them to newInstance, which constructs a new repository per call.
 * Here the client comes before the preferences, the reverse of the other repository factories, so
 * the argument order must follow this constructor specifically.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.payment.data.mapper.QrcDataMapper;

public final class QrcDataRepository_Factory implements Factory<QrcDataRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<SyncPreferences> prefsProvider;

  /**
   * Typed as the IBaseDataSource interface, like the default data source in
   * PaymentScriptRepository_Factory.
   */
  private final Provider<IBaseDataSource> sourceProvider;

  private final Provider<QrcDataMapper> mapperProvider;

  public QrcDataRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> sourceProvider,
      Provider<QrcDataMapper> mapperProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.prefsProvider = prefsProvider;
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public QrcDataRepository get() {
    return newInstance(sigmaRetrofitProvider.get(), prefsProvider.get(), sourceProvider.get(), mapperProvider.get());
  }

  public static QrcDataRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<SyncPreferences> prefsProvider, Provider<IBaseDataSource> sourceProvider,
      Provider<QrcDataMapper> mapperProvider) {
    return new QrcDataRepository_Factory(sigmaRetrofitProvider, prefsProvider, sourceProvider, mapperProvider);
  }

  public static QrcDataRepository newInstance(SigmaRetrofit sigmaRetrofit, SyncPreferences prefs,
      IBaseDataSource source, QrcDataMapper mapper) {
    return new QrcDataRepository(sigmaRetrofit, prefs, source, mapper);
  }
}

/*
 * Creates QrPaymentsRepository objects from a SigmaRetrofit client and a QrcDataRepository, so one
 * repository is built on top of another. get() resolves both providers and calls newInstance,
 * which constructs a new QrPaymentsRepository each time.
 */
package ru.altevel.payment.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class QrPaymentsRepository_Factory implements Factory<QrPaymentsRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * The QrcDataRepository comes through a provider, so it is obtained no earlier than the moment
   * get() resolves it.
   */
  private final Provider<QrcDataRepository> qrcDataRepositoryProvider;

  public QrPaymentsRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.qrcDataRepositoryProvider = qrcDataRepositoryProvider;
  }

  @Override
  public QrPaymentsRepository get() {
    return newInstance(sigmaRetrofitProvider.get(), qrcDataRepositoryProvider.get());
  }

  public static QrPaymentsRepository_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider) {
    return new QrPaymentsRepository_Factory(sigmaRetrofitProvider, qrcDataRepositoryProvider);
  }

  public static QrPaymentsRepository newInstance(SigmaRetrofit sigmaRetrofit,
      QrcDataRepository qrcDataRepository) {
    return new QrPaymentsRepository(sigmaRetrofit, qrcDataRepository);
  }
}

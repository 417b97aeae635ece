/*
 * Builds AlcoFauApiRepository objects for Dagger from a single SigmaRetrofit provider. get()
 * resolves the provider and passes the value to newInstance, which calls the constructor. No
 * instance is cached, so each get() call returns a new repository.
 */
package ru.altevel.egais.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class AlcoFauApiRepository_Factory implements Factory<AlcoFauApiRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public AlcoFauApiRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public AlcoFauApiRepository get() {
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static AlcoFauApiRepository_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new AlcoFauApiRepository_Factory(sigmaRetrofitProvider);
  }

  public static AlcoFauApiRepository newInstance(SigmaRetrofit sigmaRetrofit) {
    return new AlcoFauApiRepository(sigmaRetrofit);
  }
}

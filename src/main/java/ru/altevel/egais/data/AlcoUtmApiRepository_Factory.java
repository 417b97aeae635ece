/*
 * Builds AlcoUtmApiRepository objects for Dagger from one SigmaRetrofit provider. Nothing is
 * cached: get() resolves the provider on every call, and newInstance passes that value straight to
 * the constructor. newInstance can also be called directly with a SigmaRetrofit.
 */
package ru.altevel.egais.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class AlcoUtmApiRepository_Factory implements Factory<AlcoUtmApiRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public AlcoUtmApiRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public AlcoUtmApiRepository get() {
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static AlcoUtmApiRepository_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new AlcoUtmApiRepository_Factory(sigmaRetrofitProvider);
  }

  public static AlcoUtmApiRepository newInstance(SigmaRetrofit sigmaRetrofit) {
    return new AlcoUtmApiRepository(sigmaRetrofit);
  }
}

/*
 * Supplies UpdRepository instances to Dagger: create stores a SigmaRetrofit provider, and get
 * reads that provider on every call and hands the value to newInstance, which calls the
 * constructor.
 */
package ru.altevel.upd.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class UpdRepository_Factory implements Factory<UpdRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public UpdRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public UpdRepository get() {
    // Nothing is cached here, so each call builds a new repository.
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static UpdRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new UpdRepository_Factory(sigmaRetrofitProvider);
  }

  public static UpdRepository newInstance(SigmaRetrofit sigmaRetrofit) {
    return new UpdRepository(sigmaRetrofit);
  }
}

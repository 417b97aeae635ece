/*
 * Creates a SupportRepository from the SigmaRetrofit that a stored provider yields; get resolves
 * the provider and forwards the value to newInstance, while create wraps a provider in a new
 * factory.
 */
package ru.altevel.support.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public SupportRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public SupportRepository get() {
    // Every call builds a separate repository; nothing is cached here.
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static SupportRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new SupportRepository_Factory(sigmaRetrofitProvider);
  }

  public static SupportRepository newInstance(SigmaRetrofit sigmaRetrofit) {
    return new SupportRepository(sigmaRetrofit);
  }
}

/*
 * Builds ValidationNetworkDataSource objects for Dagger from a SigmaRetrofit provider. create()
 * wraps a provider in a factory, and get() resolves it and hands the result to newInstance.
 */
package ru.altevel.auth.data.network.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class ValidationNetworkDataSource_Factory implements Factory<ValidationNetworkDataSource> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public ValidationNetworkDataSource_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public ValidationNetworkDataSource get() {
    // The provider is consulted on each call, and newInstance always constructs, so two get()
    // calls never return the same data source.
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static ValidationNetworkDataSource_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new ValidationNetworkDataSource_Factory(sigmaRetrofitProvider);
  }

  public static ValidationNetworkDataSource newInstance(SigmaRetrofit sigmaRetrofit) {
    return new ValidationNetworkDataSource(sigmaRetrofit);
  }
}

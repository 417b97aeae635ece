/*
 * Builds RootNetworkDataSource objects for Dagger from a SigmaRetrofit provider. create() wraps a
 * provider in a new factory, and get() resolves it and delegates to newInstance.
 */
package ru.altevel.auth.data.network.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class RootNetworkDataSource_Factory implements Factory<RootNetworkDataSource> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public RootNetworkDataSource_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public RootNetworkDataSource get() {
    // A new data source is built on every call and receives whatever SigmaRetrofit the provider
    // returns at that moment.
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static RootNetworkDataSource_Factory create(
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new RootNetworkDataSource_Factory(sigmaRetrofitProvider);
  }

  public static RootNetworkDataSource newInstance(SigmaRetrofit sigmaRetrofit) {
    return new RootNetworkDataSource(sigmaRetrofit);
  }
}

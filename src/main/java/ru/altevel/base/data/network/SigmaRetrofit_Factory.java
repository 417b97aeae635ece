/*
 * Supplies SigmaRetrofit objects to Dagger by pairing the network-config repository with a
 * RetrofitFactory, each taken from its own provider only when get() is called.
 */
package ru.altevel.base.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.repository.INetConfigRepository;

public final class SigmaRetrofit_Factory implements Factory<SigmaRetrofit> {
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public SigmaRetrofit_Factory(Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  /**
   * Each call resolves both providers and constructs a fresh SigmaRetrofit; nothing is memoized in
   * this factory.
   */
  @Override
  public SigmaRetrofit get() {
    return newInstance(netConfigRepositoryProvider.get(), retrofitFactoryProvider.get());
  }

  public static SigmaRetrofit_Factory create(
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new SigmaRetrofit_Factory(netConfigRepositoryProvider, retrofitFactoryProvider);
  }

  /**
   * Builds a SigmaRetrofit from dependencies that are already obtained, without going through the
   * providers.
   */
  public static SigmaRetrofit newInstance(INetConfigRepository netConfigRepository,
      RetrofitFactory retrofitFactory) {
    return new SigmaRetrofit(netConfigRepository, retrofitFactory);
  }
}

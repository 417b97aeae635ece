/*
 * Builds TariffsRepository from the SigmaRetrofit client alone. get resolves the stored provider,
 * and newInstance passes the result to the constructor.
 */
package ru.altevel.account.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;

public final class TariffsRepository_Factory implements Factory<TariffsRepository> {
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public TariffsRepository_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public TariffsRepository get() {
    // The provider is resolved on each call, so every get returns a new repository.
    return newInstance(sigmaRetrofitProvider.get());
  }

  public static TariffsRepository_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new TariffsRepository_Factory(sigmaRetrofitProvider);
  }

  public static TariffsRepository newInstance(SigmaRetrofit sigmaRetrofit) {
    return new TariffsRepository(sigmaRetrofit);
  }
}

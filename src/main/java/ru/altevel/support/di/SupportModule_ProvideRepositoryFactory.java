/*
 * Dagger factory that supplies a SupportRepository by passing a SigmaRetrofit to
 * SupportModule.provideRepository. get() resolves the dependency each time it is called, and the
 * static provideRepository lets callers that already hold both objects skip the provider.
 */
package ru.altevel.support.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.support.data.SupportRepository;

public final class SupportModule_ProvideRepositoryFactory implements Factory<SupportRepository> {
  private final SupportModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public SupportModule_ProvideRepositoryFactory(SupportModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public SupportRepository get() {
    // The SigmaRetrofit is taken from its provider at each get(), not when the factory is
    // constructed.
    return provideRepository(module, sigmaRetrofitProvider.get());
  }

  public static SupportModule_ProvideRepositoryFactory create(SupportModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new SupportModule_ProvideRepositoryFactory(module, sigmaRetrofitProvider);
  }

  public static SupportRepository provideRepository(SupportModule instance,
      SigmaRetrofit sigmaRetrofit) {
    // A null result from the module method becomes a NullPointerException here, because the
    // binding does not accept null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(sigmaRetrofit));
  }
}

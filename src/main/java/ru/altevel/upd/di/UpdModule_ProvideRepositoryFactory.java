/*
 * Supplies UpdRepository instances to Dagger by asking UpdModule for one, built from a
 * SigmaRetrofit taken from its provider on each request. The static provideRepository holds the
 * call, so get() and any direct caller go through the same non-null check.
 */
package ru.altevel.upd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.upd.data.UpdRepository;

public final class UpdModule_ProvideRepositoryFactory implements Factory<UpdRepository> {
  private final UpdModule module;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  public UpdModule_ProvideRepositoryFactory(UpdModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    this.module = module;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
  }

  @Override
  public UpdRepository get() {
    return provideRepository(module, sigmaRetrofitProvider.get());
  }

  public static UpdModule_ProvideRepositoryFactory create(UpdModule module,
      Provider<SigmaRetrofit> sigmaRetrofitProvider) {
    return new UpdModule_ProvideRepositoryFactory(module, sigmaRetrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null repository never
   * reaches a consumer.
   */
  public static UpdRepository provideRepository(UpdModule instance,
      SigmaRetrofit sigmaRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(sigmaRetrofit));
  }
}

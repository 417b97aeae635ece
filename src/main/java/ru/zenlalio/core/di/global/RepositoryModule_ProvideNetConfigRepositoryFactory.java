/*
 * Exposes the concrete NetConfigRepository under the INetConfigRepository interface by passing it
 * through RepositoryModule.provideNetConfigRepository. get() resolves the concrete repository from
 * its provider each time. The static method rejects a null module result with a
 * NullPointerException.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.settings.data.NetConfigRepository;

public final class RepositoryModule_ProvideNetConfigRepositoryFactory implements Factory<INetConfigRepository> {
  private final RepositoryModule module;

  private final Provider<NetConfigRepository> netConfigRepositoryProvider;

  public RepositoryModule_ProvideNetConfigRepositoryFactory(RepositoryModule module,
      Provider<NetConfigRepository> netConfigRepositoryProvider) {
    this.module = module;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
  }

  @Override
  public INetConfigRepository get() {
    // Whether callers share one repository depends on the supplied provider and the module method;
    // this factory adds no caching of its own.
    return provideNetConfigRepository(module, netConfigRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideNetConfigRepositoryFactory create(RepositoryModule module,
      Provider<NetConfigRepository> netConfigRepositoryProvider) {
    return new RepositoryModule_ProvideNetConfigRepositoryFactory(module, netConfigRepositoryProvider);
  }

  public static INetConfigRepository provideNetConfigRepository(RepositoryModule instance,
      NetConfigRepository netConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetConfigRepository(netConfigRepository));
  }
}

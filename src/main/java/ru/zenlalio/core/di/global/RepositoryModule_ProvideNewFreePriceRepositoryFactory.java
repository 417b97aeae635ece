/*
 * Wraps an INewFreePriceDataSource into an INewFreePriceRepository using
 * RepositoryModule.provideNewFreePriceRepository. get() resolves the data source from its provider
 * at call time. It then passes it, with the stored module, to the static method, which throws
 * NullPointerException on a null result.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource;
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository;

public final class RepositoryModule_ProvideNewFreePriceRepositoryFactory implements Factory<INewFreePriceRepository> {
  private final RepositoryModule module;

  private final Provider<INewFreePriceDataSource> dataSourceProvider;

  public RepositoryModule_ProvideNewFreePriceRepositoryFactory(RepositoryModule module,
      Provider<INewFreePriceDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public INewFreePriceRepository get() {
    // Nothing is cached: each call resolves a data source and builds a new repository through the
    // module.
    return provideNewFreePriceRepository(module, dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideNewFreePriceRepositoryFactory create(
      RepositoryModule module, Provider<INewFreePriceDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideNewFreePriceRepositoryFactory(module, dataSourceProvider);
  }

  public static INewFreePriceRepository provideNewFreePriceRepository(RepositoryModule instance,
      INewFreePriceDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewFreePriceRepository(dataSource));
  }
}

/*
 * Builds an INewFreePriceDataSource from the QaslDatabase and the sell-point preferences helper
 * through RepositoryModule.provideNewFreePriceDataSource. Both dependencies are fetched at get()
 * time, the database first and the preferences second. They are passed, with the stored module, to
 * the static method, which turns a null from the module into a NullPointerException.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource;

public final class RepositoryModule_ProvideNewFreePriceDataSourceFactory implements Factory<INewFreePriceDataSource> {
  private final RepositoryModule module;

  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SellPointPreferencesHelper> pointPreferencesHelperProvider;

  public RepositoryModule_ProvideNewFreePriceDataSourceFactory(RepositoryModule module,
      Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> pointPreferencesHelperProvider) {
    this.module = module;
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.pointPreferencesHelperProvider = pointPreferencesHelperProvider;
  }

  @Override
  public INewFreePriceDataSource get() {
    // Every call asks both providers again and calls the module again. If the database provider
    // throws, the preferences helper is never requested.
    return provideNewFreePriceDataSource(module, qaslDatabaseProvider.get(), pointPreferencesHelperProvider.get());
  }

  public static RepositoryModule_ProvideNewFreePriceDataSourceFactory create(
      RepositoryModule module, Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SellPointPreferencesHelper> pointPreferencesHelperProvider) {
    return new RepositoryModule_ProvideNewFreePriceDataSourceFactory(module, qaslDatabaseProvider, pointPreferencesHelperProvider);
  }

  /**
   * This method lets a caller supply a database and helper directly. The module receives them in
   * the same order, and its result must not be null.
   */
  public static INewFreePriceDataSource provideNewFreePriceDataSource(RepositoryModule instance,
      QaslDatabase qaslDatabase, SellPointPreferencesHelper pointPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewFreePriceDataSource(qaslDatabase, pointPreferencesHelper));
  }
}

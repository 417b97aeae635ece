/*
 * Supplies ProductUnitRepository instances from four providers: sync preferences, the Retrofit
 * wrapper, the base data source and the product unit mapper. Construction only stores the
 * providers. get() resolves them in order and builds a new repository through newInstance, the one
 * call site of the repository constructor.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper;

public final class ProductUnitRepository_Factory implements Factory<ProductUnitRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  /**
   * This field is named differently from the mapperProvider fields in the other factories. Only
   * its position in the constructor and create decides which provider lands here.
   */
  private final Provider<ProductUnitMapper> productUnitMapperProvider;

  public ProductUnitRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<ProductUnitMapper> productUnitMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.productUnitMapperProvider = productUnitMapperProvider;
  }

  @Override
  public ProductUnitRepository get() {
    // A new repository is made on every call, so keeping one instance across calls is up to the
    // caller.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), productUnitMapperProvider.get());
  }

  public static ProductUnitRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<ProductUnitMapper> productUnitMapperProvider) {
    return new ProductUnitRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, productUnitMapperProvider);
  }

  public static ProductUnitRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      ProductUnitMapper productUnitMapper) {
    return new ProductUnitRepository(prefs, sigmaRetrofit, defaultDataSource, productUnitMapper);
  }
}

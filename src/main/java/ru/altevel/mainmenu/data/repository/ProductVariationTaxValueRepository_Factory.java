/*
 * Supplies ProductVariationTaxValueRepository instances from four providers: sync preferences, the
 * Retrofit wrapper, the base data source and the tax-value mapper. Nothing is resolved when the
 * factory is built. Each get() calls the four providers in order and constructs a new repository
 * through newInstance.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper;

public final class ProductVariationTaxValueRepository_Factory implements Factory<ProductVariationTaxValueRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  /**
   * Named dataMapperProvider, though it fills the same role as mapperProvider in the other
   * factories. Only its position in the constructor and create matters.
   */
  private final Provider<ProductVariationTaxValueMapper> dataMapperProvider;

  public ProductVariationTaxValueRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<ProductVariationTaxValueMapper> dataMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ProductVariationTaxValueRepository get() {
    // Makes a new repository on each call. Two calls yield two objects, which may still share
    // dependencies if the providers return shared instances.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), dataMapperProvider.get());
  }

  public static ProductVariationTaxValueRepository_Factory create(
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<ProductVariationTaxValueMapper> dataMapperProvider) {
    return new ProductVariationTaxValueRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, dataMapperProvider);
  }

  /**
   * Forwards its four arguments unchanged to the constructor, with no checks.
   */
  public static ProductVariationTaxValueRepository newInstance(SyncPreferences prefs,
      SigmaRetrofit sigmaRetrofit, IBaseDataSource defaultDataSource,
      ProductVariationTaxValueMapper dataMapper) {
    return new ProductVariationTaxValueRepository(prefs, sigmaRetrofit, defaultDataSource, dataMapper);
  }
}

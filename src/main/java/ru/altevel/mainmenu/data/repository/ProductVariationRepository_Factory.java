/*
 * Supplies ProductVariationRepository instances from seven providers. Along with the usual
 * preferences and Retrofit wrapper, it passes the QaslDatabase itself, a
 * ProductVariationDataSource, an IMenuProductDataSource, the variation mapper and a
 * ProductVariationPostAction. Creating the factory only stores the providers. get() resolves all
 * seven in declaration order and hands them to newInstance. The repository therefore receives the
 * database object, two data sources and a post-action helper from the utils package.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction;

public final class ProductVariationRepository_Factory implements Factory<ProductVariationRepository> {
  /**
   * Placed first, ahead of the preferences provider, so the database is resolved before any other
   * dependency on each get().
   */
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  /**
   * Two product data sources are injected: this variation-specific one, and the menu-product one
   * below, which MenuProductRepository_Factory also takes.
   */
  private final Provider<ProductVariationDataSource> productDataSouceProvider;

  private final Provider<IMenuProductDataSource> menuProductDataSourceProvider;

  private final Provider<ProductVariationMapper> productVariationMapperProvider;

  /**
   * Resolved last on every get(). It comes from the utils package rather than being a data source
   * or mapper.
   */
  private final Provider<ProductVariationPostAction> productVariationPostActionProvider;

  public ProductVariationRepository_Factory(Provider<QaslDatabase> qaslDatabaseProvider,
      Provider<SyncPreferences> prefsProvider, Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ProductVariationDataSource> productDataSouceProvider,
      Provider<IMenuProductDataSource> menuProductDataSourceProvider,
      Provider<ProductVariationMapper> productVariationMapperProvider,
      Provider<ProductVariationPostAction> productVariationPostActionProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.productDataSouceProvider = productDataSouceProvider;
    this.menuProductDataSourceProvider = menuProductDataSourceProvider;
    this.productVariationMapperProvider = productVariationMapperProvider;
    this.productVariationPostActionProvider = productVariationPostActionProvider;
  }

  @Override
  public ProductVariationRepository get() {
    // Makes seven provider calls, then one constructor call. If, say, the fourth provider throws,
    // the first three values are dropped and no repository is created.
    return newInstance(qaslDatabaseProvider.get(), prefsProvider.get(), sigmaRetrofitProvider.get(), productDataSouceProvider.get(), menuProductDataSourceProvider.get(), productVariationMapperProvider.get(), productVariationPostActionProvider.get());
  }

  public static ProductVariationRepository_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider, Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<ProductVariationDataSource> productDataSouceProvider,
      Provider<IMenuProductDataSource> menuProductDataSourceProvider,
      Provider<ProductVariationMapper> productVariationMapperProvider,
      Provider<ProductVariationPostAction> productVariationPostActionProvider) {
    return new ProductVariationRepository_Factory(qaslDatabaseProvider, prefsProvider, sigmaRetrofitProvider, productDataSouceProvider, menuProductDataSourceProvider, productVariationMapperProvider, productVariationPostActionProvider);
  }

  /**
   * Takes the database first, matching the order that get() uses and the constructor expects.
   */
  public static ProductVariationRepository newInstance(QaslDatabase qaslDatabase,
      SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      ProductVariationDataSource productDataSouce, IMenuProductDataSource menuProductDataSource,
      ProductVariationMapper productVariationMapper,
      ProductVariationPostAction productVariationPostAction) {
    return new ProductVariationRepository(qaslDatabase, prefs, sigmaRetrofit, productDataSouce, menuProductDataSource, productVariationMapper, productVariationPostAction);
  }
}

/*
 * Creates ProductVariationDataSource objects for Dagger's Factory interface, deferring the
 * database lookup to get() through the stored provider.
 */
package ru.altevel.mainmenu.data.db.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class ProductVariationDataSource_Factory implements Factory<ProductVariationDataSource> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public ProductVariationDataSource_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public ProductVariationDataSource get() {
    // Each get() resolves the provider again and returns a new data source, because nothing is
    // kept in this class between calls.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static ProductVariationDataSource_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new ProductVariationDataSource_Factory(qaslDatabaseProvider);
  }

  /**
   * Builds the data source directly from an existing database, without a provider.
   */
  public static ProductVariationDataSource newInstance(QaslDatabase qaslDatabase) {
    return new ProductVariationDataSource(qaslDatabase);
  }
}

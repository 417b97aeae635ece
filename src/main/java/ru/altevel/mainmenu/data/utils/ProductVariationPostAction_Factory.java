/*
 * Builds ProductVariationPostAction objects around the QaslDatabase; get() reads the database
 * provider and newInstance constructs a new action each time.
 */
package ru.altevel.mainmenu.data.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.QaslDatabase;

public final class ProductVariationPostAction_Factory implements Factory<ProductVariationPostAction> {
  private final Provider<QaslDatabase> qaslDatabaseProvider;

  public ProductVariationPostAction_Factory(Provider<QaslDatabase> qaslDatabaseProvider) {
    this.qaslDatabaseProvider = qaslDatabaseProvider;
  }

  @Override
  public ProductVariationPostAction get() {
    // Resolving the database here means the factory can exist before the database is available.
    return newInstance(qaslDatabaseProvider.get());
  }

  public static ProductVariationPostAction_Factory create(
      Provider<QaslDatabase> qaslDatabaseProvider) {
    return new ProductVariationPostAction_Factory(qaslDatabaseProvider);
  }

  public static ProductVariationPostAction newInstance(QaslDatabase qaslDatabase) {
    return new ProductVariationPostAction(qaslDatabase);
  }
}

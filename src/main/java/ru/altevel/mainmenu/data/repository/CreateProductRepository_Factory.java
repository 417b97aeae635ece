/*
 * Assembles CreateProductRepository objects for Dagger from a local database query source and the
 * server product data source, so the repository receives both its database side and its network
 * side through one factory. The factory holds two providers, and get() resolves them in
 * constructor order and forwards them to newInstance(). create() is a static way to build the
 * factory from the same providers.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource;

public final class CreateProductRepository_Factory implements Factory<CreateProductRepository> {
  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider;

  public CreateProductRepository_Factory(
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider) {
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.serverCreateProductDataSourceProvider = serverCreateProductDataSourceProvider;
  }

  @Override
  public CreateProductRepository get() {
    // The database source is resolved before the server source. If either provider throws, no
    // repository is built and the exception reaches the caller.
    return newInstance(menuAndProductsQueriesDbSourceProvider.get(), serverCreateProductDataSourceProvider.get());
  }

  public static CreateProductRepository_Factory create(
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider) {
    return new CreateProductRepository_Factory(menuAndProductsQueriesDbSourceProvider, serverCreateProductDataSourceProvider);
  }

  public static CreateProductRepository newInstance(
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      ServerCreateProductDataSource serverCreateProductDataSource) {
    return new CreateProductRepository(menuAndProductsQueriesDbSource, serverCreateProductDataSource);
  }
}

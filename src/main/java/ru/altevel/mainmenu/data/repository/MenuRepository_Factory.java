/*
 * Supplies MenuRepository, the widest assembly in this package, from eleven providers. They cover
 * preferences, the Retrofit wrapper, the base data source, the menu mapper, two other repositories
 * reached through their contract interfaces, three query data sources and two domain-level model
 * mappers. The constructor and create only store those providers. get() resolves all eleven in
 * declaration order and passes them to newInstance, which calls the repository constructor.
 * Because the product-variation and menu-item repositories also arrive through providers, building
 * a MenuRepository also triggers whatever work those providers do.
 */
package ru.altevel.mainmenu.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource;
import ru.altevel.mainmenu.data.mapper.MenuMapper;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<IBaseDataSource> defaultDataSourceProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  /**
   * Typed by interface, so the concrete repository received depends on the binding behind this
   * provider, not on this class.
   */
  private final Provider<IProductVariationRepository> productVariationRepositoryProvider;

  private final Provider<IMenuItemRepository> menuItemRepositoryProvider;

  /**
   * The menu-and-products, modifiers and service query sources each come from a separate provider.
   * All three go to one repository together with the base data source.
   */
  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

  private final Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

  /**
   * These two mappers come from the domain.mapper package, while MenuMapper comes from
   * data.mapper, so this repository receives both data-layer and domain-layer mappers.
   */
  private final Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;

  private final Provider<SearchItemModelMapper> searchItemModelMapperProvider;

  /**
   * Storing eleven providers costs nothing up front. None of them is invoked until get(), so a
   * failing binding shows up only when get() runs.
   */
  public MenuRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuMapper> menuMapperProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider,
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider,
      Provider<SearchItemModelMapper> searchItemModelMapperProvider) {
    this.prefsProvider = prefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.defaultDataSourceProvider = defaultDataSourceProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.productVariationRepositoryProvider = productVariationRepositoryProvider;
    this.menuItemRepositoryProvider = menuItemRepositoryProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.menuModifiersQueriesDbSourceProvider = menuModifiersQueriesDbSourceProvider;
    this.serviceQueriesDbSourceProvider = serviceQueriesDbSourceProvider;
    this.mainMenuItemModelMapperProvider = mainMenuItemModelMapperProvider;
    this.searchItemModelMapperProvider = searchItemModelMapperProvider;
  }

  @Override
  public MenuRepository get() {
    // Each call makes eleven provider requests and one constructor call. Two calls to get()
    // therefore make twenty-two requests and return two distinct MenuRepository objects, even if
    // some providers hand back shared instances.
    return newInstance(prefsProvider.get(), sigmaRetrofitProvider.get(), defaultDataSourceProvider.get(), menuMapperProvider.get(), productVariationRepositoryProvider.get(), menuItemRepositoryProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), menuModifiersQueriesDbSourceProvider.get(), serviceQueriesDbSourceProvider.get(), mainMenuItemModelMapperProvider.get(), searchItemModelMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving the same factory.
   */
  public static MenuRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<IBaseDataSource> defaultDataSourceProvider,
      Provider<MenuMapper> menuMapperProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<IMenuItemRepository> menuItemRepositoryProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider,
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider,
      Provider<SearchItemModelMapper> searchItemModelMapperProvider) {
    return new MenuRepository_Factory(prefsProvider, sigmaRetrofitProvider, defaultDataSourceProvider, menuMapperProvider, productVariationRepositoryProvider, menuItemRepositoryProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, serviceQueriesDbSourceProvider, mainMenuItemModelMapperProvider, searchItemModelMapperProvider);
  }

  /**
   * Direct construction path for callers that hold all eleven values. It performs no checks and
   * forwards the arguments unchanged, in this order.
   */
  public static MenuRepository newInstance(SyncPreferences prefs, SigmaRetrofit sigmaRetrofit,
      IBaseDataSource defaultDataSource, MenuMapper menuMapper,
      IProductVariationRepository productVariationRepository,
      IMenuItemRepository menuItemRepository,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      MenuModifiersQueriesDbSource menuModifiersQueriesDbSource,
      ServiceQueriesDbSource serviceQueriesDbSource, MainMenuItemModelMapper mainMenuItemModelMapper,
      SearchItemModelMapper searchItemModelMapper) {
    return new MenuRepository(prefs, sigmaRetrofit, defaultDataSource, menuMapper, productVariationRepository, menuItemRepository, menuAndProductsQueriesDbSource, menuModifiersQueriesDbSource, serviceQueriesDbSource, mainMenuItemModelMapper, searchItemModelMapper);
  }
}

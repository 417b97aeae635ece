/*
 * Builds OrderRepository, the largest repository in this package, from sixteen providers. Besides
 * the usual preferences, SigmaRetrofit, mapper and server-side source, it draws on order queries,
 * menu and product queries, service queries, menu modifier queries, and repositories for product
 * variations, loyalty cards, loyalty discount values and cash box clients. OrderPostAction is
 * passed last. The constructor stores the providers, get() resolves all sixteen in one pass, and
 * newInstance hands them to the repository constructor in that order.
 */
package ru.altevel.order.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  /**
   * The first four dependencies (three preference helpers and SigmaRetrofit) appear in the same
   * order as in the item service factory. The differences begin with the mapper type.
   */
  private final Provider<SyncPreferences> prefsProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<OrderMapper> mapperProvider;

  /**
   * Server-side source typed by the order-specific IOrderCCSDataSource interface.
   */
  private final Provider<IOrderCCSDataSource> serverCloudCacheServerDataSourceProvider;

  /**
   * Despite its name, this field supplies an OrmLiteOrderDataSource, not the shared
   * IDatabaseCloudCacheServerDataSource used by the item factories. Read the name and the type
   * together when wiring it.
   */
  private final Provider<OrmLiteOrderDataSource> databaseCloudCacheServerDataSourceProvider;

  /**
   * The field name mentions payments, but the type supplied is OrderQueriesDbSource.
   */
  private final Provider<OrderQueriesDbSource> ordersAndPaymentsQueriesDbSourceProvider;

  /**
   * This and the service and modifier query sources come from the mainmenu module's database
   * layer, so this repository depends on menu data as well as order data.
   */
  private final Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

  private final Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

  /**
   * The next four dependencies are repositories from other modules (mainmenu, loyalty and
   * clients), not data sources. Only IProductVariationRepository is injected through an interface
   * type.
   */
  private final Provider<IProductVariationRepository> productVariationRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

  private final Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

  /**
   * The modifier query source sits fifteenth, after the cash box client repository and away from
   * the other menu sources. Its position must be kept in every argument list.
   */
  private final Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

  /**
   * The post action comes last, matching its position in the repository constructor.
   * OrderPostAction_Factory builds this type from a QaslDatabase provider.
   */
  private final Provider<OrderPostAction> postActionProvider;

  /**
   * Sixteen parameters, each of a different type, so any mismatch between this list, create, get
   * and newInstance fails to compile. Adding or removing a dependency means editing all four, plus
   * the field list, at the same position.
   */
  public OrderRepository_Factory(Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<OrderMapper> mapperProvider,
      Provider<IOrderCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<OrmLiteOrderDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderQueriesDbSource> ordersAndPaymentsQueriesDbSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<OrderPostAction> postActionProvider) {
    this.prefsProvider = prefsProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.mapperProvider = mapperProvider;
    this.serverCloudCacheServerDataSourceProvider = serverCloudCacheServerDataSourceProvider;
    this.databaseCloudCacheServerDataSourceProvider = databaseCloudCacheServerDataSourceProvider;
    this.ordersAndPaymentsQueriesDbSourceProvider = ordersAndPaymentsQueriesDbSourceProvider;
    this.menuAndProductsQueriesDbSourceProvider = menuAndProductsQueriesDbSourceProvider;
    this.serviceQueriesDbSourceProvider = serviceQueriesDbSourceProvider;
    this.productVariationRepositoryProvider = productVariationRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.loyaltyCardDiscountValueRepositoryProvider = loyaltyCardDiscountValueRepositoryProvider;
    this.cashBoxClientRepositoryProvider = cashBoxClientRepositoryProvider;
    this.menuModifiersQueriesDbSourceProvider = menuModifiersQueriesDbSourceProvider;
    this.postActionProvider = postActionProvider;
  }

  @Override
  public OrderRepository get() {
    // Resolves the sixteen providers left to right and returns a new repository each call. For
    // example, if the loyalty card provider (twelfth) throws, the eleven values already resolved
    // go unused and nothing is built.
    return newInstance(prefsProvider.get(), deviceInfoPrefsProvider.get(), sellPointPrefsProvider.get(), sigmaRetrofitProvider.get(), mapperProvider.get(), serverCloudCacheServerDataSourceProvider.get(), databaseCloudCacheServerDataSourceProvider.get(), ordersAndPaymentsQueriesDbSourceProvider.get(), menuAndProductsQueriesDbSourceProvider.get(), serviceQueriesDbSourceProvider.get(), productVariationRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), cashBoxClientRepositoryProvider.get(), menuModifiersQueriesDbSourceProvider.get(), postActionProvider.get());
  }

  /**
   * Static form of the constructor. It holds the sixteen providers without resolving any, so
   * building the factory does not create the repository's dependencies.
   */
  public static OrderRepository_Factory create(Provider<SyncPreferences> prefsProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<SigmaRetrofit> sigmaRetrofitProvider, Provider<OrderMapper> mapperProvider,
      Provider<IOrderCCSDataSource> serverCloudCacheServerDataSourceProvider,
      Provider<OrmLiteOrderDataSource> databaseCloudCacheServerDataSourceProvider,
      Provider<OrderQueriesDbSource> ordersAndPaymentsQueriesDbSourceProvider,
      Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider,
      Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider,
      Provider<IProductVariationRepository> productVariationRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider,
      Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider,
      Provider<OrderPostAction> postActionProvider) {
    return new OrderRepository_Factory(prefsProvider, deviceInfoPrefsProvider, sellPointPrefsProvider, sigmaRetrofitProvider, mapperProvider, serverCloudCacheServerDataSourceProvider, databaseCloudCacheServerDataSourceProvider, ordersAndPaymentsQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, serviceQueriesDbSourceProvider, productVariationRepositoryProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, cashBoxClientRepositoryProvider, menuModifiersQueriesDbSourceProvider, postActionProvider);
  }

  /**
   * Builds the repository directly from sixteen resolved values, with no Provider involved.
   * Arguments go to the constructor in the same positions as in get().
   */
  public static OrderRepository newInstance(SyncPreferences prefs,
      DeviceInfoPreferencesHelper deviceInfoPrefs, SellPointPreferencesHelper sellPointPrefs,
      SigmaRetrofit sigmaRetrofit, OrderMapper mapper,
      IOrderCCSDataSource serverCloudCacheServerDataSource,
      OrmLiteOrderDataSource databaseCloudCacheServerDataSource,
      OrderQueriesDbSource ordersAndPaymentsQueriesDbSource,
      MenuAndProductsQueriesDbSource menuAndProductsQueriesDbSource,
      ServiceQueriesDbSource serviceQueriesDbSource,
      IProductVariationRepository productVariationRepository,
      LoyaltyCardRepository loyaltyCardRepository,
      LoyaltyCardDiscountValueRepository loyaltyCardDiscountValueRepository,
      CashBoxClientRepository cashBoxClientRepository,
      MenuModifiersQueriesDbSource menuModifiersQueriesDbSource, OrderPostAction postAction) {
    return new OrderRepository(prefs, deviceInfoPrefs, sellPointPrefs, sigmaRetrofit, mapper, serverCloudCacheServerDataSource, databaseCloudCacheServerDataSource, ordersAndPaymentsQueriesDbSource, menuAndProductsQueriesDbSource, serviceQueriesDbSource, productVariationRepository, loyaltyCardRepository, loyaltyCardDiscountValueRepository, cashBoxClientRepository, menuModifiersQueriesDbSource, postAction);
  }
}

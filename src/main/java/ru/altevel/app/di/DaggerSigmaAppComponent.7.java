package ru.altevel.app.di;
import com.altevel.beertap.data.BeerTapRepository;
import com.altevel.beertap.data.BeerTapRepository_Factory;
import com.altevel.beertap.data.mapper.BeerTapMapper_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory;
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper_Factory;
import ru.altevel.account.data.repository.SellPointRepository_Factory;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.AppointmentRepository_Factory;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource_Factory;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.data.mapper.AppointmentMapper_Factory;
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource_Factory;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.mqtt.MqttDelegate_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.data.CashBoxClientRepository_Factory;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource_Factory;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.data.mapper.CashBoxClientMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries_Factory;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuMapper;
import ru.altevel.mainmenu.data.mapper.MenuMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ServiceMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper_Factory;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductRepository;
import ru.altevel.mainmenu.data.repository.MenuProductRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.data.repository.MenuRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductUnitRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationRepository_Factory;
import ru.altevel.mainmenu.data.repository.ServiceRepository_Factory;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction_Factory;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper_Factory;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource_Factory;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource_Factory;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.db.queries.OrderQueries_Factory;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.data.mapper.DiscountMapper_Factory;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper_Factory;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.mapper.OrderMapper_Factory;
import ru.altevel.order.data.mapper.OrderTypeMapper;
import ru.altevel.order.data.mapper.OrderTypeMapper_Factory;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper_Factory;
import ru.altevel.order.data.repository.OrderCancelReasonRepository;
import ru.altevel.order.data.repository.OrderCancelReasonRepository_Factory;
import ru.altevel.order.data.repository.OrderPostAction;
import ru.altevel.order.data.repository.OrderPostAction_Factory;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.data.repository.OrderRepository_Factory;
import ru.altevel.order.data.repository.OrderTypeRepository;
import ru.altevel.order.data.repository.OrderTypeRepository_Factory;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository_Factory;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.BoardRepository_Factory;
import ru.altevel.tables.data.RoomRepository_Factory;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.db.datasource.BoardsDataSource_Factory;
import ru.altevel.tables.data.db.datasource.RoomsDataSource_Factory;
import ru.altevel.tables.data.mapper.BoardMapper;
import ru.altevel.tables.data.mapper.BoardMapper_Factory;
import ru.altevel.tables.data.mapper.RoomMapper_Factory;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper_Factory;

/**
 * Holder for the component implementation; all of the wiring lives in the nested class below.
 */
public final class DaggerSigmaAppComponent {

  /**
   * Every dependency is held as a Provider field that is assigned once during initialization and
   * only read afterwards. A provider wrapped in DoubleCheck yields one shared instance for the
   * component's lifetime; an unwrapped factory builds a new instance on every get.
   */
  private static final class SigmaAppComponentImpl implements SigmaAppComponent {
    /**
     * buildInfoProvider is read at 318, 322 and 337, so it must already be assigned before
     * initialize2 runs.
     */
    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<ProductUnitMapper> productUnitMapperProvider;

    private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;

    private Provider<OrderCancelReasonMapper> orderCancelReasonMapperProvider;

    private Provider<OrderCancelReasonRepository> orderCancelReasonRepositoryProvider;

    private Provider<OrderTypeMapper> orderTypeMapperProvider;

    private Provider<OrderTypeRepository> orderTypeRepositoryProvider;

    private Provider<OrderWithdrawReasonMapper> orderWithdrawReasonMapperProvider;

    private Provider<OrderWithdrawReasonRepository> orderWithdrawReasonRepositoryProvider;

    private Provider<MenuMapper> menuMapperProvider;

    private Provider<OrmLiteMenuProductDataSource> ormLiteMenuProductDataSourceProvider;

    private Provider<MenuProductMapper> menuProductMapperProvider;

    private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

    private Provider<MenuCategoryMapper> menuCategoryMapperProvider;

    private Provider<MenuItemMapper> menuItemMapperProvider;

    private Provider<MenuItemRepository> menuItemRepositoryProvider;

    private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;

    private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;

    private Provider<MenuModifiersQueries> menuModifiersQueriesProvider;

    private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;

    private Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<BoardsDataSource> boardsDataSourceProvider;

    private Provider<BoardMapper> boardMapperProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BeerTapRepository> beerTapRepositoryProvider;

    private Provider<MenuProductRepository> menuProductRepositoryProvider;

    private Provider<MqttDelegate> mqttDelegateProvider;

    private Provider<ExpertiseMapper> expertiseMapperProvider;

    private Provider<ExpertiseRepository> expertiseRepositoryProvider;

    private Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;

    private Provider<MenuItemMenuItemRepository> menuItemMenuItemRepositoryProvider;

    private Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;

    private Provider<MenuModifierGroupRepository> menuModifierGroupRepositoryProvider;

    private Provider<MenuModifierDataSource> menuModifierDataSourceProvider;

    private Provider<MenuModifierMapper> menuModifierMapperProvider;

    private Provider<MenuModifierRepository> menuModifierRepositoryProvider;

    private Provider<MenuModifierGroupLinkMapper> menuModifierGroupLinkMapperProvider;

    private Provider<MenuModifierGroupLinkRepository> menuModifierGroupLinkRepositoryProvider;

    private Provider<MenuProductMenuModifierGroupLinkMapper> menuProductMenuModifierGroupLinkMapperProvider;

    private Provider<MenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepositoryProvider;

    private Provider<OrmLiteCashBoxClientDataSource> ormLiteCashBoxClientDataSourceProvider;

    private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<DiscountMapper> discountMapperProvider;

    private Provider<OrderMapper> orderMapperProvider;

    private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<OrmLiteOrderDataSource> ormLiteOrderDataSourceProvider;

    private Provider<OrderQueriesDbSource> orderQueriesDbSourceProvider;

    private Provider<OrderQueries> orderQueriesProvider;

    private Provider<LoyaltyCardMapper> loyaltyCardMapperProvider;

    private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

    private Provider<LoyaltyCardDiscountValueMapper> loyaltyCardDiscountValueMapperProvider;

    private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;

    private Provider<OrderPostAction> orderPostActionProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    /**
     * Each create call copies the current value of the fields it is given. A field must therefore
     * be assigned on an earlier line than the one that passes it. If an assignment is moved below
     * its first use, the factory captures null instead of the provider, and nothing fails until
     * something calls get. Of the parameters, only serverDataSourcesModuleParam is read here.
     * Fields read but never assigned in this method must hold providers before it is called. These
     * include syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider,
     * provideQaslDatabaseHelperProvider, menuCategoryMapperProvider,
     * productVariationTaxValueMapperProvider, tariffsPreferencesHelperProvider,
     * sharedPreferencesProvider and sellPointPreferencesHelperProvider.
     */
    private void initialize2(final SigmaAppModule sigmaAppModuleParam, final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam, final NetworkDataSourceModule networkDataSourceModuleParam, final InteractorModule interactorModuleParam, final ServerDataSourcesModule serverDataSourcesModuleParam, final ServiceModule serviceModuleParam, final UtilModule utilModuleParam, final PermissionsModule permissionsModuleParam) {
      // This mapper has no dependencies and is scoped, so the unit repository here and
      // productVariationMapper at 304 both receive the same instance.
      this.productUnitMapperProvider = DoubleCheck.provider(ProductUnitMapper_Factory.create());
      // This factory is unscoped, so each get builds a new repository. Only the wrapped field at
      // 287 hands out the shared instance, and consumers that expect a single repository must be
      // wired to that one.
      this.productUnitRepositoryProvider = ProductUnitRepository_Factory.create(syncPreferencesProvider,
          sigmaRetrofitProvider, provideBaseDataSourceProvider, productUnitMapperProvider);
      // DoubleCheck builds the instance on the first get and returns that same object afterwards.
      // It uses double-checked locking, so concurrent first calls still produce only one instance.
      this.provideProductUnitRepoProvider = DoubleCheck.provider(productUnitRepositoryProvider);
      // This repository is scoped directly, so there is no separate unscoped field for it.
      this.loyaltyCardCategoryRepositoryProvider = DoubleCheck.provider(LoyaltyCardCategoryRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
      this.orderCancelReasonMapperProvider = DoubleCheck.provider(OrderCancelReasonMapper_Factory.create());
      this.orderCancelReasonRepositoryProvider = OrderCancelReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, orderCancelReasonMapperProvider, provideBaseDataSourceProvider);
      this.provideOrderCancelReasonRepoProvider = DoubleCheck.provider(orderCancelReasonRepositoryProvider);
      this.orderTypeMapperProvider = DoubleCheck.provider(OrderTypeMapper_Factory.create());
      this.orderTypeRepositoryProvider = OrderTypeRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderTypeMapperProvider);
      this.provideOrderTypeRepoProvider = DoubleCheck.provider(orderTypeRepositoryProvider);
      this.orderWithdrawReasonMapperProvider = DoubleCheck.provider(OrderWithdrawReasonMapper_Factory.create());
      this.orderWithdrawReasonRepositoryProvider = OrderWithdrawReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderWithdrawReasonMapperProvider);
      this.provideOrderWithdrawReasonRepoProvider = DoubleCheck.provider(orderWithdrawReasonRepositoryProvider);
      this.menuMapperProvider = DoubleCheck.provider(MenuMapper_Factory.create());
      this.productVariationDataSourceProvider = DoubleCheck.provider(ProductVariationDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // This source is unscoped; the field at 301 wraps it. The product variation repository at
      // 306 and the menu product repository at 332 both take the wrapped field, so they share one
      // data source.
      this.ormLiteMenuProductDataSourceProvider = OrmLiteMenuProductDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideMenuProductDataSourceProvider = DoubleCheck.provider(ormLiteMenuProductDataSourceProvider);
      this.menuProductMapperProvider = DoubleCheck.provider(MenuProductMapper_Factory.create());
      this.alcoholDetailsMapperProvider = DoubleCheck.provider(AlcoholDetailsMapper_Factory.create());
      // This line depends on 302, 284 and 303, which must stay above it.
      this.productVariationMapperProvider = DoubleCheck.provider(ProductVariationMapper_Factory.create(menuProductMapperProvider, productUnitMapperProvider, productVariationTaxValueMapperProvider, alcoholDetailsMapperProvider));
      this.productVariationPostActionProvider = DoubleCheck.provider(ProductVariationPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      this.productVariationRepositoryProvider = ProductVariationRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, productVariationDataSourceProvider, provideMenuProductDataSourceProvider, productVariationMapperProvider, productVariationPostActionProvider);
      this.provideProductVariationRepoProvider = DoubleCheck.provider(productVariationRepositoryProvider);
      // This line needs menuMapperProvider (298) and menuProductMapperProvider (302), so the menu
      // item mapper shares both instances with their other users.
      this.menuItemMapperProvider = DoubleCheck.provider(MenuItemMapper_Factory.create(menuMapperProvider, menuProductMapperProvider, menuCategoryMapperProvider));
      this.menuItemRepositoryProvider = MenuItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuItemMapperProvider);
      this.provideMenuItemRepoProvider = DoubleCheck.provider(menuItemRepositoryProvider);
      this.menuAndProductsQueriesProvider = DoubleCheck.provider(MenuAndProductsQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
      this.menuAndProductsQueriesDbSourceProvider = DoubleCheck.provider(MenuAndProductsQueriesDbSource_Factory.create(menuAndProductsQueriesProvider));
      this.menuModifiersQueriesProvider = DoubleCheck.provider(MenuModifiersQueries_Factory.create(provideQaslDatabaseHelperProvider));
      this.menuModifiersQueriesDbSourceProvider = DoubleCheck.provider(MenuModifiersQueriesDbSource_Factory.create(menuModifiersQueriesProvider));
      this.serviceQueriesProvider = DoubleCheck.provider(ServiceQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
      // This scoped query source is passed to both menuRepository (320) and orderRepository (379),
      // so menu and order queries go through one instance.
      this.serviceQueriesDbSourceProvider = DoubleCheck.provider(ServiceQueriesDbSource_Factory.create(serviceQueriesProvider));
      this.transportPreferencesHelperProvider = DoubleCheck.provider(TransportPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // This mapper is not scoped, so each get creates a new one. It requires
      // transportPreferencesHelperProvider from 317. searchItemModelMapperProvider at 319 is also
      // unscoped and pulls its own copy, so the menu repository and the search mapper never share
      // a MainMenuItemModelMapper.
      this.mainMenuItemModelMapperProvider = MainMenuItemModelMapper_Factory.create(buildInfoProvider, transportPreferencesHelperProvider);
      this.searchItemModelMapperProvider = SearchItemModelMapper_Factory.create(mainMenuItemModelMapperProvider);
      // This line receives the scoped product variation and menu item repository providers (307,
      // 310), not the raw factories, so it shares those repositories with every other consumer.
      this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuMapperProvider, provideProductVariationRepoProvider, provideMenuItemRepoProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, serviceQueriesDbSourceProvider, mainMenuItemModelMapperProvider, searchItemModelMapperProvider));
      this.payMeTerminalPreferencesHelperProvider = DoubleCheck.provider(PayMeTerminalPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // payMeTerminalPreferencesHelperProvider at 321 must be assigned first.
      // sellPointDataSourceProvider, sellPointMapperProvider and provideCredentialsManagerProvider
      // must already be set when this line runs.
      this.sellPointRepositoryProvider = SellPointRepository_Factory.create(syncPreferencesProvider, buildInfoProvider, provideCredentialsManagerProvider, sigmaRetrofitProvider, sellPointDataSourceProvider, sellPointPreferencesHelperProvider, payMeTerminalPreferencesHelperProvider, sellPointMapperProvider);
      this.provideSellPointRepoProvider = DoubleCheck.provider(sellPointRepositoryProvider);
      this.roomsDataSourceProvider = DoubleCheck.provider(RoomsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.roomMapperProvider = DoubleCheck.provider(RoomMapper_Factory.create());
      this.roomRepositoryProvider = DoubleCheck.provider(RoomRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, roomsDataSourceProvider, roomMapperProvider));
      this.boardsDataSourceProvider = DoubleCheck.provider(BoardsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      // The board mapper reuses roomMapperProvider from 325, so rooms are mapped by the same
      // instance in both the room and board repositories.
      this.boardMapperProvider = DoubleCheck.provider(BoardMapper_Factory.create(roomMapperProvider));
      this.boardRepositoryProvider = DoubleCheck.provider(BoardRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, boardsDataSourceProvider, boardMapperProvider));
      // BeerTapMapper_Factory.create() is passed inline and unscoped. Every repository built
      // through the raw beerTapRepositoryProvider gets a new mapper; only the wrapper at 331
      // limits this to one repository and one mapper.
      this.beerTapRepositoryProvider = BeerTapRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, BeerTapMapper_Factory.create());
      this.provideBeerTapRepoProvider = DoubleCheck.provider(beerTapRepositoryProvider);
      this.menuProductRepositoryProvider = MenuProductRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideMenuProductDataSourceProvider, menuProductMapperProvider);
      this.provideMenuProductRepoProvider = DoubleCheck.provider(menuProductRepositoryProvider);
      this.ormliteCloudCacheServerDataSourceProvider = OrmliteCloudCacheServerDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideOrmliteCloudCacheServerDataSourceProvider = DoubleCheck.provider(ormliteCloudCacheServerDataSourceProvider);
      // The entity name provider comes from the module instance and is shared by every CCS data
      // source below.
      this.provideCCSEntityNameProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory.create(serverDataSourcesModuleParam));
      // This line must stay above 338, 342, 362, 368, 372, 375 and 381, which all pass
      // mqttDelegateProvider. Because it is scoped, all of those data sources share one delegate.
      // deviceInfoPreferencesHelperProvider and accountInfoPreferencesHelperProvider must already
      // be assigned here.
      this.mqttDelegateProvider = DoubleCheck.provider(MqttDelegate_Factory.create(provideApplicationContextProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, buildInfoProvider));
      // The argument lists of the CCS data sources differ. The expertise and service ones end with
      // sellPointPreferencesHelperProvider. The cash box client, loyalty card, discount value and
      // appointment ones omit it. The order one (368) takes it together with
      // deviceInfoPreferencesHelperProvider, in a different position. Arguments are positional and
      // must match each module factory's parameter list.
      this.provideExpertiseCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
      this.expertiseMapperProvider = DoubleCheck.provider(ExpertiseMapper_Factory.create());
      this.expertiseRepositoryProvider = ExpertiseRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideExpertiseCCSDataSourceProvider, expertiseMapperProvider);
      this.provideExpertiseRepoProvider = DoubleCheck.provider(expertiseRepositoryProvider);
      this.provideServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
      // The service mapper needs expertiseMapperProvider (339). It is also passed to
      // appointmentMapper at 383, so this line must stay above that one.
      this.serviceMapperProvider = DoubleCheck.provider(ServiceMapper_Factory.create(expertiseMapperProvider, productVariationTaxValueMapperProvider));
      this.serviceRepositoryProvider = ServiceRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideServiceCCSDataSourceProvider, serviceMapperProvider);
      this.provideServiceRepoProvider = DoubleCheck.provider(serviceRepositoryProvider);
      // This wrapper is unscoped around the scoped menuItemMapperProvider. Each new
      // MenuItemMenuItemMapper therefore wraps the same MenuItemMapper.
      this.menuItemMenuItemMapperProvider = MenuItemMenuItemMapper_Factory.create(menuItemMapperProvider);
      this.menuItemMenuItemRepositoryProvider = MenuItemMenuItemRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, menuItemMenuItemMapperProvider);
      this.provideMenuItemMenuItemRepoProvider = DoubleCheck.provider(menuItemMenuItemRepositoryProvider);
      this.menuModifierGroupMapperProvider = DoubleCheck.provider(MenuModifierGroupMapper_Factory.create());
      this.menuModifierGroupRepositoryProvider = MenuModifierGroupRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupMapperProvider);
      this.provideMenuModifierGroupRepoProvider = DoubleCheck.provider(menuModifierGroupRepositoryProvider);
      this.menuModifierDataSourceProvider = DoubleCheck.provider(MenuModifierDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.menuModifierMapperProvider = DoubleCheck.provider(MenuModifierMapper_Factory.create());
      this.menuModifierRepositoryProvider = MenuModifierRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, menuModifierDataSourceProvider, provideBaseDataSourceProvider, menuModifierMapperProvider);
      this.provideMenuModifierRepoProvider = DoubleCheck.provider(menuModifierRepositoryProvider);
      // This link mapper reuses the group mapper (349) and the modifier mapper (353). The product
      // link mapper at 359 reuses 349 and the product mapper (302).
      this.menuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuModifierMapperProvider));
      this.menuModifierGroupLinkRepositoryProvider = MenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupLinkMapperProvider);
      this.provideMenuModifierGroupLinkRepoProvider = DoubleCheck.provider(menuModifierGroupLinkRepositoryProvider);
      this.menuProductMenuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuProductMenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuProductMapperProvider));
      this.menuProductMenuModifierGroupLinkRepositoryProvider = MenuProductMenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuProductMenuModifierGroupLinkMapperProvider);
      this.provideMenuProductMenuModifierGroupLinkRepoProvider = DoubleCheck.provider(menuProductMenuModifierGroupLinkRepositoryProvider);
      this.provideCashBoxClientCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.ormLiteCashBoxClientDataSourceProvider = DoubleCheck.provider(OrmLiteCashBoxClientDataSource_Factory.create(provideQaslDatabaseHelperProvider));
      this.cashBoxClientMapperProvider = DoubleCheck.provider(CashBoxClientMapper_Factory.create());
      // This repository is scoped directly. orderRepository at 379 receives this same provider, so
      // orders and the rest of the component see one client repository.
      this.cashBoxClientRepositoryProvider = DoubleCheck.provider(CashBoxClientRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideCashBoxClientCCSDataSourceProvider, ormLiteCashBoxClientDataSourceProvider, cashBoxClientMapperProvider));
      this.discountMapperProvider = DoubleCheck.provider(DiscountMapper_Factory.create());
      // The order mapper reuses orderTypeMapperProvider from 292, so order types are mapped by the
      // same instance as in the order type repository.
      this.orderMapperProvider = DoubleCheck.provider(OrderMapper_Factory.create(discountMapperProvider, orderTypeMapperProvider));
      this.provideOrderCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, mqttDelegateProvider));
      // This data source is unscoped. The scoped orderRepository asks for it once; any other get
      // creates a new data source.
      this.ormLiteOrderDataSourceProvider = OrmLiteOrderDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.orderQueriesProvider = DoubleCheck.provider(OrderQueries_Factory.create(provideQaslDatabaseHelperProvider));
      this.orderQueriesDbSourceProvider = DoubleCheck.provider(OrderQueriesDbSource_Factory.create(orderQueriesProvider));
      this.provideLoyaltyCardCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.loyaltyCardMapperProvider = DoubleCheck.provider(LoyaltyCardMapper_Factory.create());
      this.loyaltyCardRepositoryProvider = DoubleCheck.provider(LoyaltyCardRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideLoyaltyCardCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, loyaltyCardMapperProvider));
      this.provideLoyaltyCardDiscountValueCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.loyaltyCardDiscountValueMapperProvider = DoubleCheck.provider(LoyaltyCardDiscountValueMapper_Factory.create());
      this.loyaltyCardDiscountValueRepositoryProvider = DoubleCheck.provider(LoyaltyCardDiscountValueRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideLoyaltyCardDiscountValueCCSDataSourceProvider, loyaltyCardDiscountValueMapperProvider));
      this.orderPostActionProvider = DoubleCheck.provider(OrderPostAction_Factory.create(provideQaslDatabaseHelperProvider));
      // This line takes sixteen providers, and every one must already be assigned above. Examples
      // are loyaltyCardRepositoryProvider (374), loyaltyCardDiscountValueRepositoryProvider (377),
      // cashBoxClientRepositoryProvider (365), menuModifiersQueriesDbSourceProvider (314) and
      // orderPostActionProvider (378). It takes the scoped product variation repository (307), not
      // the raw factory.
      this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderMapperProvider, provideOrderCCSDataSourceProvider, ormLiteOrderDataSourceProvider, orderQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, serviceQueriesDbSourceProvider, provideProductVariationRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, cashBoxClientRepositoryProvider, menuModifiersQueriesDbSourceProvider, orderPostActionProvider));
      this.ormliteAppointmentDataSourceProvider = OrmliteAppointmentDataSource_Factory.create(provideQaslDatabaseHelperProvider);
      this.provideAppointmentCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
      this.specialistMapperProvider = DoubleCheck.provider(SpecialistMapper_Factory.create());
      // The appointment mapper reuses serviceMapperProvider (343) and cashBoxClientMapperProvider
      // (364), so appointments map services and clients with the same instances used elsewhere.
      this.appointmentMapperProvider = DoubleCheck.provider(AppointmentMapper_Factory.create(serviceMapperProvider, specialistMapperProvider, cashBoxClientMapperProvider));
      // This provider is not wrapped in DoubleCheck in this method, so each get builds a new
      // AppointmentRepository. Each one gets a new OrmliteAppointmentDataSource from the unscoped
      // provider at 380, but shares the CCS data source and mapper. sellPointDataSourceProvider
      // must be assigned before this line.
      this.appointmentRepositoryProvider = AppointmentRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, ormliteAppointmentDataSourceProvider, sellPointDataSourceProvider, provideAppointmentCCSDataSourceProvider, appointmentMapperProvider);
    }

  }
}

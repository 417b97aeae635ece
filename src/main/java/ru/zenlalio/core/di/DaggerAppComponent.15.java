package ru.zenlalio.core.di;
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
 * Entry point holding the dependency graph for AppComponent. Every binding is wired with provider
 * objects, so no dependency is built until something calls get() on its provider.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider field per binding. A field wrapped with DoubleCheck.provider hands out a
     * single instance for the life of this component. It builds that instance on the first get()
     * and returns it on every later call, with locking so concurrent callers still share one
     * object. A field that holds a plain factory builds a new instance on each get().
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These fields are assigned in place and read by later assignments. Java reads a field's
         * current value when a factory's create() runs, so a field that is still null at that
         * point is captured as null. The failure then appears only when the dependent object is
         * first requested.
         */
        private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;
        private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;
        private Provider<AppointmentMapper> appointmentMapperProvider;
        private Provider<AppointmentRepository> appointmentRepositoryProvider;
        private Provider<BeerTapRepository> beerTapRepositoryProvider;
        private Provider<BoardMapper> boardMapperProvider;
        private Provider<BoardRepository> boardRepositoryProvider;
        private Provider<BoardsDataSource> boardsDataSourceProvider;
        private Provider<BuildInfoProvider> buildInfoProvider;
        private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;
        private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<DiscountMapper> discountMapperProvider;
        private Provider<ExpertiseMapper> expertiseMapperProvider;
        private Provider<ExpertiseRepository> expertiseRepositoryProvider;
        private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;
        private Provider<LoyaltyCardDiscountValueMapper> loyaltyCardDiscountValueMapperProvider;
        private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;
        private Provider<LoyaltyCardMapper> loyaltyCardMapperProvider;
        private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;
        private Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;
        private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;
        private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuItemMapper> menuItemMapperProvider;
        private Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;
        private Provider<MenuItemMenuItemRepository> menuItemMenuItemRepositoryProvider;
        private Provider<MenuItemRepository> menuItemRepositoryProvider;
        private Provider<MenuMapper> menuMapperProvider;
        private Provider<MenuModifierDataSource> menuModifierDataSourceProvider;
        private Provider<MenuModifierGroupLinkMapper> menuModifierGroupLinkMapperProvider;
        private Provider<MenuModifierGroupLinkRepository> menuModifierGroupLinkRepositoryProvider;
        private Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;
        private Provider<MenuModifierGroupRepository> menuModifierGroupRepositoryProvider;
        private Provider<MenuModifierMapper> menuModifierMapperProvider;
        private Provider<MenuModifierRepository> menuModifierRepositoryProvider;
        private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;
        private Provider<MenuModifiersQueries> menuModifiersQueriesProvider;
        private Provider<MenuProductMapper> menuProductMapperProvider;
        private Provider<MenuProductMenuModifierGroupLinkMapper> menuProductMenuModifierGroupLinkMapperProvider;
        private Provider<MenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepositoryProvider;
        private Provider<MenuProductRepository> menuProductRepositoryProvider;
        private Provider<MenuRepository> menuRepositoryProvider;
        private Provider<MqttDelegate> mqttDelegateProvider;
        private Provider<OrderCancelReasonMapper> orderCancelReasonMapperProvider;
        private Provider<OrderCancelReasonRepository> orderCancelReasonRepositoryProvider;
        private Provider<OrderMapper> orderMapperProvider;
        private Provider<OrderPostAction> orderPostActionProvider;
        private Provider<OrderQueriesDbSource> orderQueriesDbSourceProvider;
        private Provider<OrderQueries> orderQueriesProvider;
        private Provider<OrderRepository> orderRepositoryProvider;
        private Provider<OrderTypeMapper> orderTypeMapperProvider;
        private Provider<OrderTypeRepository> orderTypeRepositoryProvider;
        private Provider<OrderWithdrawReasonMapper> orderWithdrawReasonMapperProvider;
        private Provider<OrderWithdrawReasonRepository> orderWithdrawReasonRepositoryProvider;
        private Provider<OrmLiteCashBoxClientDataSource> ormLiteCashBoxClientDataSourceProvider;
        private Provider<OrmLiteMenuProductDataSource> ormLiteMenuProductDataSourceProvider;
        private Provider<OrmLiteOrderDataSource> ormLiteOrderDataSourceProvider;
        private Provider<ProductUnitMapper> productUnitMapperProvider;

        /**
         * Assigns the providers for units, reasons, order types, menus, tables, beer taps,
         * expertise, services, modifiers, clients, loyalty cards, orders and appointments. Of its
         * module parameters only serverDataSourcesModule is read here. Fields used but not
         * assigned in this method must already hold their providers before it runs. These include
         * syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider,
         * provideQaslDatabaseHelperProvider, buildInfoProvider and the preferences helpers. The
         * statement order inside the method is a dependency order: each provider passed as an
         * argument is assigned on an earlier line. Moving a line above one of its inputs silently
         * captures null.
         */
        private void initialize2(final AppModule appModule, final DataModule dataModule,
            final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
            final ManagerModule managerModule, final RepositoryModule repositoryModule,
            final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
            final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule,
            final ServiceModule serviceModule, final UtilModule utilModule,
            final PermissionsModule permissionsModule) {
          // Mapper with no inputs, memoized so that the unit repository and the product variation
          // mapper share one instance.
          this.productUnitMapperProvider = DoubleCheck.provider(ProductUnitMapper_Factory.create());
          // Plain factory: each get() on this field builds a new repository. The memoized wrapper
          // on the next line is what gives a single shared instance.
          this.productUnitRepositoryProvider = ProductUnitRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, productUnitMapperProvider);
          this.provideProductUnitRepoProvider = DoubleCheck.provider(productUnitRepositoryProvider);
          // Unlike its neighbours, this repository is memoized directly, with no separate
          // unwrapped factory field.
          this.loyaltyCardCategoryRepositoryProvider = DoubleCheck.provider(LoyaltyCardCategoryRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
          this.orderCancelReasonMapperProvider = DoubleCheck.provider(OrderCancelReasonMapper_Factory.create());
          // The mapper is passed in second position here but fourth in the order-type and
          // withdraw-reason repositories. Argument order follows each factory's create()
          // signature, so similar-looking calls cannot be copied between repositories without
          // checking it.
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
          // Kept unwrapped; the memoized wrapper on the next line is the field passed on to the
          // variation and menu product repositories.
          this.ormLiteMenuProductDataSourceProvider = OrmLiteMenuProductDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideMenuProductDataSourceProvider = DoubleCheck.provider(ormLiteMenuProductDataSourceProvider);
          this.menuProductMapperProvider = DoubleCheck.provider(MenuProductMapper_Factory.create());
          this.alcoholDetailsMapperProvider = DoubleCheck.provider(AlcoholDetailsMapper_Factory.create());
          // Combines four mappers, so it must follow the product mapper, the unit mapper and the
          // alcohol mapper assigned above it. The tax value mapper must already be assigned when
          // this method starts.
          this.productVariationMapperProvider = DoubleCheck.provider(ProductVariationMapper_Factory.create(menuProductMapperProvider, productUnitMapperProvider, productVariationTaxValueMapperProvider, alcoholDetailsMapperProvider));
          this.productVariationPostActionProvider = DoubleCheck.provider(ProductVariationPostAction_Factory.create(provideQaslDatabaseHelperProvider));
          // Takes both the memoized variation data source and the wrapped menu product data
          // source. Both must be assigned before this line.
          this.productVariationRepositoryProvider = ProductVariationRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, productVariationDataSourceProvider, provideMenuProductDataSourceProvider, productVariationMapperProvider, productVariationPostActionProvider);
          this.provideProductVariationRepoProvider = DoubleCheck.provider(productVariationRepositoryProvider);
          // menuCategoryMapperProvider is not assigned in this method, so it must already be set
          // when initialize2 runs.
          this.menuItemMapperProvider = DoubleCheck.provider(MenuItemMapper_Factory.create(menuMapperProvider, menuProductMapperProvider, menuCategoryMapperProvider));
          this.menuItemRepositoryProvider = MenuItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuItemMapperProvider);
          this.provideMenuItemRepoProvider = DoubleCheck.provider(menuItemRepositoryProvider);
          // The query objects and their db sources are memoized, so the menu repository and the
          // order repository share the same instances.
          this.menuAndProductsQueriesProvider = DoubleCheck.provider(MenuAndProductsQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
          this.menuAndProductsQueriesDbSourceProvider = DoubleCheck.provider(MenuAndProductsQueriesDbSource_Factory.create(menuAndProductsQueriesProvider));
          this.menuModifiersQueriesProvider = DoubleCheck.provider(MenuModifiersQueries_Factory.create(provideQaslDatabaseHelperProvider));
          this.menuModifiersQueriesDbSourceProvider = DoubleCheck.provider(MenuModifiersQueriesDbSource_Factory.create(menuModifiersQueriesProvider));
          this.serviceQueriesProvider = DoubleCheck.provider(ServiceQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
          this.serviceQueriesDbSourceProvider = DoubleCheck.provider(ServiceQueriesDbSource_Factory.create(serviceQueriesProvider));
          this.transportPreferencesHelperProvider = DoubleCheck.provider(TransportPreferencesHelper_Factory.create(sharedPreferencesProvider));
          // The raw Provider cast turns off generic type checking for this argument. The object
          // returned by buildInfoProvider must still be the type the mapper expects, or a
          // ClassCastException surfaces when the mapper is built. The same applies to the other
          // raw casts below.
          this.mainMenuItemModelMapperProvider = MainMenuItemModelMapper_Factory.create((Provider) buildInfoProvider, transportPreferencesHelperProvider);
          // Not memoized. Each get() builds a new search mapper, which in turn builds a new main
          // menu mapper through the unwrapped provider on the line above.
          this.searchItemModelMapperProvider = SearchItemModelMapper_Factory.create(mainMenuItemModelMapperProvider);
          // Memoized, so its eleven inputs are each resolved once, when the menu repository is
          // first requested. Every provider in this argument list must be assigned above this
          // line.
          this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuMapperProvider, provideProductVariationRepoProvider, provideMenuItemRepoProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, serviceQueriesDbSourceProvider, mainMenuItemModelMapperProvider, searchItemModelMapperProvider));
          this.payMeTerminalPreferencesHelperProvider = DoubleCheck.provider(PayMeTerminalPreferencesHelper_Factory.create(sharedPreferencesProvider));
          // sellPointDataSourceProvider, sellPointPreferencesHelperProvider,
          // sellPointMapperProvider and provideCredentialsManagerProvider are read here but not
          // assigned in this method.
          this.sellPointRepositoryProvider = SellPointRepository_Factory.create(syncPreferencesProvider, (Provider) buildInfoProvider, provideCredentialsManagerProvider, sigmaRetrofitProvider, sellPointDataSourceProvider, sellPointPreferencesHelperProvider, payMeTerminalPreferencesHelperProvider, sellPointMapperProvider);
          this.provideSellPointRepoProvider = DoubleCheck.provider(sellPointRepositoryProvider);
          this.roomsDataSourceProvider = DoubleCheck.provider(RoomsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.roomMapperProvider = DoubleCheck.provider(RoomMapper_Factory.create());
          this.roomRepositoryProvider = DoubleCheck.provider(RoomRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, roomsDataSourceProvider, roomMapperProvider));
          this.boardsDataSourceProvider = DoubleCheck.provider(BoardsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.boardMapperProvider = DoubleCheck.provider(BoardMapper_Factory.create(roomMapperProvider));
          this.boardRepositoryProvider = DoubleCheck.provider(BoardRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, boardsDataSourceProvider, boardMapperProvider));
          // The beer tap mapper factory is created inline and stored in no field, so no other
          // binding here can reach or share it.
          this.beerTapRepositoryProvider = BeerTapRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, BeerTapMapper_Factory.create());
          this.provideBeerTapRepoProvider = DoubleCheck.provider(beerTapRepositoryProvider);
          this.menuProductRepositoryProvider = MenuProductRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideMenuProductDataSourceProvider, menuProductMapperProvider);
          this.provideMenuProductRepoProvider = DoubleCheck.provider(menuProductRepositoryProvider);
          this.ormliteCloudCacheServerDataSourceProvider = OrmliteCloudCacheServerDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideOrmliteCloudCacheServerDataSourceProvider = DoubleCheck.provider(ormliteCloudCacheServerDataSourceProvider);
          this.provideCCSEntityNameProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory.create(serverDataSourcesModule));
          // A single memoized MQTT delegate. Every CCS data source below receives this same
          // provider, so they all share one delegate instance. It must be assigned before the
          // first of them on the next line.
          this.mqttDelegateProvider = DoubleCheck.provider(MqttDelegate_Factory.create(provideApplicationContextProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, (Provider) buildInfoProvider));
          // The expertise and service CCS data sources also take
          // sellPointPreferencesHelperProvider. The client, loyalty card, discount value and
          // appointment sources do not.
          this.provideExpertiseCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
          this.expertiseMapperProvider = DoubleCheck.provider(ExpertiseMapper_Factory.create());
          this.expertiseRepositoryProvider = ExpertiseRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideExpertiseCCSDataSourceProvider, expertiseMapperProvider);
          this.provideExpertiseRepoProvider = DoubleCheck.provider(expertiseRepositoryProvider);
          this.provideServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
          this.serviceMapperProvider = DoubleCheck.provider(ServiceMapper_Factory.create(expertiseMapperProvider, productVariationTaxValueMapperProvider));
          this.serviceRepositoryProvider = ServiceRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideServiceCCSDataSourceProvider, serviceMapperProvider);
          this.provideServiceRepoProvider = DoubleCheck.provider(serviceRepositoryProvider);
          // Not memoized: each get() builds a new menu item link mapper around the shared menu
          // item mapper.
          this.menuItemMenuItemMapperProvider = MenuItemMenuItemMapper_Factory.create(menuItemMapperProvider);
          this.menuItemMenuItemRepositoryProvider = MenuItemMenuItemRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, menuItemMenuItemMapperProvider);
          this.provideMenuItemMenuItemRepoProvider = DoubleCheck.provider(menuItemMenuItemRepositoryProvider);
          this.menuModifierGroupMapperProvider = DoubleCheck.provider(MenuModifierGroupMapper_Factory.create());
          this.menuModifierGroupRepositoryProvider = MenuModifierGroupRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupMapperProvider);
          this.provideMenuModifierGroupRepoProvider = DoubleCheck.provider(menuModifierGroupRepositoryProvider);
          this.menuModifierDataSourceProvider = DoubleCheck.provider(MenuModifierDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.menuModifierMapperProvider = DoubleCheck.provider(MenuModifierMapper_Factory.create());
          // The raw cast on the modifier data source again bypasses generic checking, so the
          // memoized object must match what the repository factory expects.
          this.menuModifierRepositoryProvider = MenuModifierRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) menuModifierDataSourceProvider, provideBaseDataSourceProvider, menuModifierMapperProvider);
          this.provideMenuModifierRepoProvider = DoubleCheck.provider(menuModifierRepositoryProvider);
          // Group link mappers reuse the memoized group and modifier mappers. Those must be
          // assigned before this line.
          this.menuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuModifierMapperProvider));
          this.menuModifierGroupLinkRepositoryProvider = MenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupLinkMapperProvider);
          this.provideMenuModifierGroupLinkRepoProvider = DoubleCheck.provider(menuModifierGroupLinkRepositoryProvider);
          this.menuProductMenuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuProductMenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuProductMapperProvider));
          this.menuProductMenuModifierGroupLinkRepositoryProvider = MenuProductMenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuProductMenuModifierGroupLinkMapperProvider);
          this.provideMenuProductMenuModifierGroupLinkRepoProvider = DoubleCheck.provider(menuProductMenuModifierGroupLinkRepositoryProvider);
          this.provideCashBoxClientCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.ormLiteCashBoxClientDataSourceProvider = DoubleCheck.provider(OrmLiteCashBoxClientDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.cashBoxClientMapperProvider = DoubleCheck.provider(CashBoxClientMapper_Factory.create());
          this.cashBoxClientRepositoryProvider = DoubleCheck.provider(CashBoxClientRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideCashBoxClientCCSDataSourceProvider, ormLiteCashBoxClientDataSourceProvider, cashBoxClientMapperProvider));
          this.discountMapperProvider = DoubleCheck.provider(DiscountMapper_Factory.create());
          // Reuses the order type mapper assigned in the order type block above, so the two share
          // an instance.
          this.orderMapperProvider = DoubleCheck.provider(OrderMapper_Factory.create(discountMapperProvider, orderTypeMapperProvider));
          this.provideOrderCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, mqttDelegateProvider));
          // Unwrapped. Because the order repository that consumes it is memoized, its factory asks
          // for this data source only once.
          this.ormLiteOrderDataSourceProvider = OrmLiteOrderDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.orderQueriesProvider = DoubleCheck.provider(OrderQueries_Factory.create(provideQaslDatabaseHelperProvider));
          this.orderQueriesDbSourceProvider = DoubleCheck.provider(OrderQueriesDbSource_Factory.create(orderQueriesProvider));
          this.provideLoyaltyCardCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.loyaltyCardMapperProvider = DoubleCheck.provider(LoyaltyCardMapper_Factory.create());
          this.loyaltyCardRepositoryProvider = DoubleCheck.provider(LoyaltyCardRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideLoyaltyCardCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, loyaltyCardMapperProvider));
          this.provideLoyaltyCardDiscountValueCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.loyaltyCardDiscountValueMapperProvider = DoubleCheck.provider(LoyaltyCardDiscountValueMapper_Factory.create());
          this.loyaltyCardDiscountValueRepositoryProvider = DoubleCheck.provider(LoyaltyCardDiscountValueRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideLoyaltyCardDiscountValueCCSDataSourceProvider, loyaltyCardDiscountValueMapperProvider));
          this.orderPostActionProvider = DoubleCheck.provider(OrderPostAction_Factory.create(provideQaslDatabaseHelperProvider));
          // This has the most inputs in the method. It needs the order, query, loyalty, client,
          // variation and modifier providers, plus the post action on the previous line, so it
          // must stay below all of them. Because it is memoized, its sixteen dependencies are
          // resolved once, at the first request for an order repository.
          this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderMapperProvider, provideOrderCCSDataSourceProvider, ormLiteOrderDataSourceProvider, orderQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, serviceQueriesDbSourceProvider, provideProductVariationRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, cashBoxClientRepositoryProvider, menuModifiersQueriesDbSourceProvider, orderPostActionProvider));
          this.ormliteAppointmentDataSourceProvider = OrmliteAppointmentDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideAppointmentCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.specialistMapperProvider = DoubleCheck.provider(SpecialistMapper_Factory.create());
          this.appointmentMapperProvider = DoubleCheck.provider(AppointmentMapper_Factory.create(serviceMapperProvider, specialistMapperProvider, cashBoxClientMapperProvider));
          // Not memoized here, so each get() on this field builds a new appointment repository
          // from the shared inputs.
          this.appointmentRepositoryProvider = AppointmentRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, ormliteAppointmentDataSourceProvider, sellPointDataSourceProvider, provideAppointmentCCSDataSourceProvider, appointmentMapperProvider);
        }
  }
}

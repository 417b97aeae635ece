/*
 * Dagger module that tells the app-scoped component which concrete repository to hand out for each
 * repository interface. It covers appointments, orders, menu, staff, shifts, marking, payments,
 * tables and beer taps. Each method is a @Binds that pairs an implementation parameter with an
 * interface return type, and @PerApp makes that interface resolve to one cached instance. Dagger
 * builds each repository from its own injectable constructor, so every dependency it declares must
 * be reachable from the same component.
 */
package ru.zenlalio.core.rest_synchronization.di

import com.altevel.beertap.data.BeerTapRepository
import com.altevel.beertap.domain.IBeerTapRepository

import dagger.Binds
import dagger.Module

import ru.zenlalio.shift.data.repository.IShiftCounterRepository
import ru.zenlalio.shift.data.repository.IShiftRepository
import ru.zenlalio.shift.data.repository.ShiftCounterRepository
import ru.zenlalio.shift.data.repository.ShiftRepository
import ru.altevel.account.data.repository.EmployeeRepository
import ru.altevel.account.data.repository.IEmployeeRepository
import ru.altevel.account.data.repository.ISellPointRepository
import ru.altevel.account.data.repository.IUserRepository
import ru.altevel.account.data.repository.SellPointRepository
import ru.altevel.account.data.repository.UserRepository
import ru.altevel.appointment.data.AppointmentRepository
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.repository.ExpertiseRepository
import ru.altevel.mainmenu.data.repository.MarkingDataRepository
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository
import ru.altevel.mainmenu.data.repository.MenuItemRepository
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository
import ru.altevel.mainmenu.data.repository.MenuModifierRepository
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository
import ru.altevel.mainmenu.data.repository.MenuProductRepository
import ru.altevel.mainmenu.data.repository.MenuRepository
import ru.altevel.mainmenu.data.repository.ProductUnitRepository
import ru.altevel.mainmenu.data.repository.ProductVariationRepository
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository
import ru.altevel.mainmenu.data.repository.ServiceRepository
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository
import ru.altevel.mainmenu.data.repository.SpecialistRepository
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository
import ru.altevel.mainmenu.data.repository.SupplierRepository
import ru.altevel.mainmenu.data.repository.contract.IExpertiseRepository
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuCategoryRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuItemMenuItemRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupLinkRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuProductMenuModifierGroupLinkRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuProductRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.data.repository.contract.IProductUnitRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository
import ru.altevel.order.data.repository.OrderCancelReasonRepository
import ru.altevel.order.data.repository.OrderItemFiscalsRepository
import ru.altevel.order.data.repository.OrderItemRepository
import ru.altevel.order.data.repository.OrderItemServiceRepository
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.order.data.repository.OrderTypeRepository
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository
import ru.altevel.order.data.repository.QrcTipsRepository
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository
import ru.altevel.order.data.repository.contract.IOrderItemRepository
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.data.repository.contract.IOrderTypeRepository
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository
import ru.altevel.order.data.repository.contract.IQrcTipsRepository
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.payment.data.repository.IPaymentScriptRepository
import ru.altevel.payment.data.repository.PaymentOperationRepository
import ru.altevel.payment.data.repository.PaymentScriptRepository
import ru.altevel.tables.data.BoardRepository
import ru.altevel.tables.data.IBoardRepository
import ru.altevel.tables.data.IRoomRepository
import ru.altevel.tables.data.RoomRepository

/**
 * The scope applies to the interface key only. Code that injects the concrete class directly, for
 * example OrderRepository instead of IOrderRepository, gets a separate instance unless that class
 * carries its own scope annotation.
 */
@Module
interface RestEntitiesModule {

    /**
     * The parameter type must be a subtype of the returned interface. If it is not, Dagger fails
     * the build at this method rather than at runtime.
     */
    @Binds
    @PerApp
    fun provideAppointmentRepo(repo: AppointmentRepository): IAppointmentRepository

    /**
     * The order-side bindings start here. Order, items, types, cancel and withdraw reasons, item
     * fiscals and item services each get their own interface, so a consumer can inject just the
     * one it needs.
     */
    @Binds
    @PerApp
    fun provideOrderRepo(repo: OrderRepository): IOrderRepository

    @Binds
    @PerApp
    fun provideOrderItemRepo(repo: OrderItemRepository): IOrderItemRepository

    @Binds
    @PerApp
    fun provideOrderTypeRepo(repo: OrderTypeRepository): IOrderTypeRepository

    @Binds
    @PerApp
    fun provideOrderCancelReasonRepo(repo: OrderCancelReasonRepository): IOrderCancelReasonRepository

    @Binds
    @PerApp
    fun provideOrderWithdrawReasonRepo(repo: OrderWithdrawReasonRepository): IOrderWithdrawReasonRepository

    @Binds
    @PerApp
    fun provideOrderItemFiscalsRepo(repo: OrderItemFiscalsRepository): IOrderItemFiscalsRepository

    @Binds
    @PerApp
    fun provideOrderItemServiceRepo(repo: OrderItemServiceRepository): IOrderItemServiceRepository

    /**
     * The menu bindings cover the menu itself, its items and item-to-item links, products,
     * modifiers, categories, and the modifier-group tables with their links to modifiers and to
     * products.
     */
    @Binds
    @PerApp
    fun provideMenuRepo(repo: MenuRepository): IMenuRepository

    @Binds
    @PerApp
    fun provideMenuItemMenuItemRepo(repo: MenuItemMenuItemRepository): IMenuItemMenuItemRepository

    @Binds
    @PerApp
    fun provideMenuProductRepo(repo: MenuProductRepository): IMenuProductRepository

    @Binds
    @PerApp
    fun provideMenuModifierRepo(repo: MenuModifierRepository): IMenuModifierRepository

    @Binds
    @PerApp
    fun provideMenuCategoryRepo(repo: MenuCategoryRepository): IMenuCategoryRepository

    @Binds
    @PerApp
    fun provideMenuItemRepo(repo: MenuItemRepository): IMenuItemRepository

    @Binds
    @PerApp
    fun provideMenuModifierGroupLinkRepo(repo: MenuModifierGroupLinkRepository): IMenuModifierGroupLinkRepository

    @Binds
    @PerApp
    fun provideMenuModifierGroupRepo(repo: MenuModifierGroupRepository): IMenuModifierGroupRepository

    @Binds
    @PerApp
    fun provideMenuProductMenuModifierGroupLinkRepo(repo: MenuProductMenuModifierGroupLinkRepository): IMenuProductMenuModifierGroupLinkRepository

    /**
     * The service and specialist repositories sit in the mainmenu package with the menu group. The
     * specialist data source is bound in the ORMLite module under a different interface type, so
     * both can be injected without conflict.
     */
    @Binds
    @PerApp
    fun provideServiceRepo(repo: ServiceRepository): IServiceRepository

    @Binds
    @PerApp
    fun provideSpecialistRepo(repo: SpecialistRepository): ISpecialistRepository

    /**
     * The employee and user repositories come from the account package. The sell-point repository,
     * from the same package, is bound further down next to QrcTips.
     */
    @Binds
    @PerApp
    fun provideEmployeeRepo(repo: EmployeeRepository): IEmployeeRepository

    @Binds
    @PerApp
    fun provideUserRepo(repo: UserRepository): IUserRepository

    @Binds
    @PerApp
    fun provideExpertiseRepo(repo: ExpertiseRepository): IExpertiseRepository

    /**
     * The shift and shift-counter repositories are the only bindings here taken from the
     * ru.zenlalio.shift package. All the others come from ru.altevel or com.altevel.
     */
    @Binds
    @PerApp
    fun provideShiftRepo(repo: ShiftRepository): IShiftRepository

    @Binds
    @PerApp
    fun provideShiftCounterRepo(repo: ShiftCounterRepository): IShiftCounterRepository

    /**
     * Marking rules and marking data are bound as two separate interfaces, so each can be replaced
     * without touching the other.
     */
    @Binds
    @PerApp
    fun provideMarkingRulesRepo(repo: MarkingRulesRepository): IMarkingRulesRepository

    @Binds
    @PerApp
    fun provideSupplierRepo(repo: SupplierRepository): ISupplierRepository

    /**
     * The payment-operation and payment-script repositories come from the payment package and are
     * scoped like the rest. Any state held inside either one is therefore shared by all its
     * consumers in the component.
     */
    @Binds
    @PerApp
    fun providePaymentOperationRepo(repo: PaymentOperationRepository): IPaymentOperationRepository

    @Binds
    @PerApp
    fun provideMarkingDataRepo(repo: MarkingDataRepository): IMarkingDataRepository

    @Binds
    @PerApp
    fun providePaymentScriptRepo(repo: PaymentScriptRepository): IPaymentScriptRepository

    /**
     * The board and room repositories both live in the tables package, with each interface beside
     * its implementation rather than in a contract subpackage.
     */
    @Binds
    @PerApp
    fun provideBoardRepo(repo: BoardRepository): IBoardRepository

    @Binds
    @PerApp
    fun provideRoomRepo(repo: RoomRepository): IRoomRepository

    /**
     * Specialist schedules and specialist-expertise links complete the specialist bindings begun
     * by the specialist and expertise entries above.
     */
    @Binds
    @PerApp
    fun provideSpecialistSchedulesRepo(repo: SpecialistSchedulesRepository): ISpecialistSchedulesRepository

    @Binds
    @PerApp
    fun provideSpecialistExpertiseLinkRepo(repo: SpecialistExpertiseLinkRepository): ISpecialistExpertiseLinkRepository

    @Binds
    @PerApp
    fun provideQrcTipsRepo(repo: QrcTipsRepository): IQrcTipsRepository

    /**
     * Sell points are bound here, apart from users and employees. Declaration order has no effect
     * on how Dagger resolves bindings.
     */
    @Binds
    @PerApp
    fun provideSellPointRepo(repo: SellPointRepository): ISellPointRepository

    /**
     * Product variations, their tax values and product units are the last mainmenu repositories.
     * Removing any of them breaks every class that injects the matching interface, and Dagger
     * reports this when it generates the component.
     */
    @Binds
    @PerApp
    fun provideProductVariationRepo(repo: ProductVariationRepository): IProductVariationRepository

    @Binds
    @PerApp
    fun provideProductVariationTaxValueRepo(repo: ProductVariationTaxValueRepository): IProductVariationTaxValueRepository

    @Binds
    @PerApp
    fun provideProductUnitRepo(repo: ProductUnitRepository): IProductUnitRepository

    /**
     * BeerTapRepository lives under the com.altevel.beertap package rather than the ru packages. Its
     * own constructor dependencies must also be resolvable from this component.
     */
    @Binds
    @PerApp
    fun provideBeerTapRepo(repo: BeerTapRepository): IBeerTapRepository
}

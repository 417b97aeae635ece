/*
 * Resolves the entity name used in REST synchronization to the repository that stores and syncs
 * that kind of entity. A dependency injector supplies every repository once through the
 * constructor, and the class only holds these references without changing them.
 * provideByEntityName first checks the name against EntityType.entityNameMap, turns it into an
 * EntityType, and then picks one injected field with a single when expression. contains runs the
 * same lookup and turns its RepoNotFoundException into false, so both methods always agree on
 * which names are supported.
 */
package ru.zenlalio.core.rest_synchronization.providers

import com.altevel.beertap.domain.IBeerTapRepository
import javax.inject.Inject
import ru.zenlalio.shift.data.repository.IShiftCounterRepository
import ru.zenlalio.shift.data.repository.IShiftRepository
import ru.altevel.account.data.repository.IEmployeeRepository
import ru.altevel.account.data.repository.ISellPointRepository
import ru.altevel.account.data.repository.IUserRepository
import ru.altevel.appointment.data.IAppointmentRepository
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.domain.exception.RepoNotFoundException
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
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
import ru.altevel.notification.data.UserNotificationRepository
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository
import ru.altevel.order.data.repository.contract.IOrderItemRepository
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.data.repository.contract.IOrderTypeRepository
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository
import ru.altevel.order.data.repository.contract.IQrcTipsRepository
import ru.altevel.payment.data.repository.ElectronicReceiptRepository
import ru.altevel.payment.data.repository.IPaymentOperationRepository
import ru.altevel.payment.data.repository.IPaymentScriptRepository
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository
import ru.altevel.payment.data.repository.QrcDataRepository
import ru.altevel.settings.data.WorkshopRepository
import ru.altevel.tables.data.IBoardRepository
import ru.altevel.tables.data.IRoomRepository

/**
 * Each constructor parameter is one repository that the injector resolves through javax.inject
 * constructor injection. A parameter on its own does nothing: a type is only served once a
 * matching branch is added to the when in provideByEntityName. Some parameters are declared as
 * interfaces and some as concrete classes. The cast happens only at lookup time, so an injected
 * object that does not implement ISyncRepositoryV2 makes that lookup throw ClassCastException
 * rather than failing at injection.
 */
class RestSyncRepoProvider  @Inject constructor(
    private val menuCategoryRepo: IMenuCategoryRepository
    , private val userRepo: IUserRepository
    , private val productVariationTaxValueRepo: IProductVariationTaxValueRepository
    , private val productUnitRepo: IProductUnitRepository
    , private val loyaltyCardCategoryRepo: LoyaltyCardCategoryRepository
    , private val orderCancelReasonRepo: IOrderCancelReasonRepository
    , private val orderTypeRepo: IOrderTypeRepository
    , private val orderWithdrawReasonRepo: IOrderWithdrawReasonRepository
    , private val menuRepo: IMenuRepository
    , private val workshopRepo: WorkshopRepository
    , private val sellPointRepo: ISellPointRepository
    , private val roomRepo: IRoomRepository
    , private val boardRepo: IBoardRepository
    , private val beerTapRepo: IBeerTapRepository
    , private val employeeRepo: IEmployeeRepository
    , private val menuProductRepo: IMenuProductRepository
    , private val productVariationRepo: IProductVariationRepository
    , private val expertiseRepo: IExpertiseRepository
    , private val serviceRepo: IServiceRepository
    , private val menuItemRepo: IMenuItemRepository
    , private val menuItemMenuItemRepo: IMenuItemMenuItemRepository
    , private val menuModifierGroupRepo: IMenuModifierGroupRepository
    , private val menuModifierRepo: IMenuModifierRepository
    , private val menuModifierGroupLinkRepo: IMenuModifierGroupLinkRepository
    , private val menuProductMenuModifierGroupLinkRepo: IMenuProductMenuModifierGroupLinkRepository
    , private val cashBoxClientRepo: CashBoxClientRepository
    , private val orderRepo: IOrderRepository
    , private val appointmentRepo: IAppointmentRepository
    , private val loyaltyCardRepo: LoyaltyCardRepository
    , private val loyaltyCardDiscountValueRepo: LoyaltyCardDiscountValueRepository
    , private val loyaltyCampaignRepo: LoyaltyCampaignRepository
    , private val loyaltyCampaignSellPointRepo: LoyaltyCampaignSellPointRepository
    , private val specialistRepo: ISpecialistRepository
    , private val specialistSchedulesRepository: ISpecialistSchedulesRepository
    , private val specialistExpertiseLinkRepo: ISpecialistExpertiseLinkRepository
    , private val orderItemRepo: IOrderItemRepository
    , private val orderItemServiceRepo: IOrderItemServiceRepository
    , private val paymentScriptRepo: IPaymentScriptRepository
    , private val paymentOperationRepo: IPaymentOperationRepository
    , private val printerPaymentErrorRepo: PrinterPaymentErrorRepository
    , private val electronicReceiptRepo: ElectronicReceiptRepository
    , private val userNotificationRepo: UserNotificationRepository
    , private val markingDataRepo: IMarkingDataRepository
    , private val markingRulesRepo: IMarkingRulesRepository
    , private val shiftRepo: IShiftRepository
    , private val shiftCounterRepo: IShiftCounterRepository
    , private val qrcDataRepository: QrcDataRepository
    , private val qrcTipsRepo: IQrcTipsRepository
    , private val orderItemFiscals: IOrderItemFiscalsRepository
    , private val supplierRepo: ISupplierRepository
) : IRestSyncRepoProvider {

    // The lookup's exception is caught and dropped here, and that is what the suppression
    // annotation covers. Only RepoNotFoundException becomes false; any other exception from the
    // lookup, such as a failed cast, still reaches the caller.
    @Suppress("SwallowedException")
    override fun contains(entityName: String): Boolean {
        // Returns true exactly when provideByEntityName returns without throwing, so the answer
        // follows the same two checks: the name is in the map and its type has a branch.
        return try {
            // The returned repository is discarded. The check still has the lookup's side effect,
            // so asking about a name missing from the map writes an error log line even though the
            // caller only gets false.
            provideByEntityName(entityName)
            true
        } catch (e: RepoNotFoundException) {
            // Example: for a name that is not a key of EntityType.entityNameMap, the guard throws,
            // this catch runs and contains returns false.
            false
        }
    }

    // The annotation lets Java callers see the exception in the method signature. In Kotlin,
    // callers are not made to handle it.
    @Throws(RepoNotFoundException::class)
    override fun provideByEntityName(entityName: String): ISyncRepositoryV2<*> {
        // This guard runs before fromEntityName, so that call only ever receives names that are
        // keys of entityNameMap.
        if (!EntityType.entityNameMap.containsKey(entityName)) {
            // Logs at error level through the timber extension, with the requested name in the
            // message. This is the only place in the class that logs.
            timber().e("Repo not found for entinty $entityName !")
            // A name that fails the guard never reaches the when below.
            throw RepoNotFoundException()
        }

        // The name has already passed the guard, so fromEntityName is called only with a key of
        // the map.
        val type = EntityType.fromEntityName(entityName)
        // The when holds exactly one branch per supported EntityType, and more than one type can
        // point to the same repository. A type that is in the name map but has no branch here
        // falls to the else branch. That branch throws RepoNotFoundException without the error
        // log, so contains still returns false for such a type but leaves no log line.
        return when (type) {
            // Each branch casts its field to ISyncRepositoryV2 with a star projection, so callers
            // get a repository with its entity type erased. Example: "MenuCategory" resolves to
            // EntityType.MenuCategory and returns menuCategoryRepo.
            EntityType.MenuCategory -> menuCategoryRepo as ISyncRepositoryV2<*>
            EntityType.User -> userRepo as ISyncRepositoryV2<*>
            EntityType.ProductVariationTaxValue -> productVariationTaxValueRepo as ISyncRepositoryV2<*>
            EntityType.ProductUnit -> productUnitRepo as ISyncRepositoryV2<*>
            EntityType.LoyaltyCardCategory -> loyaltyCardCategoryRepo as ISyncRepositoryV2<*>
            EntityType.OrderCancelReason -> orderCancelReasonRepo as ISyncRepositoryV2<*>
            EntityType.OrderType -> orderTypeRepo as ISyncRepositoryV2<*>
            EntityType.OrderWithdrawReason -> orderWithdrawReasonRepo as ISyncRepositoryV2<*>
            EntityType.Menu -> menuRepo as ISyncRepositoryV2<*>
            EntityType.Workshop -> workshopRepo as ISyncRepositoryV2<*>
            EntityType.SellPoint -> sellPointRepo as ISyncRepositoryV2<*>
            EntityType.Room -> roomRepo as ISyncRepositoryV2<*>
            EntityType.Board -> boardRepo as ISyncRepositoryV2<*>
            // The beer tap repository's type comes from a package outside the ru.altevel and
            // ru.zenlalio trees, but it is served in the same way as the others.
            EntityType.BeerTap -> beerTapRepo as ISyncRepositoryV2<*>
            EntityType.Employee -> employeeRepo as ISyncRepositoryV2<*>
            EntityType.MenuProduct -> menuProductRepo as ISyncRepositoryV2<*>
            EntityType.ProductVariation -> productVariationRepo as ISyncRepositoryV2<*>
            EntityType.Expertise -> expertiseRepo as ISyncRepositoryV2<*>
            EntityType.Service -> serviceRepo as ISyncRepositoryV2<*>
            EntityType.MenuItem -> menuItemRepo as ISyncRepositoryV2<*>
            EntityType.MenuItemMenuItem -> menuItemMenuItemRepo as ISyncRepositoryV2<*>
            EntityType.MenuModifierGroup -> menuModifierGroupRepo as ISyncRepositoryV2<*>
            EntityType.MenuModifier -> menuModifierRepo as ISyncRepositoryV2<*>
            EntityType.MenuModifierGroupLink -> menuModifierGroupLinkRepo as ISyncRepositoryV2<*>
            // Link types such as this one and MenuModifierGroupLink each have a repository of
            // their own, separate from the repositories of the entities they join.
            EntityType.MenuProductMenuModifierGroupLink -> menuProductMenuModifierGroupLinkRepo as ISyncRepositoryV2<*>
            EntityType.CashBoxClient -> cashBoxClientRepo as ISyncRepositoryV2<*>
            EntityType.Order -> orderRepo as ISyncRepositoryV2<*>
            EntityType.Appointment -> appointmentRepo as ISyncRepositoryV2<*>
            EntityType.LoyaltyCard -> loyaltyCardRepo as ISyncRepositoryV2<*>
            EntityType.LoyaltyCardDiscountValue -> loyaltyCardDiscountValueRepo as ISyncRepositoryV2<*>
            EntityType.LoyaltyCampaign -> loyaltyCampaignRepo as ISyncRepositoryV2<*>
            EntityType.LoyaltyCampaignSellPoint -> loyaltyCampaignSellPointRepo as ISyncRepositoryV2<*>
            EntityType.Specialist -> specialistRepo as ISyncRepositoryV2<*>
            // This field is named with the full word Repository, unlike most of the fields around
            // it. The branch works in the same way as the others.
            EntityType.SpecialistSchedules -> specialistSchedulesRepository as ISyncRepositoryV2<*>
            EntityType.SpecialistExpertiseLink -> specialistExpertiseLinkRepo as ISyncRepositoryV2<*>
            EntityType.OrderItem -> orderItemRepo as ISyncRepositoryV2<*>
            EntityType.OrderItemService -> orderItemServiceRepo as ISyncRepositoryV2<*>
            // The payment-related types from here through ElectronicReceipt each map to a separate
            // repository from the payment data package.
            EntityType.PaymentScript -> paymentScriptRepo as ISyncRepositoryV2<*>
            EntityType.PaymentOperation -> paymentOperationRepo as ISyncRepositoryV2<*>
            EntityType.PrinterPaymentError -> printerPaymentErrorRepo as ISyncRepositoryV2<*>
            EntityType.ElectronicReceipt -> electronicReceiptRepo as ISyncRepositoryV2<*>
            // Remainders are served by the repositories of their base entities
            EntityType.ProductVariationRemainders -> productVariationRepo as ISyncRepositoryV2<*>
            EntityType.MenuModifierRemainders -> menuModifierRepo as ISyncRepositoryV2<*>
            // Types after the remainder entries still need their own branch. Without one, a type
            // would reach the else branch even if its name is in the map.
            EntityType.UserNotification -> userNotificationRepo as ISyncRepositoryV2<*>
            EntityType.MarkingData -> markingDataRepo as ISyncRepositoryV2<*>
            EntityType.MarkingRules -> markingRulesRepo as ISyncRepositoryV2<*>
            // The shift and shift counter repositories come from the ru.zenlalio.shift package
            // rather than the ru.altevel packages. They are still selected only by the EntityType
            // they resolve to.
            EntityType.Shift -> shiftRepo as ISyncRepositoryV2<*>
            EntityType.ShiftCounter -> shiftCounterRepo as ISyncRepositoryV2<*>
            // This branch returns qrcDataRepository, which is a different field from the
            // qrcTipsRepo returned for QrcTips.
            EntityType.QrcData -> qrcDataRepository as ISyncRepositoryV2<*>
            EntityType.QrcTips -> qrcTipsRepo as ISyncRepositoryV2<*>
            // The field name orderItemFiscals has no Repo suffix, but it holds the injected
            // IOrderItemFiscalsRepository.
            EntityType.OrderItemFiscals -> orderItemFiscals as ISyncRepositoryV2<*>
            // To support a new entity type, it must be a key of entityNameMap, have a constructor
            // parameter and have a branch here. Without all three, both methods report it as not
            // found.
            EntityType.Supplier -> supplierRepo as ISyncRepositoryV2<*>
            else -> throw RepoNotFoundException()
        }
    }
}

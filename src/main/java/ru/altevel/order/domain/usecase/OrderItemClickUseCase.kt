/*
 * Turns a tap on an order line into a Completable whose outcome tells the caller what to show
 * next. handleItemClick checks its guards in order (order in payment, advance item) and then
 * dispatches on the kind of line. A client line is handed to the price use case. A free-price line
 * fails with ShowFreePriceException. Product and service lines run a menu lookup inside
 * fromCallable, and that lookup asks for the next screen by throwing ShowProductDetailsException
 * or VariationIsDeletedException, so callers must read the error channel. Of product and service
 * lines, only a product whose selected variation is marked beer in liters completes normally.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductUnit.ProductUnitType
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.IMenuInteractor
import ru.altevel.mainmenu.domain.model.ModifierGroupInfo
import ru.altevel.mainmenu.domain.model.VariationModel
import ru.altevel.mainmenu.domain.model.VariationModelType
import ru.altevel.order.R
import ru.altevel.order.domain.exception.PaymentErrorException
import ru.altevel.order.domain.exception.ShowFreePriceException
import ru.altevel.order.domain.exception.ShowProductDetailsException
import ru.altevel.order.domain.exception.VariationIsDeletedException
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.OrderProductItemVM
import ru.altevel.order.domain.model.OrderServiceItemVM
import javax.inject.Inject

class OrderItemClickUseCase @Inject constructor(
    private val helper: OrderStatesUseCase,
    private val menuInteractor: IMenuInteractor,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val menuRepository: IMenuRepository,
) {

    /**
     * The payment guard runs first, so even client lines cannot be changed while paying.
     * isFreePrice is tested before the product and service type checks, so a free-price product
     * never reaches the details lookup. Any other line type falls through to a generic error.
     */
    fun handleItemClick(orderItemVM: OrderItemVM): Completable {
        timber().i("handleItemClick order item id: %s name: %s", orderItemVM.itemId, orderItemVM.name)
        if (helper.isOrderInPayment()) {
            timber().i("order in payment")
            return Completable.error(PaymentErrorException(R.string.order_in_payment))
        }

        val orderItem = orderItemVM.orderItem

        if (orderItem != null && orderItem.isAdvance) {
            timber().i("advance item")
            return Completable.error(PaymentErrorException(R.string.order_item_advance))
        }

        if (orderItemVM is ClientItemVM) {
            timber().i("order item vm is client item vm")
            // Clicking a client line calls setLoyaltyCardForCurrentOrderAndSavePrice with the nil
            // client id and no card; this is the only branch whose result comes from another use
            // case.
            return updatePriceCurrentOrderSyncUseCase.setLoyaltyCardForCurrentOrderAndSavePrice(
                clientId = UuidUtil.NIL_UUID,
                currentLoyaltyCardId = null,
            )
        } else if (orderItemVM.isFreePrice) {
            timber().i("order item vm is free price")
            return Completable.error(ShowFreePriceException(orderItemVM))
        } else if (orderItemVM is OrderProductItemVM) {
            // fromCallable defers the lookup until subscription and turns anything the handler
            // throws into onError, which is how the details exceptions reach the caller.
            return Completable.fromCallable {
                onOrderItemProductClick(orderItemVM)
            }
        } else if (orderItemVM is OrderServiceItemVM) {
            return Completable.fromCallable {
                onOrderItemServiceClick(orderItemVM)
            }
        }
        return Completable.error(PaymentErrorException(R.string.error))
    }

    // The details screen is requested by throwing ShowProductDetailsException
    private fun onOrderItemServiceClick(orderItemVM: OrderServiceItemVM) {
        timber().i("order item vm is service item vm")
        val specialists = menuInteractor.getSpecialists(orderItemVM.serviceId)

        timber().i("found specialist: %s", specialists)

        // These defaults stay in place when the service id is null, the service is not found, or
        // it has no productUnitId. If a unit id exists but the unit lookup returns null, the type
        // becomes null.
        var productUnitType: ProductUnitType? = ProductUnitType.INTEGER
        var productUnitShortName: String? = null
        orderItemVM.serviceId
            ?.let(menuRepository::queryServiceById)
            ?.productUnitId
            ?.let { productUnitId ->
                val productUnit = menuRepository.queryProductUnitById(productUnitId)
                productUnitType = productUnit?.type
                productUnitShortName = productUnit?.shortName
            }
        val variations = arrayListOf<VariationModel>()
        // Each specialist becomes one SPECIALIST variation at the line price, always with INTEGER
        // units, whatever the service's own unit is. For example, three specialists give three
        // variations. With no specialists there is a single SERVICE variation that reuses the
        // line's id and the looked-up unit.
        if (specialists.isNotEmpty()) {
            specialists.forEach {
                variations.add(
                    VariationModel(
                        id = it.id,
                        parentId = orderItemVM.itemId,
                        name = it.fullName,
                        priceValue = orderItemVM.price,
                        variationModelType = VariationModelType.SPECIALIST,
                        productUnitType = ProductUnitType.INTEGER,
                        productUnitName = null,
                    )
                )
            }
        } else {
            variations.add(
                VariationModel(
                    id = orderItemVM.itemId!!,
                    parentId = null,
                    name = "",
                    priceValue = orderItemVM.price,
                    variationModelType = VariationModelType.SERVICE,
                    productUnitType = productUnitType,
                    productUnitName = productUnitShortName,
                )
            )
        }
        // This throw is unconditional, so the method never returns normally and the Completable
        // always errors for service lines.
        throw ShowProductDetailsException(
            orderItemVM = orderItemVM,
            modifierGroups = arrayListOf(),
            variations = variations,
        )
    }

    // The details screen is requested by throwing ShowProductDetailsException,
    // except for beer marked in liters
    private fun onOrderItemProductClick(orderItemVM: OrderProductItemVM) {
        timber().i("order item vm is product item vm")
        val productVariation =
            menuInteractor.getProductVariations(orderItemVM.selectedVariationId)

        // A null result means the selected variation can no longer be found, so the line is
        // reported as deleted.
        if (productVariation == null) {
            timber().w("cannot find product or variation: %s", orderItemVM.name)
            throw VariationIsDeletedException(orderItemVM.itemId!!)
        } else {
            timber().i("found product variation: %s", productVariation)
        }

        val variations = productVariation.map {
            it.toVariationModel()
        }

        val modifierGroupsInfo = arrayListOf<ModifierGroupInfo>()
        // Only links whose isDeleted is exactly false count; a null flag is skipped too. Links
        // without a modifier group are also skipped, and a null group name becomes an empty
        // string.
        menuInteractor.getLinks(orderItemVM.selectedVariationId)
            ?.filter { it.isDeleted == false }
            ?.forEach { link ->
                link.menuModifierGroup?.let {
                    modifierGroupsInfo.add(
                        ModifierGroupInfo(
                            name = it.name.orEmpty(),
                            isRequired = it.isRequired,
                            id = it.id,
                            conditionType = it.conditionType,
                        )
                    )
                }
            }

        // This is a second deletion check: the lookup may return variations that no longer include
        // the selected id. That case is reported the same way as a null result.
        val databaseVariationExists = variations.any {
            it.id == orderItemVM.selectedVariationId
        }

        val databaseVariation =
            variations.firstOrNull { it.id == orderItemVM.selectedVariationId }

        if (!databaseVariationExists) {
            throw VariationIsDeletedException(orderItemVM.itemId!!)
        }

        // A marked beer in liters variation skips the details screen. The method returns normally,
        // so the Completable completes without error.
        if (databaseVariation?.isMarkedBeerInLiters != true) {
            throw ShowProductDetailsException(
                orderItemVM = orderItemVM,
                modifierGroups = modifierGroupsInfo,
                variations = ArrayList(variations)
            )
        }
    }
}

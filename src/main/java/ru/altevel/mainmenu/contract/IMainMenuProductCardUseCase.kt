/*
 * Contract for changing the current order's items. A caller can add or increment a variation, add
 * a free-price item or a service, delete an item, swap an item's variation, or modify an item
 * through three modifyItemInOrder overloads. Every method returns a Completable, so each result
 * arrives only as completion or as an error. A caller must subscribe to see either one.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable

import java.math.BigDecimal
import java.util.UUID

import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.VariationModel

/**
 * The three modifyItemInOrder overloads differ only in their parameter lists. The widest takes
 * nine arguments, including the product type and the excise and mark flags. A second takes six,
 * ending with tax type and payment object type. The third takes four and is keyed on a nullable
 * employee id.
 */
interface IMainMenuProductCardUseCase {
    /**
     * checkRemainders lets the caller skip the remainder check.
     */
    fun addOrIncrementOrderItemInCurrentOrder(variationModel: VariationModel,
                                              menuModifiers: List<MenuModifierAndGroup>,
                                              modifierPrice: BigDecimal,
                                              quantity: BigDecimal,
                                              menuCategoryId: UUID?,
                                              isBonus: Boolean,
                                              stamps: List<String>?,
                                              price: BigDecimal?,
                                              markingData: List<MarkingData>,
                                              checkRemainders: Boolean,
                                              packCount: BigDecimal?): Completable

    /**
     * Receives all of the free-price item's data in one AddFreePriceItemModel instead of as
     * separate arguments.
     */
    fun addFreePriceItemInCurrentOrder(itemModel: AddFreePriceItemModel): Completable

    /**
     * Identifies the item to remove only by its order item UUID.
     */
    fun deleteOrderItem(orderItemUUID: UUID): Completable

    /**
     * Widest overload: besides name, price, quantity and payment object type, the product type and
     * the excise and mark flags are passed.
     */
    fun modifyItemInOrder(orderItemUUID: UUID,
                          newName: String,
                          price: BigDecimal,
                          quantity: BigDecimal,
                          taxType: Int,
                          paymentObjectType: PaymentObjectType,
                          productType: ProductType,
                          isExcise: Boolean,
                          isMark: Boolean): Completable

    /**
     * Narrower name-based overload without the product type and the excise and mark flags. Use it
     * when only the name, price, quantity, tax type and payment object type are known.
     */
    fun modifyItemInOrder(orderItemUUID: UUID,
                          newName: String,
                          price: BigDecimal,
                          quantity: BigDecimal,
                          taxType: Int,
                          paymentObjectType: PaymentObjectType): Completable

    /**
     * Replaces the item's variation. The price and the pack count may be null.
     */
    fun modifyItemVariationsInOrder(orderItemUUID: UUID,
                                    newVariationUUID: UUID,
                                    newModifiers: List<MenuModifierAndGroup>,
                                    modifierPrice: BigDecimal,
                                    quantity: BigDecimal,
                                    price: BigDecimal?,
                                    checkRemainders: Boolean,
                                    packCount: BigDecimal?): Completable

    /**
     * Adds a service line. The user, the linked appointment item and the price may each be null.
     * The quantity and canBePayedWithBonuses must always be given.
     */
    fun addOrderItemServiceInCurrentOrder(serviceId: UUID,
                                          userId: UUID?,
                                          appointmentOrderItemId: UUID?,
                                          quantity: BigDecimal,
                                          price: BigDecimal?,
                                          canBePayedWithBonuses: Boolean): Completable

    /**
     * Overload keyed on an employee id; the employee and the price may be null.
     */
    fun modifyItemInOrder(orderItemUUID: UUID,
                          employeeId: UUID?,
                          quantity: BigDecimal,
                          price: BigDecimal?): Completable
}

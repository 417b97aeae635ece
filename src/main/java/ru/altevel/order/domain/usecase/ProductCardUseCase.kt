/*
 * Serves the product card of the main menu by forwarding each call to one of five sync use cases
 * and returning their Completable unchanged. No call is combined with another, and no state is
 * held here, so ordering, threading and error handling all come from the use case that is called.
 * Arguments are passed on in the order they arrive, with one exception in
 * addOrIncrementOrderItemInCurrentOrder. The three modifyItemInOrder overloads and
 * modifyItemVariationsInOrder all go to the same modify use case.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.VariationModel

/**
 * The five constructor dependencies are injected, and each one serves its own group of interface
 * methods.
 */
class ProductCardUseCase @Inject constructor(
    private val addOrderItemServiceInCurrentOrderSyncUseCase: AddOrderItemServiceInCurrentOrderSyncUseCase,
    private val addOrIncrementOrderItemInCurrentOrderSyncUseCase: AddOrIncrementOrderItemInCurrentOrderSyncUseCase,
    private val modifyItemInOrderSyncUseCase: ModifyItemInOrderSyncUseCase,
    private val deleteOrderItemSyncUseCase: DeleteOrderItemSyncUseCase,
    private val addFreePriceItemInCurrentOrderSyncUseCase: AddFreePriceItemInCurrentOrderSyncUseCase
) : IMainMenuProductCardUseCase {

    /**
     * The free price item model is passed through whole, with nothing checked or changed here.
     */
    override fun addFreePriceItemInCurrentOrder(item: AddFreePriceItemModel): Completable =
        addFreePriceItemInCurrentOrderSyncUseCase.addFreePriceItemInCurrentOrder(item)

    /**
     * The nullable ids and price are forwarded as given, so any defaulting for a null value
     * happens in the called use case.
     */
    override fun addOrderItemServiceInCurrentOrder(
        serviceId: UUID,
        specialistId: UUID?,
        appointmentId: UUID?,
        quantity: BigDecimal,
        price: BigDecimal?,
        bonus: Boolean
    ): Completable =
        addOrderItemServiceInCurrentOrderSyncUseCase.addOrderItemServiceInCurrentOrder(
            serviceId,
            specialistId,
            appointmentId,
            quantity,
            price,
            bonus
        )

    /**
     * A literal null is placed as the seventh argument, between bonus and stamps, so that
     * parameter of the called method can never be set from this interface. Keep the positions
     * aligned if either signature changes.
     */
    override fun addOrIncrementOrderItemInCurrentOrder(
        variation: VariationModel,
        modifierAndGroupArrayList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        quantity: BigDecimal,
        currentMenuCategoryId: UUID?,
        bonus: Boolean,
        stamps: List<String>?,
        price: BigDecimal?,
        markingData: List<MarkingData>,
        checkRemainders: Boolean,
        packCount: BigDecimal?
    ): Completable =
         addOrIncrementOrderItemInCurrentOrderSyncUseCase.addOrIncrementOrderItemInCurrentOrder(
            variation,
            modifierAndGroupArrayList,
            modifiersPriceForOneItem,
            quantity,
            currentMenuCategoryId,
            bonus,
            null,
            stamps,
            price,
            markingData,
            checkRemainders,
            packCount
        )

    /**
     * This overload changes the specialist, quantity and price of an item that already exists in
     * the order.
     */
    override fun modifyItemInOrder(
        orderItemId: UUID,
        newSpecialistId: UUID?,
        quantity: BigDecimal,
        price: BigDecimal?
    ): Completable =
        modifyItemInOrderSyncUseCase.modifyItemInOrder(
            orderItemId,
            newSpecialistId,
            quantity,
            price
        )

    /**
     * Replaces the variation and the modifier list of an existing item. The per-item modifier
     * price is supplied by the caller and is not recomputed here.
     */
    override fun modifyItemVariationsInOrder(
        orderItemId: UUID,
        newVariationId: UUID,
        newList: List<MenuModifierAndGroup>,
        modifiersPriceForOneItem: BigDecimal,
        newQuantity: BigDecimal,
        newPrice: BigDecimal?,
        checkRemainders: Boolean,
        packCount: BigDecimal?
    ): Completable =
        modifyItemInOrderSyncUseCase.modifyItemVariationsInOrder(
            orderItemId,
            newVariationId,
            newList,
            modifiersPriceForOneItem,
            newQuantity,
            newPrice,
            checkRemainders,
            packCount
        )

    /**
     * Edits the name, price, quantity, tax section and payment object type. Unlike the next
     * overload, it leaves the product type and the excise and marking flags alone.
     */
    override fun modifyItemInOrder(
        orderItemId: UUID,
        newName: String,
        newPrice: BigDecimal,
        newQuantity: BigDecimal,
        newTaxSection: Int,
        newPaymentObjectType: PaymentObjectType
    ): Completable =
        modifyItemInOrderSyncUseCase.modifyItemInOrder(
            orderItemId,
            newName,
            newPrice,
            newQuantity,
            newTaxSection,
            newPaymentObjectType
        )

    /**
     * Same as the overload above, with the product type and the excise and marking flags forwarded
     * as well.
     */
    override fun modifyItemInOrder(
        orderItemId: UUID,
        newName: String,
        newPrice: BigDecimal,
        newQuantity: BigDecimal,
        newTaxSection: Int,
        newPaymentObjectType: PaymentObjectType,
        productType: ProductType,
        isExcise: Boolean,
        isMarking: Boolean
    ): Completable =
        modifyItemInOrderSyncUseCase.modifyItemInOrder(
            orderItemId,
            newName,
            newPrice,
            newQuantity,
            newTaxSection,
            newPaymentObjectType,
            productType,
            isExcise,
            isMarking
        )

    /**
     * Deletion is done entirely by the called use case.
     */
    override fun deleteOrderItem(itemId: UUID): Completable =
        deleteOrderItemSyncUseCase.deleteOrderItem(itemId)

}

/*
 * Contract for product actions started from the main menu. These cover clicks, adding blocks or
 * items, adding a variation with modifiers, removing a data matrix code and adding a free-price
 * item. Most of them return Completables.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.model.AddFreePriceItemModel
import ru.altevel.mainmenu.domain.model.ProductMainMenuItemModel
import ru.altevel.mainmenu.presentation.model.DeleteDataMatrixDialogParams

interface IMainMenuProductUseCase {
    /**
     * Takes the same arguments as clickOnProductTransport. The caller chooses between the two by
     * method, not by a flag.
     */
    fun clickOnProduct(itemModel: ProductMainMenuItemModel, menuCategoryId: UUID?): Completable
    fun clickOnProductTransport(itemModel: ProductMainMenuItemModel, menuCategoryId: UUID?): Completable
    /**
     * Answers synchronously with a Boolean. The product type may be null.
     */
    fun needToShowVcomMessage(productType: ProductType?): Boolean

    fun tryToAddBlockToOrder(itemModel: ProductMainMenuItemModel, menuCategoryId: UUID?): Completable
    fun tryAddToOrder(itemModel: ProductMainMenuItemModel, menuCategoryId: UUID?): Completable
    /**
     * Only the variation id, modifiers, modifier price and category are required. By default there
     * is no marking data, no stamps and no price, quantity or pack count, and the remainder check
     * is on.
     */
    fun addVariationToOrder(
            newVariationRecord: UUID,
            menuModifiers: List<MenuModifierAndGroup>,
            modifierPrice: BigDecimal,
            currentCategoryId: UUID?,
            markingData: List<MarkingData> = emptyList(),
            stamps: List<String>? = null,
            checkRemainders: Boolean = true,
            price: BigDecimal? = null,
            quantity: BigDecimal? = null,
            packCount: BigDecimal? = null
    ): Completable

    fun deleteDataMatrix(dataMatrix: String, currentState: DeleteDataMatrixDialogParams): Completable
    fun addFreePriceItemInCurrentOrder(addFreePriceItemModel: AddFreePriceItemModel): Completable
}

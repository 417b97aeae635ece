/*
 * Contract for adding a variation to the current order as a Completable. The menu category id and
 * the price may both be null.
 */
package ru.altevel.mainmenu.contract

import io.reactivex.Completable

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.domain.model.VariationModel

interface IMainMenuAddOrderItemUseCase {
    fun addNewProductToOrder(variation: VariationModel,
                             currentMenuCategoryId: UUID?,
                             price: BigDecimal?): Completable
}

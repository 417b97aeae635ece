/*
 * Wraps a main menu item as a clickable service item. It adds an optional expertise id, an
 * optional appointment id that defaults to null, and a list of variations. Each overridden
 * property reads from the wrapped item, and both writable ones write through to it.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

data class ServiceMainMenuItemModel(val mainMenuItemModel: MainMenuItemModel,
                                    val expertiseId: UUID?,
                                    val appointmentId: UUID? = null,
                                    val variations: List<VariationModel>): IMainMenuItem,
    IClickableItem {

    override val clickableMainMenuItemId: UUID
        get() = mainMenuItemModel.itemId
    override val price: BigDecimal
        get() = mainMenuItemModel.price
    override val name: String
        get() = mainMenuItemModel.name

    override val color: Int
        get() = mainMenuItemModel.color
    override var firstVariation: VariationModel?
        get() = mainMenuItemModel.firstVariation
        set(value) {
            mainMenuItemModel.firstVariation = value
        }
    override val isZeroPrice: Boolean get() {
        return mainMenuItemModel.isZeroPrice
    }

    override val imageUrl: String?
        get() = mainMenuItemModel.imageUrl

    override val itemId: UUID
        get() = mainMenuItemModel.itemId

    override var moreThanOneVariation: Boolean
        get() = mainMenuItemModel.moreThanOneVariation
        set(value) { mainMenuItemModel.moreThanOneVariation = value }

    override val shortName: String
        get() = mainMenuItemModel.shortName
}

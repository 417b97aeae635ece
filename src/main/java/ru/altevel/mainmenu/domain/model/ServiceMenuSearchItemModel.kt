/*
 * Wraps a service menu item together with the string it was matched by, so it can be listed in
 * search results. Properties are forwarded to the wrapped service, which forwards them again to
 * its own main menu item, so the setters change that innermost item.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

data class ServiceMenuSearchItemModel(val mainMenuItemModel: ServiceMainMenuItemModel,
                                      override val searchString: String?): IMainMenuItem, IMenuSearchItemModel {

    override val price: BigDecimal
        get() = mainMenuItemModel.price
    override val name: String
        get() = mainMenuItemModel.name
    override val barCode: String
        get() = ""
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

/*
 * Wraps a product menu item together with the string it was matched by, so it can be shown as a
 * search result. Every other property reads from the wrapped item, and both writable properties
 * write through to it, so a change made here also shows on the wrapped item.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

data class ProductMenuSearchItemModel(val mainMenuItemModel: ProductMainMenuItemModel,
                                      override val searchString: String?): IMainMenuItem, IMenuSearchItemModel, IVendorCodeItem {

    override val price: BigDecimal
        get() = mainMenuItemModel.price
    override val name: String
        get() = mainMenuItemModel.name
    override val barCode: String?
        get() = mainMenuItemModel.barcode
    override val vendorCode: String
        get() = mainMenuItemModel.firstVariation?.vendorCode ?: ""
    override val color: Int
        get() = mainMenuItemModel.color
    override var firstVariation: VariationModel?
        get() = mainMenuItemModel.firstVariation
        set(value) {
            // Writes to the wrapped item instead of keeping its own copy.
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

/*
 * Pairs a MainMenuItemModel with product data and forwards the display properties to that wrapped
 * model. Writes to firstVariation and moreThanOneVariation therefore change the shared wrapped
 * instance. Clicks identify the product by productId, not itemId. productType is resolved again
 * from productTypeName on every read.
 */
package ru.altevel.mainmenu.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.transport.data.db.model.TransportType

data class ProductMainMenuItemModel(
        val mainMenuItemModel: MainMenuItemModel,
        val productId: UUID,
        val remainders: BigDecimal,
        val unitsName: String?,
        val barcode: String?,
        val productTypeName: String?,
        val transportType: TransportType? = null
) : IMainMenuItem, IClickableItem {

    /**
     * These body properties are set after construction. They sit outside the data-class
     * constructor, so equals, hashCode, copy and toString ignore them.
     */
    var weightBarcodeModel: WeightBarcodeModel? = null
    var stamps: List<String>? = null
    var withModifiers: Boolean? = null

    /**
     * Returns false when firstVariation is null as well as for non-integer unit types.
     */
    fun isUnitTypeInteger() = firstVariation?.productUnitType == ProductUnit.ProductUnitType.INTEGER

    override val clickableMainMenuItemId: UUID
        get() = productId

    val productType: ProductType? get() {
        return ProductType.getByName(productTypeName)
    }

    /**
     * Requires both the resolved BEER type and an exact, case-sensitive match of unitsName with
     * the fixed unit label. A null or unknown productTypeName gives false.
     */
    fun isBeerInLitres(): Boolean {
        return productType == ProductType.BEER && unitsName == "л"
    }

    override val color: Int
        get() = mainMenuItemModel.color
    override var firstVariation: VariationModel?
        get() = mainMenuItemModel.firstVariation
        set(value) {mainMenuItemModel.firstVariation = value}
    override val imageUrl: String?
        get() = mainMenuItemModel.imageUrl
    override val itemId: UUID
        get() = mainMenuItemModel.itemId
    override var moreThanOneVariation: Boolean
        get() = mainMenuItemModel.moreThanOneVariation
        set(value) {mainMenuItemModel.moreThanOneVariation = value}
    override val name: String
        get() = mainMenuItemModel.name
    override val price: BigDecimal
        get() = mainMenuItemModel.price
    override val shortName: String
        get() = mainMenuItemModel.shortName
    override val isZeroPrice: Boolean
        get() = mainMenuItemModel.isZeroPrice
}

/*
 * Child menu item for a sellable product, adding product id, stock remainder, vendor code, unit
 * details, selected variation, modifier groups and an optional preset quantity. Jackson ignores
 * unknown fields. The companion builds one from a ProductMainMenuItemModel.
 */
package ru.altevel.mainmenu.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.ProductUnit

@JsonIgnoreProperties(ignoreUnknown = true)
open class ProductMenuItemModel : ChildMenuItemModel {

    val menuProductId: UUID
    val remainderQuantity: BigDecimal
    val vendorCode:String
    val unitType: ProductUnit.ProductUnitType?
    val unitName: String?
    val selectedVariation: VariationModel?
    var modifiers: List<ModifierGroupInfo>
    val presetQuantity: BigDecimal?

    
    constructor(name: String,
                menuItemId: UUID,
                menuProductId: UUID,
                parentColor: Int,
                price: BigDecimal,
                imageUrl: String?,
                barCode: String,
                variations: List<VariationModel>,
                modifiers: List<ModifierGroupInfo>,
                remainderQuantity: BigDecimal,
                vendorCode: String,
                unitType: ProductUnit.ProductUnitType?,
                unitName: String?,
                selectedVariation: VariationModel?,
                presetQuantity: BigDecimal?

    ) : super(name, menuItemId, parentColor, price, imageUrl, barCode, variations) {

        this.menuProductId = menuProductId
        // Modifiers is the only mutable product field here, so the modifier groups can be replaced
        // after construction.
        this.modifiers = modifiers
        this.remainderQuantity = remainderQuantity
        this.vendorCode = vendorCode
        this.unitType = unitType
        this.unitName = unitName
        this.selectedVariation = selectedVariation
        this.presetQuantity = presetQuantity
    }

    companion object {

        /**
         * Pins the Java serialization stream version, so the serialized form stays stable when the
         * class shape changes.
         */
        private const val serialVersionUID = 1891384748989481209L


        /**
         * Throws NullPointerException when model.firstVariation is null, because each !! reads the
         * delegated property. The barcode is an empty string and the variation and modifier lists
         * are empty. Unit type, unit short name and vendor code come from the first variation,
         * with a null vendor code turned into an empty string. presetQuantity comes from the
         * weight barcode for that unit type, or is null when there is no weight barcode.
         */
        fun toProductMenuItemModel(model: ProductMainMenuItemModel): ProductMenuItemModel {
            return ProductMenuItemModel(model.name,
                    model.itemId,
                    model.productId,
                    model.color,
                    model.price,
                    model.imageUrl,
                    "",
                    emptyList(),
                    emptyList(),
                    model.remainders,
                    model.firstVariation!!.vendorCode.orEmpty(),
                    model.firstVariation!!.productUnitType,
                    model.firstVariation!!.productUnitShortName,
                    model.firstVariation!!,
                    model.weightBarcodeModel?.getQuantity(model.firstVariation!!.productUnitType)
            )
        }
    }
}

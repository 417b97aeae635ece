/*
 * Holds one sellable variation with its price, stock, marking, alcohol and tax data, and passes it
 * between Android components through hand-written Parcel code. The primary constructor takes every
 * field. A secondary constructor fills defaults for simple entries and formats the price to two
 * decimals. writeToParcel and CREATOR.createFromParcel must read and write fields in the same
 * order. Nullable enums and the marking list are prefixed with a 0/1 flag int. Derived properties
 * build remainder text and decide marking-related sale rules.
 */
package ru.altevel.mainmenu.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.domain.model.ListItem
import ru.altevel.base.utils.StringUtil
import ru.altevel.mainmenu.data.db.model.AlcoholDetails
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue

data class VariationModel(
    val id: UUID,
    val parentId: UUID?,
    val name: String?,
    var priceValue: BigDecimal,
    val alcoholDetails: AlcoholDetails?,
    val price: String?,
    val productUnitType: ProductUnit.ProductUnitType?,
    val productType: ProductType,
    val productUnitShortName: String?,
    val variationModelType: VariationModelType,

    val remainderQuantity: BigDecimal?,
    val isMarked: Boolean,
    val vendorCode: String?,
    val barcode: String?,
    var mrc: BigDecimal?,
    var markingData: List<MarkingData>?,

    val taxValue: ProductVariationTaxValue? = null,

    val cashSalesTax: String? = null,
    val cashlessSalesTax: String? = null,
    val taxationCategoryIndex: String? = null,

    val paymentObjectType: PaymentObjectType,
    val supplierId: UUID? = null,

) : Parcelable, Serializable, ListItem {

    /**
     * Null when remainderQuantity is null; otherwise the quantity formatted to three decimals, a
     * space, the unit short name and a trailing dot.
     */
    val remainderCount: String? get() =
        remainderQuantity?.run { StringUtil.getCurrencyString(remainderQuantity, 3) + " $productUnitShortName." }

    /**
     * A null priceValue becomes BigDecimal.ZERO, but price is formatted from the original nullable
     * argument. The product type is OTHER and the item is unmarked. Vendor code and barcode are
     * empty strings, tax and marking fields are null, and the payment object is COMMODITY.
     */
    constructor(
        id: UUID,
        parentId: UUID?,
        name: String?,
        priceValue: BigDecimal?,
        variationModelType: VariationModelType,
        productUnitType: ProductUnit.ProductUnitType? = null,
        productUnitName: String? = null,
        supplierId: UUID? = null
    ) : this(
        id,
        parentId,
        name,
        priceValue ?: BigDecimal.ZERO,
        null,
        price = StringUtil.getCurrencyString(priceValue, 2),
        productUnitType,
        ProductType.OTHER,
        productUnitName,
        variationModelType,
        null,
        false,
        "",
        "",
        null, null, null, null, null, null, PaymentObjectType.COMMODITY, supplierId
    )

    /**
     * True only for marked goods counted by WEIGHT or DECIMAL units whose ProductType reports
     * packable, so they can be sold in parts.
     */
    fun markedAndCanBePartialSold(): Boolean {
        return isMarked &&
            (productUnitType == ProductUnit.ProductUnitType.WEIGHT ||
                productUnitType == ProductUnit.ProductUnitType.DECIMAL) &&
            productType.packable
    }

    val isMarkedWeightMilk get() = isMarked && productUnitType == ProductUnit.ProductUnitType.WEIGHT &&
        productType == ProductType.MILK

    /**
     * Matches the unit short name against the literal "л" exactly; any other spelling gives false.
     */
    val isMarkedBeerInLiters get() = isMarked && productType == ProductType.BEER && productUnitShortName == "л"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the exact order createFromParcel reads them; a new field must go at the
     * same position in both, or every later read shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeSerializable(id)
        writeSerializable(parentId)
        writeString(name)
        writeSerializable(priceValue)
        writeSerializable(alcoholDetails)
        writeString(price)
        // Writes a flag of 1 followed by the enum name, or 0 alone for null; the reader uses
        // valueOf on that name.
        if (productUnitType == null) writeInt(0) else {
            writeInt(1)
            writeString(productUnitType.name)
        }
        writeString(productType.name)
        writeString(productUnitShortName)
        writeString(variationModelType.name)
        writeSerializable(remainderQuantity)
        writeInt(if (isMarked) 1 else 0)
        writeString(vendorCode)
        writeString(barcode)
        writeSerializable(mrc)
        // Writes a flag, then the list size, then each MarkingData through its own writeToParcel,
        // matching the loop over MarkingData.CREATOR on read.
        if (markingData == null) writeInt(0) else {
            writeInt(1)
            writeInt(markingData!!.size)
            markingData!!.forEach { it.writeToParcel(out, flags) }
        }
        writeSerializable(taxValue)
        writeString(cashSalesTax)
        writeString(cashlessSalesTax)
        writeString(taxationCategoryIndex)
        writeString(paymentObjectType.name)
        writeSerializable(supplierId)
        // Returns Unit so the with block matches writeToParcel's Unit return type.
        Unit
    }

    companion object CREATOR : Parcelable.Creator<VariationModel> {
        override fun createFromParcel(parcel: Parcel): VariationModel = with(parcel) {
            VariationModel(
                    readSerializable() as UUID,
                    readSerializable() as UUID?,
                    readString(),
                    readSerializable() as BigDecimal,
                    readSerializable() as AlcoholDetails?,
                    readString(),
                    readInt().run { if (this == 0) null else ProductUnit.ProductUnitType.valueOf(readString()!!) },
                    ProductType.valueOf(readString()!!),
                    readString(),
                    VariationModelType.valueOf(readString()!!),
                    readSerializable() as BigDecimal?,
                    readInt().run { this != 0 },
                    readString(),
                    readString(),
                    readSerializable() as BigDecimal?,
                    if (readInt() == 0) null else {
                        // The size written before the items presizes the list and sets how many
                        // MarkingData entries repeat reads.
                        val size=readInt()
                        val list = ArrayList<MarkingData>(size)
                        repeat(size){ list.add(MarkingData.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    readSerializable() as ProductVariationTaxValue?,
                    readString(),
                    readString(),
                    readString(),
                    PaymentObjectType.valueOf(readString()!!),
                    readSerializable() as UUID?
                    )
        }

        override fun newArray(size: Int): Array<VariationModel?> {
            return arrayOfNulls(size)
        }
    }

}

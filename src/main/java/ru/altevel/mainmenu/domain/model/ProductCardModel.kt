/*
 * Holds one sale position for a product card and its edit state, and passes it between Android
 * components as a Parcelable. A secondary constructor chooses the source: a catalog position, a
 * free-price entry or a menu item. It then fills the mutable fields; for a ProductMenuItemModel it
 * also takes price, marking data and quantity from the selected variation. Computed properties
 * read tax names and the payment object type from catalogPositionModel first and fall back to
 * selectedVariation. writeToParcel and createFromParcel must handle fields in the same order, with
 * the same presence flags.
 */
package ru.altevel.mainmenu.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit.ProductUnitType

data class ProductCardModel(
    val id: UUID,
    var name: String,
    var priceForOneItem: BigDecimal,
    var quantity: BigDecimal,
    val orderItemId: UUID? = null,
    var stCardCode: Int? = null,
    var stCashCode: Int? = null,
    var vatCode: Int? = null,
    var taxSection: Int? = null,
    val isAdvance: Boolean = false,
    val parentCategoryColor: Int? = null,
    val variations: List<VariationModel>? = null,
    var modifierGroups: List<ModifierGroupInfo>? = null,
    var selectedVariation: VariationModel? = null,
    var selectedModifiers: List<UUID>? = null,
    var appointmentId: UUID? = null,
    var serviceId: UUID? = null,

    var initialMarkingData: List<MarkingData>? = null,
    var initialMrc: BigDecimal? = null,

    var menuCategoryItemId: UUID? = null,
    var stamps: List<String>? = null,
    var paymentObject: PaymentObjectType? = null,
    var catalogPositionModel: CatalogPositionModel? = null,
    var packCount: BigDecimal? = null,
    var productType: ProductType? = null,
    var productUnit: UUID? = null,
    var unit: String? = null,
    var isMarked: Boolean? = null,
    var isExcise: Boolean? = null,
    var isTapItem: Boolean = false
) : Parcelable, Serializable {

    /**
     * Set once, while the primary constructor runs and before any secondary constructor body. For
     * a ProductMenuItemModel it therefore keeps vm.price, not the variation price set later. It is
     * not written to the parcel, so after a parcel round trip it equals the restored
     * priceForOneItem.
     */
    val initialPriceForOneItem = priceForOneItem

    /**
     * Starts at zero price and quantity one. taxSection comes from the catalog position's non-null
     * vatCode, so freePrice() is true for these cards.
     */
    constructor(vm: CatalogPositionModel) : this(
        UUID.randomUUID(),
        vm.name,
        BigDecimal.ZERO,
        BigDecimal.ONE,
        taxSection = vm.vatCode,
        catalogPositionModel = vm
    )

    /**
     * Copies price and quantity as entered. A non-null taxSection marks the card as free-price.
     */
    constructor(vm: AddFreePriceItemModel) : this(
        UUID.randomUUID(),
        vm.name,
        vm.price,
        vm.quantity,
        taxSection = vm.taxSection
    )

    /**
     * Reuses the menu item id as the card id and starts the quantity at one; the type checks below
     * then fill in the extra fields.
     */
    constructor(vm: ChildMenuItemModel) : this(
        vm.itemId,
        vm.name,
        vm.price,
        BigDecimal.ONE,
        parentCategoryColor = vm.color,
        variations = vm.variations
    ) {
        // A service with exactly one variation gets it preselected, so no choice is needed before
        // adding it.
        if (vm is MenuServiceModel) {
            appointmentId = vm.appointmentId
            serviceId = vm.itemId
            if (vm.variations.size == 1) selectedVariation = vm.variations.first()
        }

        // Дополняем данные о позиции данными из Модели, если таковые имеются
        if (vm is ProductMenuItemModel) {
            modifierGroups = vm.modifiers
            selectedVariation = vm.selectedVariation?.copy()
            // Replaces vm.price from the primary constructor with the variation price, or zero
            // when no variation is selected.
            priceForOneItem = vm.selectedVariation?.priceValue ?: BigDecimal.ZERO
            // Reads the selectedVariation set two lines above, so these lines must stay in this
            // order.
            initialMarkingData = selectedVariation?.markingData
            quantity = vm.presetQuantity ?: BigDecimal.ONE
            initialMrc = selectedVariation?.mrc

            // Each marking code counts as one unit. With 3 codes the quantity becomes 3 whatever
            // presetQuantity was; a single code leaves presetQuantity in place.
            initialMarkingData?.let {
                if (it.size > 1) quantity = BigDecimal(it.size)
            }
        }
    }

    /**
     * True only when the card was built with an existing order item id.
     */
    fun fromOrder() = orderItemId != null

    /**
     * True whenever taxSection is set, which the catalog and free-price constructors both do.
     */
    fun freePrice() = taxSection != null

    /**
     * Uses the catalog position only while isCatalog holds, and falls back to COMMODITY when the
     * chosen source has no type.
     */
    val paymentObjectType: PaymentObjectType get() {
        if (isCatalog) return catalogPositionModel?.getPaymentObjectType() ?: PaymentObjectType.COMMODITY
        else return selectedVariation?.paymentObjectType ?: PaymentObjectType.COMMODITY
    }

    /**
     * Case-insensitive match on the unit short name of any variation; returns false for a null or
     * empty list.
     */
    val isMeasureInKg: Boolean get() {
        if (variations.isNullOrEmpty()) return false
        return variations.any { it.productUnitShortName.equals("кг", true) }
    }

    /**
     * True only when a catalog position exists and no variation has been selected.
     */
    val isCatalog get() = !(catalogPositionModel == null || selectedVariation != null)

    /**
     * Precondition: catalogPositionModel must be non-null, or the !! calls throw. Returns a single
     * entry marked as the default, built from the catalog VAT rate and code.
     */
    fun getCatalogTaxes(): List<ProductVariationTaxValueVM> {
        val taxValueVM = ProductVariationTaxValueVM()
        taxValueVM.name = Money.create(catalogPositionModel!!.vatRate).format(false, false) + "%"
        taxValueVM.isDef = true
        taxValueVM.taxSection = catalogPositionModel!!.vatCode.toByte()
        return ArrayList<ProductVariationTaxValueVM>().apply { add(taxValueVM) }
    }

    private fun getTaxName(value: BigDecimal?): String? =
        value?.let { Money.formatKgTax(it) }

    /**
     * A formatted catalog rate wins. The variation's own tax name is used only when there is no
     * catalog position or it has no rate.
     */
    val vatName: String? get() = getTaxName(catalogPositionModel?.vatRate)
        ?: selectedVariation?.taxValue?.name

    val stCashName: String? get() = getTaxName(catalogPositionModel?.cashStRate)
        ?: selectedVariation?.cashSalesTax

    val stCardName: String? get() = getTaxName(catalogPositionModel?.cardStRate)
        ?: selectedVariation?.cashlessSalesTax

    fun getTaxationCategoryIndex(): String? = selectedVariation?.taxationCategoryIndex

    /**
     * Requires a marked, packable product sold by weight or decimal unit; returns false when no
     * variation is selected.
     */
    fun needToEnterPackCount(): Boolean = selectedVariation?.let {
        it.isMarked && it.productType.packable
                && (it.productUnitType == ProductUnitType.WEIGHT || it.productUnitType == ProductUnitType.DECIMAL)
    } ?: run {
        false
    }

    /**
     * Trace: a variation whose unit is neither weight nor decimal gives false. Weight or decimal
     * that is not marked milk gives true. Marked milk, or no variation at all, falls through to
     * the marking and price checks below.
     */
    fun needToEnterWeight(): Boolean {
        val variation = selectedVariation
        if (variation != null && variation.productUnitType != ProductUnitType.WEIGHT
            && variation.productUnitType != ProductUnitType.DECIMAL
        ) return false
        if (variation != null && (variation.productType != ProductType.MILK || !variation.isMarked)) return true
        // Quantity is already known from the marking data
        if (initialMarkingData?.any { it.quantity != null } == true) return false
        // == is BigDecimal.equals, so a zero with another scale, such as 0.00, does not match
        // here.
        if (initialPriceForOneItem == BigDecimal.ZERO && selectedVariation?.markingData.isNullOrEmpty()) return false
        return true
    }

    override fun describeContents() = 0
    /**
     * The field order here is a wire contract with createFromParcel. Adding, removing or moving a
     * write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(name)
        dest.writeSerializable(priceForOneItem)
        dest.writeSerializable(quantity)
        dest.writeSerializable(orderItemId)

        // A nullable Int is written as a 0/1 presence flag and then, only when present, the value.
        if (stCardCode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(stCardCode!!)
        }
        if (stCashCode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(stCashCode!!)
        }
        if (vatCode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(vatCode!!)
        }
        if (taxSection == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(taxSection!!)
        }

        // Booleans travel as ints, 1 for true.
        dest.writeInt(if (isAdvance) 1 else 0)

        if (parentCategoryColor == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(parentCategoryColor)
        }

        // Written as flag, count, then each variation through its own writeToParcel; read back
        // with VariationModel.CREATOR.
        if (variations == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(variations.size)
            variations.forEach { it.writeToParcel(dest, flags) }
        }

        if (modifierGroups == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(modifierGroups!!.size)
            // Each modifier group is written through Java serialization, one per element, after
            // the count.
            modifierGroups!!.forEach { dest.writeSerializable(it) }
        }

        if (selectedVariation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            selectedVariation!!.writeToParcel(dest, flags)
        }

        if (selectedModifiers == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(selectedModifiers!!.size)
            selectedModifiers!!.forEach { dest.writeSerializable(it) }
        }

        // writeSerializable accepts null and readSerializable returns it, so these fields need no
        // presence flag.
        dest.writeSerializable(appointmentId)
        dest.writeSerializable(serviceId)

        if (initialMarkingData == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(initialMarkingData!!.size)
            initialMarkingData!!.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeSerializable(initialMrc)
        dest.writeSerializable(menuCategoryItemId)
        // writeStringList writes null as a null list, and createStringArrayList restores it as
        // null.
        dest.writeStringList(stamps)

        if (paymentObject == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Enums travel by constant name and are restored with valueOf, which throws if the
            // name is not a constant of the enum.
            dest.writeString(paymentObject!!.name)
        }

        // writeParcelable stores the class name with the object; the read side resolves it with
        // this class's class loader.
        dest.writeParcelable(catalogPositionModel, flags)

        dest.writeSerializable(packCount)

        if (productType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(productType!!.name)
        }
        dest.writeSerializable(productUnit)
        dest.writeString(unit)
        // A nullable Boolean takes two ints: presence first, then 1 or 0.
        if (isMarked == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isMarked == true) 1 else 0)
        }
        if (isExcise == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isExcise == true) 1 else 0)
        }
        dest.writeInt(if (isTapItem) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ProductCardModel> {
        override fun createFromParcel(parcel: Parcel): ProductCardModel {
            // Arguments are positional and the parcel reads are evaluated in argument order, which
            // must match the write order above.
            return ProductCardModel(
                parcel.readSerializable() as UUID,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as UUID?,

                if (parcel.readInt() == 0) null
                else parcel.readInt(),

                if (parcel.readInt() == 0) null
                else parcel.readInt(),

                if (parcel.readInt() == 0) null
                else parcel.readInt(),

                if (parcel.readInt() == 0) null
                else parcel.readInt(),

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) null
                else parcel.readInt(),

                if (parcel.readInt() == 0) null
                else ArrayList<VariationModel>().apply {
                    // The count follows the presence flag, as written by writeToParcel.
                    val count = parcel.readInt()
                    repeat(count) { add(VariationModel.CREATOR.createFromParcel(parcel)) }
                },

                if (parcel.readInt() == 0) null
                else ArrayList<ModifierGroupInfo>().apply {
                    val count = parcel.readInt()
                    repeat(count) { add(parcel.readSerializable() as ModifierGroupInfo) }
                },

                if (parcel.readInt() == 0) null
                else VariationModel.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() == 0) null
                else ArrayList<UUID>().apply {
                    val count = parcel.readInt()
                    repeat(count) { add(parcel.readSerializable() as UUID) }
                },

                parcel.readSerializable() as UUID?,
                parcel.readSerializable() as UUID?,

                if (parcel.readInt() == 0) null
                else ArrayList<MarkingData>().apply {
                    val count = parcel.readInt()
                    repeat(count) { add(MarkingData.CREATOR.createFromParcel(parcel)) }
                },

                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as UUID?,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else PaymentObjectType.valueOf(parcel.readString()!!),
                parcel.readParcelable(ProductCardModel::class.java.classLoader),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null
                else ProductType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as UUID?,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<ProductCardModel?> {
            return arrayOfNulls(size)
        }
    }
}

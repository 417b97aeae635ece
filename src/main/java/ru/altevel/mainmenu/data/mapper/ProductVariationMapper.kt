/*
 * Converts product variations between the network DTO and the database entity, handing the nested
 * product, unit, tax value and alcohol details to four injected mappers. toDataBase passes most
 * fields through the long positional constructor, then sets id, name, price, sort order, barcodes
 * and alcohol details as properties. toNetwork rebuilds the DTO positionally and fills defaults
 * for sort order, remainder and product type. A separate overload builds an entity holding only an
 * id from an inner-entity reference.
 */
package ru.altevel.mainmenu.data.mapper

import java.math.BigDecimal
import javax.inject.Inject
import ru.zenlalio.print.lib.data.network.model.PaymentObjectTypeCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.mainmenu.data.network.model.ProductVariationCCSDto

@PerApp
class ProductVariationMapper @Inject constructor(
    private val menuProductMapper: MenuProductMapper,
    private val menuUnitMapper: ProductUnitMapper,
    private val productVariationTaxValueMapper: ProductVariationTaxValueMapper,
    private val alcoholDetailsMapper: AlcoholDetailsMapper
) :
    IDataMapper<ProductVariation, ProductVariationCCSDto> {

    override fun toDataBase(model: ProductVariationCCSDto): ProductVariation {
        // Arguments are positional, so their order must match the entity constructor. A null
        // nested DTO stays null instead of going through its mapper.
        return ProductVariation(
            model.menuProduct?.let { menuProductMapper.toDataBase(it) },
            model.remainderQuantity,
            model.productUnit?.let { menuUnitMapper.toDataBase(it) },
            model.productUnitId,
            model.productVariationTaxValue?.let { productVariationTaxValueMapper.toDataBase(it) },
            null,
            model.vendorCode,
            model.productType,
            model.isMarked,
            model.taxationSystem,
            model.supplierId,
            model.agentType,
            model.supplierInn,
            model.supplierPhoneNumber,
            model.supplierName,
            model.showOnDevice,
            model.cashSalesTax,
            model.cashlessSalesTax,
            model.taxationCategoryIndex?.name,
            model.isExcise,
            model.extProductId
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
            name = model.name
            price = model.price?.value
            // A missing sort order is stored as zero.
            sortOrder = (model.sortOrder ?: 0L).toBigDecimal()
            setBarcodes(model.barcodes)
            // Alcohol details are converted only when present; otherwise null is passed to
            // setAlcoholDetails.
            setAlcoholDetails(model.alcoholDetails?.let { alcoholDetailsMapper.toDataBase(it) })
        }
    }

    override fun toNetwork(model: ProductVariation): ProductVariationCCSDto {
        // Throws NullPointerException if the entity price is null. A null sort order or remainder
        // is sent as zero, a null product type name as OTHER, and a fractional sort order is
        // truncated, so 3.9 becomes 3.
        return ProductVariationCCSDto(
            model.id,
            model.isDeleted,
            model.name,
            PriceCCSDto(model.price!!),
            model.sortOrder?.toLong() ?: 0L,
            model.barcodes()?.filterNotNull(),
            model.menuProduct?.let { menuProductMapper.toNetwork(it) },
            model.remainderQuantity ?: BigDecimal.ZERO,
            model.productUnit?.let { menuUnitMapper.toNetwork(it) },
            model.productUnitId,
            model.productVariationTaxValue?.let { productVariationTaxValueMapper.toNetwork(it) },
            model.alcoholDetails()?.let { alcoholDetailsMapper.toNetwork(it) },
            model.vendorCode,
            model.productTypeName ?: ProductType.OTHER.name,
            model.taxationType,
            model.supplierId,
            model.agentType,
            model.supplierInn,
            model.supplierPhoneNumber,
            model.supplierName,
            model.showOnDevice,
            model.cashSalesTax,
            model.cashlessSalesTax,
            PaymentObjectTypeCCSDto.from(model.taxationCategoryIndex),
            model.isMarked,
            model.isExcise
        )
    }

    /**
     * Sets only id and leaves every other field as ProductVariation() creates it.
     */
    fun toDataBase(model: InnerEntityIdDto): ProductVariation {
        return ProductVariation().apply {
            id = model.id
        }
    }

}

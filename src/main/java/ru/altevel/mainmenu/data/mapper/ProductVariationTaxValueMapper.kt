/*
 * Converts a tax rate between its network DTO and its database entity in both directions, copying
 * id, deletion flag, rate, name and two default flags field by field; ServiceMapper uses it for a
 * service's nested tax.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.network.model.ProductVariationTaxValueCCSDto

@PerApp
class ProductVariationTaxValueMapper @Inject constructor():
        IDataMapper<ProductVariationTaxValue, ProductVariationTaxValueCCSDto> {

    /**
     * Builds the entity with its no-argument constructor and fills it afterwards;
     * defaultForProducts and defaultForServices become isDefaultProductTax and
     * isDefaultServiceTax.
     */
    override fun toDataBase(model: ProductVariationTaxValueCCSDto): ProductVariationTaxValue = ProductVariationTaxValue().apply {
        id = model.id
        isDeleted = model.isDeleted
        tax = model.tax
        name = model.name
        isDefaultProductTax = model.defaultForProducts
        isDefaultServiceTax = model.defaultForServices
    }

    override fun toNetwork(model: ProductVariationTaxValue): ProductVariationTaxValueCCSDto = ProductVariationTaxValueCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        tax = model.tax,
        name = model.name,
        defaultForProducts = model.isDefaultProductTax,
        defaultForServices = model.isDefaultServiceTax
    )
}

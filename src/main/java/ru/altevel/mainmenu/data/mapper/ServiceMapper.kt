/*
 * Converts a service between its network DTO and its database entity, handing the nested expertise
 * and tax to ExpertiseMapper and ProductVariationTaxValueMapper, each only when present. A second
 * toDataBase overload turns a bare id reference into a Service carrying only that id. Price is a
 * wrapper object on the network side and a plain nullable amount in the database.
 */
package ru.altevel.mainmenu.data.mapper

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.network.model.PriceCCSDto
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto

@PerApp
class ServiceMapper @Inject constructor(
    private val expertiseMapper: ExpertiseMapper,
    private val productVariationTaxValueMapper: ProductVariationTaxValueMapper
): IDataMapper<Service, ServiceCCSDto> {

    /**
     * A missing price wrapper and a wrapper with a null value both give a null price; id,
     * isDeleted and productUnitId are assigned after construction in apply.
     */
    override fun toDataBase(model: ServiceCCSDto): Service = Service(
        name = model.name,
        price = model.price?.value,
        taxationType = model.taxationSystem,
        agentType = model.agentType,
        duration = model.duration,
        code = model.code,
        image = model.image,
        supplierName = model.supplierName,
        supplierId = model.supplierId,
        supplierInn = model.supplierInn,
        supplierPhoneNumber = model.supplierPhoneNumber,
        expertise = model.expertise?.let { expertiseMapper.toDataBase(it) },
        tax = model.tax?.let { productVariationTaxValueMapper.toDataBase(it) },
        cashSalesTax = model.cashSalesTax,
        cashlessSalesTax = model.cashlessSalesTax,
        extProductId = model.extProductId
    ).apply {
        id = model.id
        isDeleted = model.isDeleted
        productUnitId = model.productUnitId
    }

    /**
     * Used where a DTO only points at a service by id; every other field keeps the defaults of
     * Service().
     */
    fun toDataBase(model: InnerEntityIdDto): Service = Service().apply {
        id = model.id
    }

    /**
     * A null price is sent as zero, so a service saved without a price goes out as
     * PriceCCSDto(value = 0); extProductId, read in toDataBase, is not passed here.
     */
    override fun toNetwork(model: Service): ServiceCCSDto = ServiceCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        name = model.name,
        price = PriceCCSDto(value = model.price ?: BigDecimal.ZERO),
        taxationSystem = model.taxationType,
        agentType = model.agentType,
        duration = model.duration,
        code = model.code,
        image = model.image,
        supplierName = model.supplierName,
        supplierId = model.supplierId,
        supplierInn = model.supplierInn,
        supplierPhoneNumber = model.supplierPhoneNumber,
        expertise = model.expertise?.let { expertiseMapper.toNetwork(it) },
        tax = model.tax?.let { productVariationTaxValueMapper.toNetwork(it) },
        productUnitId = model.productUnitId,
        cashSalesTax = model.cashSalesTax,
        cashlessSalesTax = model.cashlessSalesTax
    )
}

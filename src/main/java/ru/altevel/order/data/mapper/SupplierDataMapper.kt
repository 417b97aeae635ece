/*
 * Copies supplier name, phone and INN between the network DTO and the database entity in both
 * directions.
 */
package ru.altevel.order.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.SupplierData
import ru.altevel.order.data.network.model.SupplierDataCCSDto

/**
 * Mapper for [SupplierDataCCSDto]
 */
@PerApp
class SupplierDataMapper @Inject constructor() : IDataMapper<SupplierData, SupplierDataCCSDto> {

    /**
     * Both constructors are called positionally as name, phone, inn, so their parameter order must
     * stay aligned.
     */
    override fun toDataBase(model: SupplierDataCCSDto): SupplierData =
        with(model) { SupplierData(name, phone, inn) }

    override fun toNetwork(model: SupplierData): SupplierDataCCSDto =
        with(model) { SupplierDataCCSDto(name, phone, inn) }
}

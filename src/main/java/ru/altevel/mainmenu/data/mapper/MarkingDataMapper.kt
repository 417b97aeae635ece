/*
 * Converts marking data between the network DTO and the stored model. The incoming path fills
 * gaps: a missing product variation id becomes UuidUtil.NIL_UUID, and an expiry given as a
 * millisecond timestamp becomes a Date. The outgoing path turns that Date back into milliseconds
 * and invents a random UUID when the stored id is null.
 */
package ru.altevel.mainmenu.data.mapper

import java.util.Date
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto

@PerApp
class MarkingDataMapper @Inject constructor() :
    IDataMapper<MarkingData, MarkingDataCCSDto> {

    override fun toDataBase(model: MarkingDataCCSDto): MarkingData {
        // validUntil becomes a Date only when present, so a null expiry stays null; the DTO's
        // fullDataMatrix is stored under backendFullDataMatrix.
        return MarkingData(
            dataMatrix = model.dataMatrix,
            isSold = model.isSold,
            productVariationId = model.productVariationId ?: UuidUtil.NIL_UUID,
            parentMatrix = model.parentMatrix,
            quantity = model.quantity,
            units = model.units,
            tapId = model.tapId,
            validUntil = model.validUntil?.let { Date(it) },
            initialQuantity = model.initialQuantity,
            backendFullDataMatrix = model.fullDataMatrix,
            remainder = model.remainder,
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
            // Without modifiedAt, updatedTimeStamp keeps whatever value MarkingData starts with.
            model.modifiedAt?.also { setUpdatedTimestamp(it) }
        }
    }

    override fun toNetwork(model: MarkingData): MarkingDataCCSDto {
        // A null stored id yields a new random UUID on every call, so two conversions of the same
        // unsaved record carry different ids. Date.time gives back the same milliseconds that
        // toDataBase wrapped, for example 1000 becomes Date(1000) and then 1000 again.
        return MarkingDataCCSDto(
            id = model.id ?: UUID.randomUUID(),
            isDeleted = model.isDeleted,
            dataMatrix = model.dataMatrix,
            isSold = model.isSold,
            productVariationId = model.productVariationId,
            parentMatrix = model.parentMatrix,
            quantity = model.quantity,
            units = model.units,
            tapId = model.tapId,
            validUntil = model.validUntil?.time,
            initialQuantity = model.initialQuantity,
            remainder = model.remainder,
            fullDataMatrix = model.backendFullDataMatrix
        )
    }
}

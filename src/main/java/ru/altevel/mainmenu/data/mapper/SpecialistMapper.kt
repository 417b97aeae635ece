/*
 * Converts a specialist between its network DTO and its database entity, and can also build a
 * Specialist from a bare id reference. The DTO's list of sell points is reduced to its ids and
 * stored in the entity as one JSON string.
 */
package ru.altevel.mainmenu.data.mapper

import com.google.gson.Gson

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.Specialist
import ru.altevel.mainmenu.data.network.model.SpecialistCCSDto
import ru.altevel.mainmenu.data.network.model.SpecialistSellPoint

@PerApp
class SpecialistMapper @Inject constructor(): IDataMapper<Specialist, SpecialistCCSDto> {

    override fun toDataBase(model: SpecialistCCSDto): Specialist = Specialist(
        firstName = model.firstName,
        lastName = model.lastName,
        patronymic = model.patronymic,
        isFired = model.fired,
        sellPoints = model.sellPoints?.let {
            // Each sell point contributes only its id: sell points with ids 3 and 7 become
            // SpecialistSellPoint([3, 7]), serialized by Gson; a null list leaves sellPoints null.
            val gson = Gson()
            val ids = model.sellPoints.map { it.id }

            val spec = SpecialistSellPoint(ids)
            gson.toJson(spec)

        },
        userPic = model.userPic
    ).apply {
        id = model.id
        isDeleted = model.isDeleted
    }

    fun toDataBase(model: InnerEntityIdDto): Specialist = Specialist().apply {
        id = model.id
    }

    /**
     * The stored sellPoints JSON is not passed into the DTO.
     */
    override fun toNetwork(model: Specialist): SpecialistCCSDto = SpecialistCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        firstName = model.firstName,
        lastName = model.lastName,
        patronymic = model.patronymic,
        fired = model.isFired,
        userPic = model.userPic
    )
}

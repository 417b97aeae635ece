/*
 * Copies fields one to one between the network DTO and the database row, with no defaults or
 * checks, so nulls pass straight through.
 */
package com.altevel.beertap.data.mapper

import com.altevel.beertap.data.db.model.BeerTap
import com.altevel.beertap.data.network.model.BeerTapCCSDto
import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper

class BeerTapMapper @Inject constructor(

) : IDataMapper<BeerTap, BeerTapCCSDto> {

    override fun toDataBase(model: BeerTapCCSDto): BeerTap {
        // The arguments are positional (name, lineCode, sellPointId), so reordering them would
        // silently swap values. id and isDeleted are outside the constructor and are set
        // afterwards.
        return BeerTap(model.name, model.lineCode, model.sellPointId).apply {
            this.id = model.id
            this.isDeleted = model.isDeleted
        }
    }

    override fun toNetwork(model: BeerTap): BeerTapCCSDto {
        return BeerTapCCSDto(
            model.id,
            model.isDeleted,
            model.name,
            model.lineCode,
            model.sellPointId
        )
    }
}

/*
 * Converts alcohol details between the network DTO and the stored model in both directions,
 * copying the same four values each way; the mapper holds no state and is provided once per app
 * through injection.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.AlcoholDetails
import ru.altevel.mainmenu.data.network.model.AlcoholDetailsCCSDto

@PerApp
class AlcoholDetailsMapper @Inject constructor() :
    IDataMapper<AlcoholDetails, AlcoholDetailsCCSDto> {

    /**
     * Arguments are positional, so reordering the constructor parameters of AlcoholDetails would
     * put values into the wrong fields without any error as long as their types still match.
     */
    override fun toDataBase(model: AlcoholDetailsCCSDto): AlcoholDetails {
        return AlcoholDetails(
            model.alcohol,
            model.alcoholMarked,
            model.alcoholUnpacked,
            model.alcoholCode
        )
    }

    override fun toNetwork(model: AlcoholDetails): AlcoholDetailsCCSDto {
        return AlcoholDetailsCCSDto(
            model.isAlcohol,
            model.isAlcoholMarked,
            model.isAlcoholUnpacked,
            model.alcoholCode
        )
    }
}

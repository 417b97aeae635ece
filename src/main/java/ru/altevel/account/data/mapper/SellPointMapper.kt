/*
 * Converts sell points between the network DTO and the database entity, and also builds an
 * AccountSellPoint view from a stored entity. The database side keeps the menu only as its id. On
 * the way in, the DTO's nested menu is reduced to that id, and on the way out it is rewrapped in
 * an InnerEntityIdDto. Id and deleted flag are assigned after the database entity is constructed.
 */
package ru.altevel.account.data.mapper

import javax.inject.Inject

import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.network.model.AccountSellPoint
import ru.altevel.account.data.network.model.SellPointCCSDto
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp

@PerApp
class SellPointMapper @Inject constructor() : IDataMapper<SellPoint, SellPointCCSDto> {

    override fun toDataBase(model: SellPointCCSDto): SellPoint {
        return SellPoint(
            model.menu?.id,
            model.name,
            model.inn,
            model.address,
            model.loyalEntityName,
            model.useTables,
            model.useTaps,
            model.payMeLogin,
            model.payMePassword,
            model.timeZone,
            model.printOrderNumbers
        ).apply {
            id = model.id
            isDeleted = model.isDeleted
        }
    }

    override fun toNetwork(model: SellPoint): SellPointCCSDto {
        return SellPointCCSDto(
            model.id,
            model.isDeleted,
            model.menu?.let { InnerEntityIdDto(it) },
            model.name,
            model.inn,
            model.address,
            model.loyalEntityName,
            model.isUseTables,
            model.isUseTaps,
            model.payMeLogin,
            model.payMePassword,
            model.timeZone,
            model.printOrderNumbers
        )
    }

    /**
     * Three constructor positions have no source in SellPoint and are passed null. The payMe
     * credentials, time zone and deleted flag are not carried into this view.
     */
    fun toAccountSellPoint(model: SellPoint): AccountSellPoint {
        return AccountSellPoint(
            model.id,
            model.name,
            model.inn,
            model.address,
            null,
            model.loyalEntityName,
            null,
            model.menu,
            null,
            model.printOrderNumbers,
            model.isUseTables,
            model.isUseTaps
        )
    }
}

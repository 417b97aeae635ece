/*
 * Converts cash-box client records between the database model CashBoxClient and the network DTO
 * CashBoxClientCCSDto in both directions, and also builds a database record from an id-only DTO.
 * toDataBase fills a new CashBoxClient field by field, and toNetwork copies the same twelve fields
 * into a new DTO without changing them. The mapper holds no state, so one instance can serve every
 * call.
 */
package ru.altevel.clients.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.InnerEntityIdDto
import ru.altevel.base.di.PerApp
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.clients.data.network.model.CashBoxClientCCSDto

@PerApp
class CashBoxClientMapper @Inject constructor() : IDataMapper<CashBoxClient, CashBoxClientCCSDto> {

    override fun toDataBase(model: CashBoxClientCCSDto): CashBoxClient {
        val clientDb = CashBoxClient()
        clientDb.id = model.id
        clientDb.isDeleted = model.isDeleted
        clientDb.birthDay = model.birthDay
        clientDb.bonusBalance = model.bonusBalance
        clientDb.gender = model.gender
        clientDb.phones = model.phones
        // Null text fields become empty strings, so a DTO with firstName null gives a record with
        // firstName "". Phones is not defaulted and is copied as it arrives.
        clientDb.firstName = model.firstName ?: ""
        clientDb.lastName = model.lastName ?: ""
        clientDb.email = model.email ?: ""
        clientDb.comment = model.comment ?: ""
        clientDb.customerData = model.customerData ?: ""
        clientDb.customerInn = model.customerInn ?: ""
        return clientDb
    }

    override fun toNetwork(model: CashBoxClient): CashBoxClientCCSDto {
        return CashBoxClientCCSDto(
            id = model.id,
            isDeleted = model.isDeleted,
            birthDay = model.birthDay,
            bonusBalance = model.bonusBalance,
            gender = model.gender,
            phones = model.phones,
            firstName = model.firstName,
            lastName = model.lastName,
            email = model.email,
            comment = model.comment,
            customerData = model.customerData,
            customerInn = model.customerInn
        )
    }

    /**
     * For id-only payloads this returns a CashBoxClient with just its id set. Every other field
     * keeps the value that CashBoxClient() gives it.
     */
    fun toDataBase(model: InnerEntityIdDto): CashBoxClient {
        val cashBoxClientDb = CashBoxClient()
        cashBoxClientDb.id = model.id
        return cashBoxClientDb
    }

}

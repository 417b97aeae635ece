/*
 * Upload body for ClientsApi, carrying the client DTO list under the cashBoxClients field.
 */
package ru.altevel.clients.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

data class CashBoxClientSendDto(val cashBoxClients: List<CashBoxClientCCSDto>) : CCSSendDto()

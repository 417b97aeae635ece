/*
 * Declares the cash-box client data source contract as the generic cloud-cache server data source
 * interface, specialised to CashBoxClientCCSDto and adding no members of its own.
 */
package ru.altevel.clients.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.clients.data.network.model.CashBoxClientCCSDto

interface ICashBoxClientCCSDataSource : INetworkCloudCacheServerDataSource<CashBoxClientCCSDto>

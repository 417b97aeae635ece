/*
 * Gives the electronic receipt data source its own named type by fixing the generic cloud-cache
 * interface to ElectronicReceiptCCSDto.
 */
package ru.altevel.payment.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.payment.data.network.model.ElectronicReceiptCCSDto

interface IElectronicReceiptCCSDataSource : INetworkCloudCacheServerDataSource<ElectronicReceiptCCSDto>

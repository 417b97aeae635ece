/*
 * Binds the generic cloud cache server data source contract to OrderCCSDto.
 */
package ru.altevel.order.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.order.data.network.model.OrderCCSDto

interface IOrderCCSDataSource : INetworkCloudCacheServerDataSource<OrderCCSDto>

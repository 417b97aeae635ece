/*
 * Binds the generic cloud cache server data source contract to the OrderItemCCSDto type.
 */
package ru.altevel.order.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.order.data.network.model.OrderItemCCSDto

interface IOrderItemCCSDataSource : INetworkCloudCacheServerDataSource<OrderItemCCSDto>

/*
 * Declares the data-source contract for loyalty cards by fixing the cloud-cache-server base
 * interface to LoyaltyCardCCSDto.
 */
package ru.altevel.loyalty.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.loyalty.data.network.model.LoyaltyCardCCSDto

interface ILoyaltyCardCCSDataSource : INetworkCloudCacheServerDataSource<LoyaltyCardCCSDto>

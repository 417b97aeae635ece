/*
 * Declares the data-source contract for loyalty card discount values by fixing the
 * cloud-cache-server base interface to LoyaltyCardDiscountValueCCSDto.
 */
package ru.altevel.loyalty.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueCCSDto

interface ILoyaltyCardDiscountValueCCSDataSource : INetworkCloudCacheServerDataSource<LoyaltyCardDiscountValueCCSDto>

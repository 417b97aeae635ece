/*
 * Binds the generic cloud-cache-server data source contract to ShiftCounterCCSDto, giving shift
 * counters their own type.
 */
package ru.zenlalio.shift.data.network.datasource

import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource

interface IShiftCounterCCSDataSource : INetworkCloudCacheServerDataSource<ShiftCounterCCSDto> {

}

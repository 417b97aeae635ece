/*
 * Binds the generic cloud-cache-server data source contract to ShiftCCSDto, giving shifts their
 * own type.
 */
package ru.zenlalio.shift.data.network.datasource

import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource

interface IShiftCCSDataSource : INetworkCloudCacheServerDataSource<ShiftCCSDto> {

}

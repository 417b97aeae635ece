/*
 * Extends the cloud-cache-server database contract with two menu product updates: one from
 * remainder DTOs as a Completable, and one synchronous, keyed by variation id.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable

import java.util.UUID

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto

interface IMenuProductDataSource: IDatabaseCloudCacheServerDataSource {

    fun updateMenuProduct(remainders: List<RemaindersCCSDto>): Completable

    fun updateMenuProductWithVariationId(productVariationId: UUID)
}

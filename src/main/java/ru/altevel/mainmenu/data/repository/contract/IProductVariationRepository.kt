/*
 * Contract for the product variation repository: base storage and sync for ProductVariation, plus
 * lookups by id and remainder loading. The output type of loadRemainders matches the input of
 * syncRemainders, so a loaded response can be passed straight into it.
 */
package ru.altevel.mainmenu.data.repository.contract

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.mainmenu.data.network.model.ProductVariationCCSDto
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto

interface IProductVariationRepository : IBaseRepository<ProductVariation>, ISyncRepositoryV2<ProductVariationCCSDto> {

    /**
     * Returns null when no variation matches; useCache defaults to true.
     */
    fun queryProductVariationById(variationId: UUID, useCache: Boolean = true): ProductVariation?

    fun loadRemainders(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            toTS: Long,
            isInitial: Boolean
    ): Single<SyncResponse<RemaindersCCSDto>>

    /**
     * Consumes the same SyncResponse type that loadRemainders emits.
     */
    fun syncRemainders(response: SyncResponse<RemaindersCCSDto>): Single<SyncResult>

    /**
     * Completes with no value, unlike the Single-returning remainder calls.
     */
    fun updateProductType(response: SyncResponse<ProductVariationCCSDto>): Completable

}

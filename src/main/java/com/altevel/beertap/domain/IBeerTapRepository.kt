/*
 * Contract for beer tap storage that also syncs BeerTapCCSDto records, plus a blocking lookup by
 * id.
 */
package com.altevel.beertap.domain

import com.altevel.beertap.data.db.model.BeerTap
import com.altevel.beertap.data.network.model.BeerTapCCSDto
import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.utils.extensions.item

interface IBeerTapRepository : IBaseRepository<BeerTap>, ISyncRepositoryV2<BeerTapCCSDto> {

    /**
     * Blocks the caller until get(id) emits, then unwraps item, which may be null.
     */
    fun blockingGet(id: UUID): BeerTap? {
        return get(id).blockingGet().item
    }

}

/*
 * Declares the modifier repository contract: the shared base repository and sync operations, plus
 * a separate two-step remainders flow. In that flow, loadRemainders fetches a SyncResponse and
 * syncRemainders takes that same response and turns it into a SyncResult.
 */
package ru.altevel.mainmenu.data.repository.contract

import io.reactivex.Single
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.network.model.MenuModifierCCSDto
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto

/**
 * Репозиторий для работы с модификаторами
 */
interface IMenuModifierRepository : IBaseRepository<MenuModifier>, ISyncRepositoryV2<MenuModifierCCSDto> {

    /**
     * Unlike the generic sync, the caller supplies the timestamp bound and the initial-load flag
     * directly.
     */
    fun loadRemainders(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        toTS: Long,
        isInitial: Boolean
    ): Single<SyncResponse<RemaindersCCSDto>>

    fun syncRemainders(response: SyncResponse<RemaindersCCSDto>): Single<SyncResult>

}

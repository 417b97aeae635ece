/*
 * Contract for the supplier repository: base storage and sync for Supplier, plus a default
 * blocking lookup by id.
 */
package ru.altevel.mainmenu.data.repository.contract

import java.util.UUID
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.utils.extensions.item
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.network.model.SupplierCCSDto

interface ISupplierRepository : IBaseRepository<Supplier>, ISyncRepositoryV2<SupplierCCSDto> {
    /**
     * Waits on get(id) on the calling thread, then returns the item of that result.
     */
    fun blockingGet(id: UUID): Supplier? = get(id).blockingGet().item
}

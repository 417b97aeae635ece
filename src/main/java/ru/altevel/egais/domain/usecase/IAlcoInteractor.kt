/*
 * Defines the operations each alcohol service backend offers: an availability check, a per-item
 * pre-check, and selling a list of items for a slip.
 */
package ru.altevel.egais.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSlip

interface IAlcoInteractor {
    fun checkAvailable(): Completable
    fun doPreCheck(item: AlcoOrderWineItem): Completable
    /**
     * isRefund defaults to false, so a call that leaves it out records a sale.
     */
    fun sell(
            fnFactoryNumber: String,
            shiftNumber: Int,
            documentNumber: Int,
            uid: UUID,
            alcoItems: List<AlcoOrderWineItem>,
            isRefund: Boolean = false
    ): Single<AlcoSlip>
}

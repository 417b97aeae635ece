/*
 * Forwards a deposit cancellation request to TariffsRepository, returning its Completable
 * unchanged.
 */
package ru.altevel.settings.domain

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.repository.TariffsRepository

class CancelDepositUseCase @Inject constructor(
    private val tariffsRepository: TariffsRepository
) {

    operator fun invoke(
        depositId: UUID
    ): Completable {
        return tariffsRepository.cancelDeposit(depositId)
    }
}

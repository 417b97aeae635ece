/*
 * Deletes old marking data through the repository, behind the shared clean-up contract.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Completable

import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository

class CleanOldMarkingDataUseCase(private val markingDataRepository: IMarkingDataRepository) :
        ICleanOldMarkingDataUseCase {

    override fun clean(): Completable {
        // Deferred: nothing is logged or deleted until subscription, and a repository exception
        // surfaces as onError.
        return Completable.fromAction {
            timber(this).d("[CleanMarking] Will clean old dm")
            markingDataRepository.cleanOldMarkingData()
        }
    }
}

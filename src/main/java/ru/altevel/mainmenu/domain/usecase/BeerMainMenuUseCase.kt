/*
 * Counts how many marking records of one product variation are bound to a tap, as a Single built
 * from the repository lookup.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository

class BeerMainMenuUseCase @Inject constructor(
        private val markingDataRepo: IMarkingDataRepository
) {

    /**
     * Records with a null tapId are dropped, so an empty list yields 0.
     */
    fun getBeerTapCount(productVariationId: UUID): Single<Int> =
            markingDataRepo.findByProductVariationId(productVariationId)
                    .map { list ->
                        list.filter { markingData -> markingData.tapId != null }
                    }
                    .map { list -> list.size }
}

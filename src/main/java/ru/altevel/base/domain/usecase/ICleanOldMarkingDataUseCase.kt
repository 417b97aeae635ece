/*
 * Declares a cleanup of old marking data, returned as an Rx Completable.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable

interface ICleanOldMarkingDataUseCase {
    fun clean(): Completable
}

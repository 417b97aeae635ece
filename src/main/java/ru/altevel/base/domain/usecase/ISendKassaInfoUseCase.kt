/*
 * Sends kassa information, reporting only completion or failure through a Completable.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Completable

interface ISendKassaInfoUseCase {
    fun sendKassaInfo(): Completable
}

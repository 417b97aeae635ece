package ru.zenlalio.shift.data.repository

import io.reactivex.Completable

import java.util.UUID

import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2

/**
 * Интерфейс для CCS сущности "shiftCounter".
 */
interface IShiftCounterRepository : IBaseRepository<ShiftCounter>, ISyncRepositoryV2<ShiftCounterCCSDto> {

    /**
     * Загрузить с сервера и сохранить на устройстве счётчики смен,
     * затем вернуть счётчики указанной смены
     *
     * @param shiftId - id смены
     */
    fun getLastOpenShiftCountersFromServer(shiftId: UUID): ShiftCounter?

    /**
     * Removes the stored counters of the given shift; the work runs when the Completable is
     * subscribed.
     */
    fun deleteByShiftId(shiftId: UUID): Completable
}

package ru.zenlalio.shift.data.repository

import java.sql.SQLException
import java.util.UUID

import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2

/**
 * Интерфейс для CCS сущности "shift".
 */
interface IShiftRepository : IBaseRepository<Shift>, ISyncRepositoryV2<ShiftCCSDto> {

    /**
     * Получить последнюю открытую смену
     */
    @Throws(SQLException::class)
    fun getLastOpenShift(): Shift?

    /**
     * Server-backed counterpart of getLastOpenShift; declared to throw SQLException as well.
     */
    @Throws(SQLException::class)
    fun getLastOpenShiftFromServer(): Shift?

    /**
     * Returns the shift with the given id.
     */
    fun getShift(shiftId: UUID): Shift?
}

/*
 * Builds one day's working hours for a specialist from stored schedules, run lazily inside
 * Single.fromCallable.
 */
package ru.altevel.mainmenu.domain.usecase

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository
import ru.altevel.mainmenu.domain.model.SpecialistScheduleModel

@PerApp
class GetSpecialistScheduleUseCase @Inject constructor(
        private val specialistSchedulesRepository: ISpecialistSchedulesRepository
) {

    fun getSpecialistSchedule(
            specialistId: UUID,
            day: Int,
            month: Int,
            year: Int
    ): Single<SpecialistScheduleModel> {
        return Single.fromCallable {
            val dbSchedules =
                    specialistSchedulesRepository.getSpecialistSchedulesBySpecialistId(specialistId)

            // Stored dates are compared as a list in year, month, day order, so callers must pass
            // the same numbering the stored dates use.
            val date = listOf(year, month, day)

            // A missing schedule record and a date with no match both reach the fallback below.
            val dbScheduleDate = dbSchedules?.dateList?.firstOrNull { it.date == date }

            if (dbScheduleDate != null) {

                return@fromCallable SpecialistScheduleModel(
                        specialistId = specialistId,
                        date = date,
                        startTime = dbScheduleDate.startTime,
                        finishTime = dbScheduleDate.finishTime
                )

            } else {
                // A day with no schedule yields empty start and finish lists rather than an error.
                return@fromCallable SpecialistScheduleModel(
                        specialistId = specialistId,
                        date = date,
                        startTime = listOf(),
                        finishTime = listOf()
                )
            }
        }
    }
}

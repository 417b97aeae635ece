/*
 * Ties one specialist's ID to a date, start time and finish time, each an integer list.
 */
package ru.altevel.mainmenu.domain.model

import java.util.UUID

data class SpecialistScheduleModel(
    val specialistId: UUID,
    val date: List<Int>,
    val startTime: List<Int>,
    val finishTime: List<Int>
)

/*
 * Holds a date with start and finish times, each as integer lists.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable

data class DateEntity(
    val date: List<Int>,
    val startTime: List<Int>,
    val finishTime: List<Int>
) : Serializable

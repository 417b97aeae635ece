/*
 * Wraps one integer list named dateFromTo in a serializable value.
 */
package ru.altevel.mainmenu.data.db.model

import java.io.Serializable

data class DateFromTo(
    val dateFromTo: List<Int>
) : Serializable

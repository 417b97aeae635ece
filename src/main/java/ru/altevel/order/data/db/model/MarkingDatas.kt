/*
 * Wraps a list of marking data in a serializable data class whose equality follows the list's
 * contents.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable

import ru.altevel.mainmenu.data.db.model.MarkingData

data class MarkingDatas(val items: List<MarkingData>) : Serializable

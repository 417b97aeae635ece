/*
 * Abstract document model with an id, a mutable status and a date, plus a short date string
 * rebuilt on every read.
 */
package ru.altevel.upd.presentation.model

import java.util.Date
import java.util.UUID

import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil

abstract class BaseUpdDocument {
    abstract val id: UUID

    abstract var status: UpdDocumentStatus

    abstract val date: Date

    val formattedDate: String
        get() = DateRuFormatUtil.getShortDate(date)
}

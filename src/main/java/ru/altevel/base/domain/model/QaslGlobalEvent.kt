/*
 * Carries a dialog-style event: only message is required, and done and dialogListener are var, so
 * they can change after construction.
 */
package ru.altevel.base.domain.model

open class QaslGlobalEvent(val title: String = "",
                           val message: String,
                           val thereIsNegativeButton: Boolean = false,
                           val needToRebirth: Boolean = false,
                           var dialogListener: QaslAlertClickListener? = null,
                           var done: Boolean = false)

/*
 * Each status carries an optional warning text and a status label, both as string resource ids.
 * createFromStatus turns the status text of a received document into one of these constants. The
 * filter constants, such as ALL, DRAFT and ON_TAP, are never produced by that mapping.
 */
package ru.altevel.upd.presentation.model

import androidx.annotation.StringRes
import ru.altevel.upd.R

/**
 * warningRes is null only for NEW and ACCEPTED. Several constants reuse one resource for both
 * fields, or borrow the accepted label as their warning.
 */
enum class UpdDocumentStatus(@StringRes val warningRes: Int?, @StringRes val statusRes: Int) {
    NEW(null, R.string.upd_doc_status_new),
    ACCEPTED(null, R.string.upd_doc_status_accepted),
    ERROR(R.string.upd_document_status_error, R.string.upd_doc_status_error),
    CORRECTION_REQUIRED(R.string.upd_doc_needs_correction, R.string.upd_doc_status_correction),
    REJECTED(R.string.upd_doc_nullified, R.string.upd_doc_status_nullified),
    ACCEPTANCE_PENDING(
        R.string.upd_doc_waits_for_acceptance,
        R.string.upd_doc_status_waiting_acceptance
    ),
    SERVICE_RECEIPTS(
        R.string.upd_doc_status_accepted,
        R.string.upd_doc_status_service_receipts
    ),
    DONE(R.string.upd_doc_status_accepted, R.string.upd_doc_status_done),
    ALL(R.string.upd_doc_status_all, R.string.upd_doc_status_all),
    DRAFT(R.string.upd_doc_status_draft, R.string.upd_doc_status_draft),
    PENDING(R.string.upd_doc_status_pending, R.string.upd_doc_status_pending),
    REMOVED_FROM_TAP(
        R.string.upd_doc_status_removed_from_tap, R.string.upd_doc_status_removed_from_tap
    ),
    ON_TAP(R.string.upd_doc_status_on_tap, R.string.upd_doc_status_on_tap);

    companion object {
        /**
         * Matching is exact text comparison. Two different texts both give REJECTED. Any other
         * text, including null, becomes ERROR, so a new server status shows as an error until a
         * branch is added here.
         */
        fun createFromStatus(status: String?) = when (status) {
            "Новый" -> NEW
            "Принят" -> ACCEPTED
            "Требует корректировки" -> CORRECTION_REQUIRED
            "Отклонен" -> REJECTED
            "Аннулирован" -> REJECTED
            "Ожидает приемку" -> ACCEPTANCE_PENDING
            "Принят - Идёт обработка служебных квитанций" -> SERVICE_RECEIPTS
            "Принят - Документооборот завершён" -> DONE
            else -> ERROR
        }
    }
}

/*
 * Optional dialog texts plus Completable actions for confirm and cancel; every field defaults to
 * null, so callers set only what they need.
 */
package ru.altevel.base.domain.events

import io.reactivex.Completable

data class EventConfig(
        val title: String? = null,
        val description: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null,
        val onConfirm: Completable? = null,
        val onCancel: Completable? = null
)

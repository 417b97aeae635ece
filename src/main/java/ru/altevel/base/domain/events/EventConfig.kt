package ru.altevel.base.domain.events

import io.reactivex.Completable

/**
 * Every field defaults to null, so callers set only what they need.
 */
data class EventConfig(
        val title: String? = null,
        val text: String? = null,
        val okText: String? = null,
        val cancelText: String? = null,
        val onOkClick: Completable? = null,
        val onCancelClick: Completable? = null
)

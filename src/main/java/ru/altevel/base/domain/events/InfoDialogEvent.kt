/*
 * Dialog event carrying a URL, a web view title and an EventConfig.
 */
package ru.altevel.base.domain.events

data class InfoDialogEvent(
    val url: String,
    val webViewTitle: String,
    val eventData: EventConfig
): IDialogEvent

/*
 * Terminal notification: message resource id, optional device name, error flag defaulting to
 * false.
 */
package ru.altevel.settings.presentation.model

import androidx.annotation.StringRes

data class TerminalNotificationPM(
        @StringRes val messageId: Int,
        val deviceName: String? = null,
        val isError: Boolean = false)

/*
 * Describes a failed terminal operation by category and message, with an optional numeric code and
 * slip text.
 */
package ru.zenlalio.terminal.domain.model.transaction.error

data class PosTerminalError(
    val type: PosTerminalErrorType,
    val message: String,
    val code: Int? = null,
    val slip: String? = null,
) {
    /**
     * Matches only this exact message text, so any change to its wording makes the check return
     * false.
     */
    fun isInternetConnectionError() = message == "Нет подключения к интернету. Проверьте настройки Wi-Fi или мобильной сети."
}

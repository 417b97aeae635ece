/*
 * Extra settings actions, looked up by name without throwing.
 */
package ru.altevel.settings.presentation.model

enum class SettingsExtraAction {
    BuyMarkingModule;

    companion object {
        /**
         * valueOf matches names exactly, so "BuyMarkingModule" gives the constant, while
         * "buymarkingmodule" is caught and gives null.
         */
        fun getOrNull(name: String): SettingsExtraAction? {
            return try {
                valueOf(name)
            } catch (ignore: Exception) {
                null
            }
        }
    }
}

/*
 * Lists the commands that can be sent to a payment terminal's menu.
 */
package ru.zenlalio.terminal.presentation.model

enum class TerminalMenuCommand {
    CHECK_CONNECTION,
    SHOW_SERVICE_MENU,
    DEVICE_ACTIVATION,
    FULL_REPORT,
    SHORT_REPORT,
    END_OF_DAY,
    LAST_TRANSACTION
}

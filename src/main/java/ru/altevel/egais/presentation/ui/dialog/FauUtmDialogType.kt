/*
 * Lists the cases that pick AddToOrderInfoDialog texts.
 */
package ru.altevel.egais.presentation.ui.dialog

enum class FauUtmDialogType {
    WRONG_FORMAT, ALREADY_ADDED, NOT_CONNECTED, NOT_AVAILABLE, FAU_ERROR, CONNECTION
}

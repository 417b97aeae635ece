package ru.altevel.account.domain.model

/**
 * The two states of the trial tariff dialog: information or reminder.
 */
enum class TrialTariffDialogState {
    INFO,
    REMINDER
}

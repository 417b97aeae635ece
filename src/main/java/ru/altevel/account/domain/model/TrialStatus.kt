/*
 * Trial states of a tariff: no trial, a trial, or a repeated trial.
 */
package ru.altevel.account.domain.model

enum class TrialStatus {
    NONE,
    TRIAL,
    REPEATED_TRIAL
}

package ru.altevel.base.presentation.ui.views

/**
 * This enum class is used for create [WarningPlank] link subscription/update
 */
enum class WarningCaseType {
    /**
     * SUBSCRIPTION and UPDATE share the update plank; REPEATED_TRIAL uses the trial plank.
     */
    SUBSCRIPTION,
    UPDATE,
    REPEATED_TRIAL
}

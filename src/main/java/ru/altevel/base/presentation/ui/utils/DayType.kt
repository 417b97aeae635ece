package ru.altevel.base.presentation.ui.utils

/**
 * Represents configurable days
 * @OVERDUE - Yesterday and earlier.
 * @TODAY - Today.
 * @TOMORROW - Tomorrow.
 * @OTHER - Days starting from the day after tomorrow.
 */
enum class DayType {
    /**
     * Constants run from past to future, and ordinal and compareTo follow that order.
     */
    OVERDUE,
    TODAY,
    TOMORROW,
    OTHER
}

/*
 * Filter options the documents list presenter toggles to hide document statuses.
 */
package ru.altevel.upd.presentation.presenter

enum class StatusFilters {
    NEW,
    HANDLED,
    ERROR,

    FREE,
    OCCUPIED,

    SKETCH
}

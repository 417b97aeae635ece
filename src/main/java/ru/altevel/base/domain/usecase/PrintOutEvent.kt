package ru.altevel.base.domain.usecase

/**
 * Closed set of print-out actions, so a when over it can be exhaustive.
 */
sealed class PrintOutEvent {
    object CANCEL : PrintOutEvent()
    object REPEAT : PrintOutEvent()
    object STOP : PrintOutEvent()
}

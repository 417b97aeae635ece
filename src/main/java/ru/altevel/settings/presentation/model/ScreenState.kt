/*
 * Closed set of screen states: the printers state carries no data, while the workshops state
 * carries its list items.
 */
package ru.altevel.settings.presentation.model

sealed class ScreenState {
    object PrintersState : ScreenState()

    class WorkshopsState(val items: List<WorkshopListItem>) : ScreenState()
}

package ru.altevel.base.presentation.ui.views.inputcontrols

/**
 * A single callback with no arguments. Implementers react inside onShow.
 */
interface OnShowListener {
    fun onShow()
}

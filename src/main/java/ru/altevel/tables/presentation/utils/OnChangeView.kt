/*
 * A one-method callback interface; each implementer decides what changeView does.
 */
package ru.altevel.tables.presentation.utils

interface OnChangeView {
    fun changeView()
}

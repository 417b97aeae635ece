/*
 * Callback receiving the original item behind a tapped chip.
 */
package ru.altevel.base.presentation.ui.chips

interface ChipListener {
    fun chipSelected(item: Any)
}

/*
 * Enable and disable helpers that set isEnabled and return the same Button so calls can be
 * chained.
 */
package ru.altevel.base.presentation.ui.extensions

import android.widget.Button

/** Enables button */
@Suppress("unused")
fun Button.setEnabled(): Button {
    this.isEnabled = true
    return this
}

/** Disables button */
@Suppress("unused")
fun Button.setDisabled(): Button {
    this.isEnabled = false
    return this
}

/*
 * Setters and a getter as plain functions, for callers that cannot use the extension properties
 * directly.
 */
package ru.altevel.base.presentation.ui.extensions

import android.view.View

/**
 * Function forms of the `visible` and `visibleOrInvisible` properties.
 */
fun View.setVisible(visible: Boolean) {
    this.visible = visible
}

fun View.getVisible(): Boolean = visible

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibleOrInvisible = visible
}

/**
 * Without the JvmName this would clash with the extension setVisible above, which also compiles to
 * a static setVisible(View, boolean).
 */
@JvmName("setVisibleOf")
fun setVisible(view: View?, visible: Boolean) {
    view?.visible = visible
}

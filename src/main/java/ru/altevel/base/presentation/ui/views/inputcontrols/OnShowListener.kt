/*
 * Single-method show callback; as a fun interface it accepts a Kotlin lambda.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

fun interface OnShowListener {
    fun onShow()
}

/*
 * Adapts a single callback to Android's TextWatcher by passing the whole current text on every
 * onTextChanged. The other two hooks are empty and open for override.
 */
package ru.altevel.base.presentation.ui.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Простейшая имплементация, вызывающая [action] в [TextWatcher.onTextChanged]
 */
open class InputTextWatcher(private val action: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        action(s.toString())
    }
}

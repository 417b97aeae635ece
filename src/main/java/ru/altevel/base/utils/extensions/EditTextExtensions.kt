/*
 * Attaches text listeners and input filters to edit fields; listeners receive the text as a
 * String, or empty text when it is null, and the filter helpers append to the existing filters
 * instead of replacing them.
 */
package ru.altevel.base.utils.extensions

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.presentation.utils.EmptyTextWatcher

fun EditText.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) = action.invoke(s?.toString() ?: EMPTY_SYMBOL)
    })
}

fun QaslFloatingEditText.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            action.invoke(s?.toString() ?: EMPTY_SYMBOL)
    })
}

fun EditText.applyIgnoreWhiteSpaceFilter() {
    filters = filters.toMutableList().apply {
        add(ignoreWhiteSpaceFilterInternal())
    }.toTypedArray()
}

fun EditText.applyIgnoreLeadWhiteSpaceFilter() {
    filters = filters.toMutableList().apply {
        add(ignoreLeadWhiteSpaceFilterInternal())
    }.toTypedArray()
}

private fun ignoreLeadWhiteSpaceFilterInternal() =
    InputFilter { source, start, _, dest, _, _ ->
        if (source.isNotEmpty() && source[start].isWhitespace() && dest.isBlank()) {
            EMPTY_SYMBOL
        } else null
    }

private fun ignoreWhiteSpaceFilterInternal() = InputFilter { source, start, end, _, _, _ ->
    for (i in start until end) {
        // Any whitespace in the inserted chunk drops the whole chunk, so pasting "a b" inserts
        // nothing.
        if (source[i].isWhitespace()) return@InputFilter EMPTY_SYMBOL
    }
    null
}

private const val EMPTY_SYMBOL = ""

/*
 * Adds an input filter to an EditText that throws away any typed or pasted chunk holding a
 * character other than a digit, plus, minus, space or parenthesis.
 */
package ru.zenlalio.core.registration.extension

import android.text.InputFilter
import android.widget.EditText

private const val EMPTY_SYMBOL = ""

fun EditText.applyPhoneMaskFilter() {
    // Appends to the filters already set, so they stay active; each call adds one more copy of
    // this filter.
    filters = filters.toMutableList().apply { add(phoneMaskFilterInternal()) }.toTypedArray()
}

private fun isNotAllowCharacter(currentElement: Char): Boolean =
    currentElement != '+' && currentElement != '-' && currentElement != ' ' && currentElement != '(' && currentElement != ')'

// Rejects the whole input chunk if it contains anything besides digits and phone mask symbols
private fun phoneMaskFilterInternal(): InputFilter =
    InputFilter { source, start, end, dest, dstart, dend ->

        for (i in start until end) if (!source[i].isDigit() && isNotAllowCharacter(source[i])) return@InputFilter EMPTY_SYMBOL

        // Null tells Android to keep the source chunk unchanged.
        return@InputFilter null
    }

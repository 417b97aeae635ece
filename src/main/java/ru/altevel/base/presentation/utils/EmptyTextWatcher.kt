/*
 * Each callback ignores its arguments and returns Unit; the overrides stay open, so a subclass can
 * replace any one of them and inherit the rest.
 */
package ru.altevel.base.presentation.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that does nothing, so a subclass overrides only the callback it needs.
 */
open class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}

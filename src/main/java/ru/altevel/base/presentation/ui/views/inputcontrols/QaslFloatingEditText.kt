package ru.altevel.base.presentation.ui.views.inputcontrols

import android.text.InputFilter

/**
 * The array is empty, so one instance can be shared among all callers.
 */
private val NO_FILTERS = arrayOf<InputFilter>()

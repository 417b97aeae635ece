/*
 * Both members only forward to existing functions; the property calls getNavigationDelegate() on
 * every read instead of storing the result.
 */
package ru.altevel.base.utils

import android.view.View
import androidx.fragment.app.Fragment
import ru.altevel.base.presentation.utils.NavigationDelegate

/**
 * Receiver forms of hideSoftKeyBoard(view) and getNavigationDelegate(), as callers use them.
 */
fun View.hideSoftKeyBoard() = hideSoftKeyBoard(this)

val Fragment.navigationDelegate: NavigationDelegate
    get() = getNavigationDelegate()

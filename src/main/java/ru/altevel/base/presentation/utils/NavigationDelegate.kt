/*
 * Lets a host swap the content fragment, optionally with a back-stack entry and animation.
 */
package ru.altevel.base.presentation.utils

import androidx.fragment.app.Fragment

interface NavigationDelegate {
    fun replaceOrSetContentFragment(fragment: Fragment, addToBackStack: Boolean, setAnimation: Boolean)
}

/*
 * Builds a DrawerListenerHelper, runs the caller's configuring lambda on it, then registers it on
 * the drawer.
 */
package ru.altevel.base.presentation.utils

import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.setDrawerListener(init: DrawerListenerHelper.() -> Unit) {
    val events = DrawerListenerHelper()
    events.init()

    addDrawerListener(events)
}

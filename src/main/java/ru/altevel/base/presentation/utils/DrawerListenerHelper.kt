/*
 * Adapts DrawerLayout.DrawerListener to a builder style: each setter stores a lambda in a nullable
 * field, and the matching override invokes that lambda, or does nothing if none was set. Calling a
 * setter again replaces the earlier lambda. The overrides read the fields when each event arrives,
 * so setters called after registration through setDrawerListener still take effect.
 */
package ru.altevel.base.presentation.utils

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

class DrawerListenerHelper : DrawerLayout.DrawerListener {

    private var drawerClosed: ((drawerView: View) -> Unit)? = null
    private var drawerStateChanged: ((newState: Int) -> Unit)? = null
    private var drawerSlide: ((drawerView: View, slideOffset: Float) -> Unit)? = null
    private var drawerOpened: ((drawerView: View) -> Unit)? = null

    fun onDrawerClosed(onDrawerClosed: (drawerView: View) -> Unit) {
        drawerClosed = onDrawerClosed
    }

    override fun onDrawerClosed(drawerView: View) {
        drawerClosed?.invoke(drawerView)
    }

    fun onDrawerStateChanged(listener: (newState: Int) -> Unit) {
        drawerStateChanged = listener
    }

    override fun onDrawerStateChanged(newState: Int) {
        drawerStateChanged?.invoke(newState)
    }

    fun onDrawerSlide(listener: (drawerView: View, slideOffset: Float) -> Unit) {
        drawerSlide = listener
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        drawerSlide?.invoke(drawerView, slideOffset)
    }

    fun onDrawerOpened(onDrawerOpened: (drawerView: View) -> Unit) {
        drawerOpened = onDrawerOpened
    }

    override fun onDrawerOpened(drawerView: View) {
        drawerOpened?.invoke(drawerView)
    }
}

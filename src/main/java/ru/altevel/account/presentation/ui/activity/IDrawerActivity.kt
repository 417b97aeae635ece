/*
 * Contract for activities that have a drawer: toggling it and allowing menu items.
 */
package ru.altevel.account.presentation.ui.activity

import ru.altevel.account.presentation.model.DrawerMenuType

interface IDrawerActivity {
    fun toggleDrawer()
    open fun canItemBeOpened(type: DrawerMenuType): Boolean
}

package ru.altevel.mainmenu.presentation.menu.ui.activity

import android.view.View

import ru.altevel.base.utils.hideSoftKeyBoard

/**
 * Callback for open drawer and hiding keyboard at the same time.
 */
private object HideKeyboardOnDrawerOpened : (View) -> Unit {
    override fun invoke(drawerView: View) {
        // An open soft keyboard is dismissed when the drawer opens.
        drawerView.hideSoftKeyBoard()
    }
}

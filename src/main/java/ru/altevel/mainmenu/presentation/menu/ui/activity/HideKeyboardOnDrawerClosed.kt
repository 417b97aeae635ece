package ru.altevel.mainmenu.presentation.menu.ui.activity

import android.view.View

import ru.altevel.base.utils.hideSoftKeyBoard

/** Callback for closing drawer and hiding keyboard at the same time. */
private object HideKeyboardOnDrawerClosed : (View) -> Unit {
    override fun invoke(drawerView: View) {
        // Closing the drawer also dismisses the soft keyboard.
        drawerView.hideSoftKeyBoard()
    }
}

/*
 * Window helpers for plain dialogs; both do nothing while the dialog has no window.
 */
package ru.altevel.base.presentation.ui.extensions

import android.app.Dialog
import android.view.View
import android.view.WindowManager

fun Dialog.enableImmersiveMode() {
    window?.apply {
        // The not-focusable flag stays set after this call. Callers can remove it later with
        // clearDialogFlags.
        setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

/**
 * @param flags Flags to clear
 * @see android.view.Window.clearFlags
 */
fun Dialog.clearDialogFlags(flags: Int) {
    window?.clearFlags(flags)
}

package ru.altevel.base.presentation.ui.extensions

import androidx.fragment.app.DialogFragment

/**
 * Does nothing while dialog is null.
 */
fun DialogFragment.enableImmersiveMode() {
    dialog?.enableImmersiveMode()
}

/**
 * @param flags Flags to clear
 *
 * @see android.view.Window.clearFlags
 */
fun DialogFragment.clearDialogFlags(flags: Int) {
    dialog?.clearDialogFlags(flags)
}

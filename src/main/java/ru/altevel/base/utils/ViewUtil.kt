/*
 * Static view helpers for Java and Kotlin that take nullable views and do nothing when given null.
 */
package ru.altevel.base.utils

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

object ViewUtil {

    @JvmStatic
    fun hideSoftKeyboard(view: View?) {
        view ?: return
        // The safe cast leaves imm null if the service is not an InputMethodManager, and then
        // nothing happens.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the view's window token, with no flags.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * No selection menu and no long press, so text can be neither copied nor pasted in.
     */
    @JvmStatic
    fun disabledCopyPaste(textView: TextView?) {
        textView ?: return
        // Long press normally starts selection, so it is turned off along with selectability.
        textView.isLongClickable = false
        textView.setTextIsSelectable(false)
        val noMenu = object : ActionMode.Callback {
            // Returning false here stops the action mode from starting, so neither the selection
            // menu nor the paste menu appears.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
            override fun onDestroyActionMode(mode: ActionMode?) = Unit
        }
        textView.customSelectionActionModeCallback = noMenu
        textView.customInsertionActionModeCallback = noMenu
    }
}

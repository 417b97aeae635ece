/*
 * Wraps two separate popup mechanisms: a PopupMenu inflated from a menu resource, and a
 * PopupWindow that shows a given view. The create and listener methods return this so calls can be
 * chained. showAtCenterOfParent acts only on the PopupWindow, and the click listener applies only
 * to the PopupMenu. Each therefore needs its matching create call first, or the safe calls do
 * nothing.
 */
package ru.altevel.tables.presentation.ui.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.PopupMenu

open class BaseDropDownMenu {
    var popupMenu: PopupMenu? = null
    var popupWindow: PopupWindow? = null

    fun createPopupFromMenu(viewWhere: View, menuRes: Int): BaseDropDownMenu {
        popupMenu = PopupMenu(viewWhere.context, viewWhere)
        popupMenu?.menuInflater?.inflate(menuRes, popupMenu?.menu)
        return this
    }


    fun createPopupFromMenuFromView(view: View): BaseDropDownMenu {
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popupWindow?.animationStyle = android.R.style.Animation_Dialog

        return this
    }

    fun showAtCenterOfParent(viewWhere: View) {
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        // viewWhere.x is relative to its parent, and width / 2 is integer division, so x 100 with
        // width 51 gives 125.
        val xPos = (viewWhere.x + (viewWhere.width / 2))
        val yPos = (viewWhere.y + (viewWhere.height / 2))
        popupWindow?.showAtLocation(viewWhere, Gravity.NO_GRAVITY, xPos.toInt(), yPos.toInt())
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: PopupMenu.OnMenuItemClickListener): BaseDropDownMenu {
        popupMenu?.setOnMenuItemClickListener(onMenuItemClickListener)
        return this
    }
}

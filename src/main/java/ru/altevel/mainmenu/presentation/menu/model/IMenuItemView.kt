/*
 * Contract for a menu item view: binds an IMenuSearchItemModel with a showRemains flag and accepts
 * a click listener.
 */
package ru.altevel.mainmenu.presentation.menu.model

import android.view.View
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel

interface IMenuItemView {
    fun setMenuItemVM(menuItemVM: IMenuSearchItemModel, showRemains: Boolean)
    fun setOnClickListener(clickListener: View.OnClickListener)
}

/*
 * Routes clicks on an order popup menu to one of two Rx subjects: the replace item emits the whole
 * order model, and the divide item emits only its order ID.
 */
package ru.altevel.tables.presentation.ui.menu

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import io.reactivex.subjects.Subject

import java.util.UUID

import ru.altevel.tables.R
import ru.altevel.tables.presentation.model.RoomOrderVM

class OrdersDropDownMenu(private val onClickSubject: Subject<RoomOrderVM>,
                         private val roomOrderVM: RoomOrderVM?,
                         private val onDivideDropDownMenuClickSubject: Subject<UUID>
                         ) : BaseDropDownMenu(), PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val menuItemId = item?.itemId
        when(menuItemId) {
            // A null roomOrderVM hits the elvis return, which emits nothing but still reports the
            // click as handled.
            R.id.item_order_replace -> onClickSubject.onNext(roomOrderVM ?: return true)
            R.id.item_order_div -> onDivideDropDownMenuClickSubject.onNext(roomOrderVM?.orderID ?: return true)
        }
        // Any other item ID, or a null item, is also reported as handled.
        return true
    }
}

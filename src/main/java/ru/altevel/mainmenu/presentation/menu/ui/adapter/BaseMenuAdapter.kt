/*
 * Serves as the base for menu RecyclerView adapters. It holds a fixed list of menu items and two
 * click callbacks, and maps each item's runtime type to one of three view-type codes. It forwards
 * change notifications, and leaves view creation, binding and the added-item animation to
 * subclasses.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import java.util.UUID

import ru.altevel.mainmenu.domain.model.IMainMenuItem
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.MenuCategoryModel
import ru.altevel.mainmenu.domain.model.MenuExpertiseModel
import ru.altevel.mainmenu.domain.model.PageCountMenuItem
import ru.altevel.mainmenu.domain.model.ParentMenuItemModel

const val PRODUCT = 1
const val CATEGORY = 2
const val PAGES = 3

abstract class BaseMenuAdapter(
        protected val items: List<IMenuItem>,
        protected val clickOnProduct: (IMainMenuItem) -> Unit,
        protected val clickOnCategory: (ParentMenuItemModel) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Counts every item that is not a MenuExpertiseModel, so five items with two expertise entries
     * give 3; Math.addExact throws on Int overflow instead of wrapping.
     */
    fun getItemCountWithoutExpertises(): Int {
        var count: Int = 0
        items.forEach {
            if (it !is MenuExpertiseModel) {
                count = Math.addExact(count, 1)
            }
        }
        return count
    }

    /** Returns the position of the item with the given id, or -1 if there is none. */
    fun getMenuItemIndex(id: UUID): Int? {
        return items.indexOfFirst { it.itemId == id }
    }

    /**
     * Only notifies RecyclerView, and updateItem below does the same; the adapter never changes
     * its read-only list, so the caller must already have removed or changed the entry at index.
     */
    fun deleteItem(index: Int) {
        notifyItemRemoved(index)
    }

    fun updateItem(index: Int) {
        notifyItemChanged(index)
    }

    fun updateDataSet() {
        notifyDataSetChanged()
    }

    abstract fun showAddedAnimation(itemUuid: UUID)

    /**
     * Types are checked in order and any other IMenuItem falls back to PRODUCT; categories,
     * expertises and parent items share CATEGORY, while page counters get PAGES.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MenuCategoryModel -> CATEGORY
            is MenuExpertiseModel -> CATEGORY
            is ParentMenuItemModel -> CATEGORY
            is PageCountMenuItem -> PAGES
            else -> PRODUCT
        }
    }
}

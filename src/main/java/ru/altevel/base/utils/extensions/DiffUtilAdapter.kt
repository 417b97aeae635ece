/*
 * autoUpdate is a member extension, so it can be called on an adapter only inside a class that
 * implements this interface. The adapter should already hold newList when it is called, because
 * the change notifications it then receives describe that list.
 */
package ru.altevel.base.utils.extensions

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * For adapters whose list is replaced as a whole: autoUpdate works out what changed between the
 * old and the new list and tells the adapter only that.
 */
interface DiffUtilAdapter {

    /**
     * [compare] says whether two entries stand for the same item; equal entries need no rebind.
     */
    fun <T> RecyclerView.Adapter<*>.autoUpdate(
        oldList: List<T>,
        newList: List<T>,
        compare: (T, T) -> Boolean
    ) {
        // Runs on the calling thread with move detection on, and it costs more the longer and more
        // different the lists are.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                compare(oldList[oldItemPosition], newList[newItemPosition])

            // Uses equals(): entries that count as the same item but differ here are reported as
            // changed and rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        })
        diff.dispatchUpdatesTo(this)
    }
}

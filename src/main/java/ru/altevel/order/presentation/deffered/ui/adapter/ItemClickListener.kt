/*
 * Callback a view holder uses to report which item was tapped.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

interface ItemClickListener<T> {
    fun itemClicked(item: T)
}

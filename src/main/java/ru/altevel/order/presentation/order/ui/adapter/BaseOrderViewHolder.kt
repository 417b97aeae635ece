/*
 * Common base for the order list's view holders, each binding one OrderItemVM subtype given by T.
 */
package ru.altevel.order.presentation.order.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.order.domain.model.OrderItemVM

abstract class BaseOrderViewHolder<T : OrderItemVM>(val view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}

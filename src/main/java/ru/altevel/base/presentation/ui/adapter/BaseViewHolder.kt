/*
 * The base RecyclerView holder; subclasses fill itemView from a single item in bind.
 */
package ru.altevel.base.presentation.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that shows one item of type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}

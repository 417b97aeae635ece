/*
 * Adds a vertical Material divider between list items, coloured from an app resource, with no
 * divider after the last item.
 */
package ru.altevel.base.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import ru.altevel.base.R

fun RecyclerView.addItemDecorationWithoutLastDivider() {
    addItemDecoration(MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL).apply {
        isLastItemDecorated = false
        setDividerColorResource(context, R.color.items_divider_color)
    })
}

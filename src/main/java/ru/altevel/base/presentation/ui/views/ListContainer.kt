/*
 * Lays out a vertical stack of item views, one for each element of a list. Each view is inflated
 * from the layout chosen by the itemView attribute and filled through an IListContainerAdapter.
 * setAdapter must be called before setItems, because the adapter is lateinit.
 */
package ru.altevel.base.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.altevel.base.R

class ListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var itemViewRes = R.layout.view_list_container_item
    
    private lateinit var adapter: IListContainerAdapter

    private var items: List<Any> = listOf()

    init {
        inflate(context, R.layout.view_list_container, this)
        val attrsList = context.theme.obtainStyledAttributes(attrs, R.styleable.ListContainer, 0, 0)
        itemViewRes = attrsList.getResourceId(R.styleable.ListContainer_itemView, R.layout.view_list_container_item)
    }

    fun setAdapter(adapter: IListContainerAdapter) {
        this.adapter = adapter
    }

    /**
     * Each call removes every child, including anything inflated from view_list_container in init,
     * and rebuilds the whole list.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        removeAllViews()
        orientation = VERTICAL
        items.forEach { item ->
            val view = inflate(context, itemViewRes, null)
            adapter.bind(view, item)
            addView(view)
        }
    }

}

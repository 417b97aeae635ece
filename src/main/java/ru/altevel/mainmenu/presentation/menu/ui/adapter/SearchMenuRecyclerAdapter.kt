/*
 * Shows search results as a flat list of MenuListItemView rows and reports taps on them through
 * the PublishSubject passed to the constructor. updateDataSet replaces the whole list, and
 * showRemains is read on every bind, so changing either one rebinds all rows.
 */
package ru.altevel.mainmenu.presentation.menu.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.mainmenu.domain.model.IMenuItem
import ru.altevel.mainmenu.domain.model.IMenuSearchItemModel
import ru.altevel.mainmenu.presentation.menu.ui.view.MenuListItemView

class SearchMenuRecyclerAdapter(
    private val onItemClickSubject: PublishSubject<IMenuItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val entities = mutableListOf<IMenuSearchItemModel>()

    /**
     * Setting this rebinds every row, because each bind reads the current value.
     */
    var showRemains: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun updateDataSet(data: List<IMenuSearchItemModel>) {
        entities.clear()
        entities.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(MenuListItemView(parent.context)) {}
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = entities[position]
        (holder.itemView as MenuListItemView).setMenuItemVM(model, showRemains)
        holder.itemView.setOnClickListener {
            // Only IMenuItem models reach the subject and the analytics call; any other model in
            // the list throws when its row is tapped, not when it is bound.
            if (model is IMenuItem) {
                onItemClickSubject.onNext(model)
                SigmaAnalytics.searchAddToOrder()
            } else {
                throw IllegalArgumentException("Unknown viewModel for SearchMenuRecyclerAdapter: $model")
            }
        }
    }
}

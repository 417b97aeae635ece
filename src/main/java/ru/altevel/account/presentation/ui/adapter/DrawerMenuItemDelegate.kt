/*
 * Renders drawer menu entries inside a delegation-based RecyclerView adapter. isForViewType claims
 * any DrawerMenuType item, onCreateViewHolder inflates an ItemDrawerMenuBinding row, and the inner
 * view holder fills that row. Each bind sets the icon and title from the item's resource ids,
 * passes taps to the callback given at construction, and switches the blocked subscription look on
 * or off from the item's state.
 */
package ru.altevel.account.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.altevel.account.databinding.ItemDrawerMenuBinding
import ru.altevel.account.presentation.model.DrawerMenuType
import ru.altevel.base.R
import ru.altevel.base.domain.model.ListItem
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.clearSubscriptionState
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState

class DrawerMenuItemDelegate(
    private val clickAction: (DrawerMenuType) -> Unit
) : AbsListItemAdapterDelegate<DrawerMenuType, ListItem, DrawerMenuItemDelegate.DrawerMenuItemViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is DrawerMenuType
    }

    override fun onCreateViewHolder(parent: ViewGroup): DrawerMenuItemViewHolder {
        val binding = ItemDrawerMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerMenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: DrawerMenuType,
        viewHolder: DrawerMenuItemViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class DrawerMenuItemViewHolder(
        private val binding: ItemDrawerMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(type: DrawerMenuType) {
            with(binding) {
                image.setImageResource(type.imageId)
                title.setText(type.titleId)

                // The listener is set again on every bind, so a recycled row reports the item it
                // now shows, not the one it showed before.
                root.setOnClickListener {
                    clickAction.invoke(type)
                }

                // Both branches are needed because rows are recycled: without
                // clearSubscriptionState, a row that once showed a Disabled item would keep the
                // blocked look when it is reused for an enabled one.
                when (val state = type.state) {
                    is SubscriptionStateModel.Disabled -> {
                        root.setSubscriptionBlockedState(
                            state,
                            root.context.resources.getDimensionPixelSize(R.dimen.common_gap_16)
                        )
                    }
                    else -> {
                        root.clearSubscriptionState()
                    }
                }
            }
        }
    }
}
